/*
 * Reads the total points figure as the int stored under "list", giving 0 when that member is
 * missing or not numeric.
 */
package com.example.examda.api;

import org.json.JSONObject;

class IntegralTotalParser implements JsonParser {
    
    final NewsApi api;

    IntegralTotalParser(NewsApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject resp) {
        return resp.optInt("list");
    }

}
