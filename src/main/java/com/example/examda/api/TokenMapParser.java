/*
 * JsonParser behind AccountApi.fetchWeChatAccessToken, which then reads openid, access_token and
 * unionid from the Map.
 */
package com.example.examda.api;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * The "list" object's fields (access_token, openid, unionid ...) as a Map of strings.
 */
class TokenMapParser implements JsonParser {
	final AccountApi api;

	TokenMapParser(AccountApi api) {
		this.api = api;
	}

	@Override
	public Object parse(JSONObject json) {
		Map<String, String> map = new HashMap<String, String>();
		JSONObject list = json.optJSONObject("list");
		// A missing or non-object "list" leaves the Map empty, so those lookups give null;
		// optString turns non-string values into text.
		if (list != null) {
			for (Iterator<String> keys = list.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, list.optString(key));
			}
		}
		return map;
	}
}
