/*
 * Parses the free-place reply for MyClassApi.getFree into a single PackageGroup built from the
 * first element of the list array.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;
import com.example.examda.module.review.model.PackageGroup;

import org.json.JSONArray;
import org.json.JSONObject;

class FreeCourseCallback implements JsonParser {
    final MyClassApi api;

    FreeCourseCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //是否申请免费名额
        PackageGroup group = new PackageGroup();
        // When list is missing or empty, the default PackageGroup created just above is returned.
        JSONArray array = json.optJSONArray("list");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                // The break ends the loop after the first element, so any later entries are
                // ignored.
                group = PackageGroup.fromJson((JSONObject) array.opt(i));
                break;
            }
        }
        return group;
    }
}
