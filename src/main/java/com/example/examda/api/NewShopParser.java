/*
 * Turns a cart response's "list" object into a ShopCart through ShopCart.parseAndSync, passing
 * along the mid and bid given to the constructor.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.ShopCart;

class NewShopParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	private final String bid;
	private final String mid;

	NewShopParser(com.example.examda.api.StudyApi api, String mid, String bid){
		super();
		this.api=api;
		this.mid=mid;
		this.bid=bid;
	}

	@Override
	public Object parse(JSONObject json) {

		return ShopCart.parseAndSync(json.optJSONObject("list"), mid, bid);
	}
}
