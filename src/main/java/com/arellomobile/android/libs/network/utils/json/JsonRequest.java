package com.arellomobile.android.libs.network.utils.json;

import com.arellomobile.android.libs.network.utils.ServerApiException;
import com.arellomobile.android.libs.network.utils.ServerRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request, that awaits a json answer, and must convert it to a request object. To use it, You must inherit from this 
 * class, so processRequest methods are implemented there, but You must implement convertJson methods
 *
 * @param <T> convertible object, is returned in a request
 */
public abstract class JsonRequest<T> extends ServerRequest<T> {
	protected JsonRequest(String requestUrl) {
		super(requestUrl);
	}
	
	protected JsonRequest(String requestUrl, int method) {
		super(requestUrl, method);
	}
	
	protected abstract T convertJson(JSONObject json) throws ServerApiException, JSONException;
	
	protected abstract T convertJson(JSONArray json) throws ServerApiException, JSONException;

	@Override
	public final T processRequest(InputStream content) throws ServerApiException, IOException {
		ByteArrayOutputStream dataCache = new ByteArrayOutputStream();

		byte[] buff = new byte[1024];
		int len;

		while ((len = content.read(buff)) >= 0) {
			dataCache.write(buff, 0, len);
		}

		dataCache.close();

		// Bytes are decoded with the platform default charset, and trimming means leading
		// whitespace or a line break does not hide the opening brace checked below.
		String jsonString = new String(dataCache.toByteArray()).trim();

		if (jsonString.length() <= 0) {
			throw new ServerApiException("No data returned");
		}

		try {
			// Any text that does not start with "{" goes to the array parser, and malformed JSON
			// of either kind leaves as ServerApiException.
			return jsonString.startsWith("{") ? convertJson(new JSONObject(jsonString)) : convertJson(new JSONArray(jsonString));
		} catch (JSONException e) {
			throw new ServerApiException(e);
		}
	}
}
