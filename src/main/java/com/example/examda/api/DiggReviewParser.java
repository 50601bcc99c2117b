/*
 * Parses a review-digg response by returning its "msg" member as a JSONObject, or null when that
 * member is missing or is not an object.
 */
package com.example.examda.api;

import org.json.JSONObject;

class DiggReviewParser implements JsonParser {
    
    final NewsApi api;

    DiggReviewParser(NewsApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject resp) {
        return resp.optJSONObject("msg");
    }

}
