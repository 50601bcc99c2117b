/*
 * Parses the enrollment-agreement reply for MyClassApi.getProtocol into a ClassOrder from the list
 * object; fromJson receives null when list is absent.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;
import com.example.examda.module.review.model.ClassOrder;

import org.json.JSONObject;

class ProtocolCallback implements JsonParser {
    final MyClassApi api;

    ProtocolCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //获取报名协议
        return ClassOrder.fromJson(json.optJSONObject("list"));
    }
}
