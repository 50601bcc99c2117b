/*
 * Returns the Discussion that Discussion.fromJson builds from the response's "list" object.
 */
package com.example.examda.api;

import com.example.examda.model.Discussion;

import org.json.JSONObject;

class LabelDetailParser implements JsonParser {

	LabelDetailParser(NewsApi this$0) {
        super();
        owner = this$0;
	}

	final NewsApi owner;

	@Override
	public Object parse(final JSONObject data) {
		JSONObject list = data.optJSONObject("list");

		new Discussion();
		return Discussion.fromJson(list);
	}

}
