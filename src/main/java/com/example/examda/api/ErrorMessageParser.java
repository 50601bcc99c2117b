/*
 * Returns the response's "msg" string as the result, or "" when that field is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ErrorMessageParser implements JsonParser {

    ErrorMessageParser(StudyApi this$0) {
        super();
        owner = this$0;
    }

    final StudyApi owner;

    @Override
	public Object parse(final JSONObject data) {
		return data.optString("msg");
	}
    
}
