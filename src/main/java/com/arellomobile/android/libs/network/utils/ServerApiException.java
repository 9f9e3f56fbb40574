package com.arellomobile.android.libs.network.utils;

/**
 * The server's answer could not be turned into the request's result.
 */
public class ServerApiException extends Exception {
	private static final long serialVersionUID = 1L;

	public ServerApiException(String message) {
		super(message);
	}

	public ServerApiException(Throwable cause) {
		super(cause);
	}
}
