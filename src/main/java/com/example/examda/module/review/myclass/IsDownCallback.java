/*
 * Returns the msg string from the download-permission check made by MyClassApi.isDown, or an empty
 * string when the reply lacks msg.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;

import org.json.JSONObject;

class IsDownCallback implements JsonParser {
    final MyClassApi api;

    IsDownCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {

        return json.optString("msg");
    }
}
