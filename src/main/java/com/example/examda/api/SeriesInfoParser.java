/*
 * Reads the "list" object of an account response into an InvitationInfo; a missing object is
 * handed to the factory as null.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.InvitationInfo;

class SeriesInfoParser implements JsonParser {
	final com.example.examda.api.AccountApi
			api;

	SeriesInfoParser(com.example.examda.api.AccountApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {

		return InvitationInfo.fromJson(json.optJSONObject("list"));
	}
}
