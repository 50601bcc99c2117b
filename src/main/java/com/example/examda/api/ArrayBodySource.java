/*
 * Hands HttpRequester the params, headers and files maps as one Object array ending with the
 * charset name "utf-8". It passes each result Message to ApiClient.stripNbsp.
 */
package com.example.examda.api;

import android.os.Message;

import com.ruking.library.util.http.BodySource;

import java.util.Map;

class ArrayBodySource implements BodySource {

	ArrayBodySource(ApiClient this$0, Map params, Map headers, Map files) {
        super();
        owner = this$0;
        this.params = params;
        this.headers = headers;
        this.extras = files;
	}

	private final Map params;

	private final Map headers;

	private final Map extras;
	
	final ApiClient owner;

	@Override
	public Object getBody() {
		return (new Object[] { params, headers, extras, "utf-8" });
	}

	@Override
	public void onResult(Message msg) {
		owner.stripNbsp(msg);
	}

}
