/*
 * Serialises a parameter map into a JSON object string for the request body. It passes each result
 * Message to ApiClient.stripNbsp.
 */
package com.example.examda.api;

import android.os.Message;

import com.ruking.library.util.http.BodySource;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
class JsonBodySource implements BodySource {

	JsonBodySource(ApiClient this$0, Map params) {
        super();
        owner = this$0;
        this.params = params;
	}

	private final Map params;

	final ApiClient owner;

	@Override
	public Object getBody() {
		// Null or empty params give the empty body "".
		if (params != null && params.size() > 0) {
			JSONObject obj = new JSONObject();

			for (Iterator iterator = params.entrySet().iterator(); iterator
					.hasNext();) {
				java.util.Map.Entry entry = (java.util.Map.Entry) iterator
						.next();
				try {
					try {
						// Each value is stringified, then URL-encoded, so {"name":"a b"} is sent
						// as {"name":"a+b"}. Keys must be Strings or the cast throws.
						String value = java.net.URLEncoder.encode(
								entry.getValue() + "", "UTF-8");
						obj.put((String) entry.getKey(), value);
					} catch (UnsupportedEncodingException e) {
						obj.put((String) entry.getKey(), entry.getValue());
					}
				} catch (JSONException e) {
					// A pair that JSONObject.put rejects is logged and left out; the other pairs
					// are still added.
					e.printStackTrace();
				}
			}

			return obj.toString();
		} else {
			return "";
		}
	}

	@Override
	public void onResult(Message msg) {
		owner.stripNbsp(msg);
	}

}
