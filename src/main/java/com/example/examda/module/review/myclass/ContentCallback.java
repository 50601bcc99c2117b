/*
 * Parses the courseware content reply for MyClassApi.getContent by passing the list object to
 * ClassDetail.fromJson, which receives null if list is absent or is not an object.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;
import com.example.examda.module.review.model.ClassDetail;

import org.json.JSONObject;

class ContentCallback implements JsonParser {
    final MyClassApi api;

    ContentCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //获取课件内容
        return ClassDetail.fromJson(json.optJSONObject("list"));
    }
}
