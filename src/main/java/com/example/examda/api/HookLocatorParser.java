package com.example.examda.api;

import org.json.JSONObject;

/**
 * The "list" object as it comes (null when absent).
 */
class HookLocatorParser implements JsonParser {
	final NewsApi owner;

	HookLocatorParser(NewsApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		return json.optJSONObject("list");
	}
}
