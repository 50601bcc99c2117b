/*
 * Returns the order-build response's "msg" member as a string, or an empty string when that member
 * is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class OrderMsgParser implements JsonParser {
    
    final NewsApi api;

    OrderMsgParser(NewsApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject resp) {
        return resp.optString("msg");
    }

}
