/*
 * Returns the "msg" string of an add-review response, or an empty string when that member is
 * missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ReviewAddParser implements JsonParser {
    
    final NewsApi api;

    ReviewAddParser(NewsApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject resp) {
        return resp.optString("msg");
    }

}
