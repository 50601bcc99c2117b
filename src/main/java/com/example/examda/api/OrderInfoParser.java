/*
 * Parses the "list" object of an order-detail response into an OrderInfo; a missing object reaches
 * OrderInfo.fromJson as null.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.OrderInfo;

class OrderInfoParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	OrderInfoParser(com.example.examda.api.StudyApi api){
		super();
		this.api=api;
	}

	@Override
	public Object parse(JSONObject json) {

		return OrderInfo.fromJson(json.optJSONObject("list"));
	}
}
