/*
 * JsonParser holding its NewsApi owner; a missing or non-array "list" gives an empty List of
 * ExchangeItem.
 */
package com.example.examda.api;

import com.example.examda.model.ExchangeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One ExchangeItem (card or coupon for points) per entry of "list".
 */
class IntegralProductParser implements JsonParser {
	final NewsApi owner;

	IntegralProductParser(NewsApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		List<ExchangeItem> items = new ArrayList<ExchangeItem>();
		JSONArray array = json.optJSONArray("list");
		for (int i = 0; array != null && i < array.length(); i++) {
			// Each entry gets a new ExchangeItem, and whatever parseFromJson returns is what goes
			// into the list.
			items.add(new ExchangeItem().parseFromJson(array.optJSONObject(i)));
		}
		return items;
	}
}
