/*
 * Reads the price response's "list" object into a PriceInfo; a missing object reaches
 * PriceInfo.fromJson as null.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.PriceInfo;

class PriceParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	PriceParser(com.example.examda.api.StudyApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {

		return PriceInfo.fromJson(json.optJSONObject("list"));
	}
}
