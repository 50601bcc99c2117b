/*
 * Builds a MyClassInfo for MyClassApi.getDetail from the reply's list object; optJSONObject passes
 * null to fromJson when list is missing or is not an object.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;
import com.example.examda.module.review.model.MyClassInfo;

import org.json.JSONObject;

class DetailCallback implements JsonParser {
    final MyClassApi api;

    DetailCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //获取我的班级详细
        return MyClassInfo.fromJson(json.optJSONObject("list"));
    }
}
