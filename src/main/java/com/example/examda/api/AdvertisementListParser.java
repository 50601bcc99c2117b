/*
 * JsonParser behind AccountApi.getAdvertisementList that turns the answer into a List of
 * Advertisement.
 */
package com.example.examda.api;

import com.example.examda.model.Advertisement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One Advertisement per entry of "list"; a missing array gives an empty list.
 */
class AdvertisementListParser implements JsonParser {
	final AccountApi api;

	AdvertisementListParser(AccountApi api) {
		this.api = api;
	}

	@Override
	public Object parse(JSONObject json) {
		List<Advertisement> items = new ArrayList<Advertisement>();
		JSONArray array = json.optJSONArray("list");
		// optJSONArray also gives null when "list" isn't an array, so that case too yields an
		// empty list; a non-object entry reaches fromJson as null.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(Advertisement.fromJson(array.optJSONObject(i)));
		}
		return items;
	}
}
