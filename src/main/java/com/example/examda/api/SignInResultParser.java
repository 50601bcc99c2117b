/*
 * JsonParser behind AccountApi.signIn that copies two numbers from "list" into a new Map.
 */
package com.example.examda.api;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The points after a sign-in: allIntegral (total) and tomorrowScore (next day's reward) of "list".
 */
class SignInResultParser implements JsonParser {
	final AccountApi api;

	SignInResultParser(AccountApi api) {
		this.api = api;
	}

	@Override
	public Object parse(JSONObject json) {
		JSONObject list = json.optJSONObject("list");
		Map<String, Object> map = new HashMap<String, Object>();
		// optInt gives 0 when a field is missing or not a number; the values are stored as
		// Integer.
		map.put("allIntegral", list.optInt("allIntegral"));
		map.put("tomorrowScore", list.optInt("tomorrowScore"));
		return map;
	}
}
