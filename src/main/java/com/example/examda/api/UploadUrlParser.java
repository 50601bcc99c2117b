/*
 * JsonParser behind AccountApi.uploadImages; optString gives "" when "list" is missing and JSON
 * text when it is an array.
 */
package com.example.examda.api;

import org.json.JSONObject;

/**
 * The uploaded files' URL text from "list".
 */
class UploadUrlParser implements JsonParser {
	final AccountApi api;

	UploadUrlParser(AccountApi api) {
		this.api = api;
	}

	@Override
	public Object parse(JSONObject json) {
		return json.optString("list");
	}
}
