/*
 * Parses the class catalogue reply for MyClassApi.getMyClassContent into a ClassIndex from the
 * list object; fromJson receives null when list is absent.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;
import com.example.examda.module.review.model.ClassIndex;

import org.json.JSONObject;

class MyClassContentCallback implements JsonParser {
    final MyClassApi api;

    MyClassContentCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //我的班级目录
        return ClassIndex.fromJson(json.optJSONObject("list"));
    }
}
