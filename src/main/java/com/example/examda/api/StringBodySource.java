/*
 * BodySource tied to an ApiClient owner: getBody joins the map's entries into key=value pairs, and
 * onResult passes each result Message to owner.stripNbsp.
 */
package com.example.examda.api;

import android.os.Message;

import com.ruking.library.util.http.BodySource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * The GET parameters as a query string without "?", values URL-encoded (e.g. {a=1,b=x y} gives
 * "a=1&b=x+y"); no parameters give "".
 */
@SuppressWarnings("unchecked")
class StringBodySource implements BodySource {

	StringBodySource(ApiClient this$0, Map params) {
		super();
		owner = this$0;
		this.params = params;
	}

	private final Map params;

	final ApiClient owner;

	@Override
	public Object getBody() {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			// Pairs come in the map's iteration order, which for a HashMap is not fixed; keys are
			// written as they are, and only values are encoded.
			for (Iterator iterator = params.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				if (sb.length() > 0) {
					sb.append("&");
				}
				try {
					// A null value becomes the text "null" through the + "" step.
					sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue() + "", "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					// Every Java platform must support UTF-8, so this branch exists only to handle
					// the checked exception.
					sb.append(entry.getKey()).append("=").append(entry.getValue());
				}
			}
		}
		return sb.toString();
	}

	@Override
	public void onResult(Message msg) {
		owner.stripNbsp(msg);
	}

}
