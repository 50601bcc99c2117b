/*
 * Returns the NewsDetail that NewsDetail.fromJson builds from the response's "list" object.
 */
package com.example.examda.api;

import com.example.examda.model.NewsDetail;

import org.json.JSONObject;

class ParsedDataParser implements JsonParser {

	ParsedDataParser(NewsApi this$0) {
        super();
        owner = this$0;
	}

	final NewsApi owner;

	@Override
	public Object parse(final JSONObject data) {
		return NewsDetail.fromJson(data.optJSONObject("list"));
	}

}
