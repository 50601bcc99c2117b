/*
 * Turns the response's "list" array into a list of CourseClass objects, one per element and in
 * order, via CourseClass.fromJson. When "list" is missing or not an array, an empty list comes
 * back instead of null.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;
import com.example.examda.module.review.model.CourseClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class UserCourseCallback implements JsonParser {
    final MyClassApi api;

    UserCourseCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //获取用户已选的课程
        List<CourseClass> items = new ArrayList<CourseClass>();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                items.add(CourseClass.fromJson((JSONObject) array.opt(i)));
            }
        }
        return items;
    }
}
