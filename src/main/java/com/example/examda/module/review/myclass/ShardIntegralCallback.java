/*
 * Returns the msg string from the share-points reply to MyClassApi.shardIntegral, or an empty
 * string when the reply has none.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;

import org.json.JSONObject;

class ShardIntegralCallback implements JsonParser {
    final MyClassApi api;

    ShardIntegralCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //增加分享积分
        return json.optString("msg");
    }
}
