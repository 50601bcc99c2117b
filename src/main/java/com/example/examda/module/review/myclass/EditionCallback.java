/*
 * Turns a response's "list" array into a list of TeacherGroup objects, one per element and in
 * order, through TeacherGroup.fromJson. A missing or non-array "list" gives an empty list, never
 * null.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;
import com.example.examda.module.review.model.TeacherGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EditionCallback implements JsonParser {
    final MyClassApi api;

    EditionCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //获取我的班级资料
        List<TeacherGroup> items = new ArrayList<TeacherGroup>();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                items.add(TeacherGroup.fromJson((JSONObject) array.opt(i)));
            }
        }
        return items;
    }
}
