/*
 * JsonParser for StudyApi that turns the answer into a List of OrderInfo.
 */
package com.example.examda.api;

import com.example.examda.model.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One OrderInfo per entry of "list"; a missing array gives an empty list.
 */
class OrdersParser implements JsonParser {
	final StudyApi owner;

	OrdersParser(StudyApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		List<OrderInfo> items = new ArrayList<OrderInfo>();
		JSONArray array = json.optJSONArray("list");
		// optJSONArray also gives null when "list" isn't an array, so that case too yields an
		// empty list; a non-object entry reaches fromJson as null.
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(OrderInfo.fromJson(array.optJSONObject(i)));
		}
		return items;
	}
}
