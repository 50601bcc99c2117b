package com.example.examda.api;

import com.example.examda.model.Coupon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One Coupon (red bag or voucher) per entry of "list"; a missing array gives an empty list.
 */
class VouchersParser implements JsonParser {
	final StudyApi owner;

	VouchersParser(StudyApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		List<Coupon> items = new ArrayList<Coupon>();
		JSONArray array = json.optJSONArray("list");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(Coupon.fromJson(array.optJSONObject(i)));
		}
		return items;
	}
}
