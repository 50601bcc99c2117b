/*
 * Parses a news detail response by handing its "list" object to NewsDetail.fromJson. That object
 * is null when the member is absent.
 */
package com.example.examda.api;

import com.example.examda.model.NewsDetail;

import org.json.JSONObject;

class SpecialViewParser implements JsonParser {
    
    final NewsApi api;

    SpecialViewParser(NewsApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject resp) {
        return NewsDetail.fromJson(resp.optJSONObject("list"));
    }

}
