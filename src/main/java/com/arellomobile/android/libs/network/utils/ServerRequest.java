package com.arellomobile.android.libs.network.utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * A request to a server's API, whose answer processRequest turns into a T.
 *
 * @param <T> the result of the request
 */
public abstract class ServerRequest<T> {
	protected final String requestUrl;
	protected final int method;

	/**
	 * A request with method 0, the default (GET).
	 */
	protected ServerRequest(String requestUrl) {
		this(requestUrl, 0);
	}

	protected ServerRequest(String requestUrl, int method) {
		this.requestUrl = requestUrl;
		this.method = method;
	}

	public abstract T processRequest(InputStream content) throws ServerApiException, IOException;
}
