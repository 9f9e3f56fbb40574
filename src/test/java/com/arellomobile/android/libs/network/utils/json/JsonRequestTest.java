/*
 * Feeds JSON answers to a JsonRequest subclass through processRequest. It expects an object answer
 * to reach convertJson(JSONObject) and an array answer to reach convertJson(JSONArray). A blank
 * answer should fail as a ServerApiException saying "No data returned", and a broken or unusable
 * one as a ServerApiException caused by a JSONException.
 */
package com.arellomobile.android.libs.network.utils.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.arellomobile.android.libs.network.utils.ServerApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class JsonRequestTest {
	private static class NameRequest extends JsonRequest<String> {
		NameRequest() {
			// The URL is only stored; process hands the answer straight to processRequest, so
			// nothing is fetched.
			super("http://localhost/names");
		}

		@Override
		protected String convertJson(JSONObject json) throws JSONException {
			return json.getString("name");
		}

		@Override
		protected String convertJson(JSONArray json) throws JSONException {
			// Two elements give "Stout and 1 more": the first name plus length - 1.
			return json.getJSONObject(0).getString("name") + " and " + (json.length() - 1) + " more";
		}
	}

	private static String process(String response) throws Exception {
		return new NameRequest().processRequest(new ByteArrayInputStream(response.getBytes("UTF-8")));
	}

	@Test
	public void aResponseBecomesTheObjectOfItsKind() throws Exception {
		// The leading newline and space still count as an object answer.
		assertEquals("Stout", process("\n {\"name\":\"Stout\"}"));
		assertEquals("Stout and 1 more", process("[{\"name\":\"Stout\"},{\"name\":\"Porter\"}]"));
	}

	@Test
	public void noDataOrBadJsonIsAServerApiException() throws Exception {
		// Empty, whitespace only, a cut-off object, and an object with no "name" key, whose
		// getString throws JSONException.
		for (String response : new String[] { "", " \n", "{\"name\":", "{\"other\":1}" }) {
			try {
				process(response);
				fail(response);
			} catch (ServerApiException e) {
				// The two blank answers must carry the message; the other two must wrap a
				// JSONException.
				assertTrue(response, response.trim().isEmpty() ? "No data returned".equals(e.getMessage())
						: e.getCause() instanceof JSONException);
			}
		}
	}
}
