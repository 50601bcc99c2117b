/*
 * Reads the msg text from the reply to MyClassApi.addProtocol, which submits the enrollment
 * agreement; a missing msg yields an empty string.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;

import org.json.JSONObject;

class AddProtocolCallback implements JsonParser {
    final MyClassApi api;

    AddProtocolCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //提交报名协议
        return json.optString("msg");
    }
}
