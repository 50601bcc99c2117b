/*
 * Parses the my-class list reply for MyClassApi.getMyClass into ClassPackage tabs, led by an
 * all-classes entry with bzNum -1 that starts highlighted.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;
import com.example.examda.module.review.model.ClassPackage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MyClassListCallback implements JsonParser {
    final MyClassApi api;

    MyClassListCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //获取我的班级列表
        List<ClassPackage> groups = new ArrayList<ClassPackage>();
        JSONArray array = json.optJSONArray("list");
        // A missing list gives an empty result, without even the all-classes entry.
        if (array != null) {
            ClassPackage group = new ClassPackage();
            group.setBzName("全部班级");
            group.setBzNum("-1");
            group.setHighlighted(true);
            groups.add(group);

            for (int i = 0; i < array.length(); i++) {
                ClassPackage packageItem = ClassPackage
                        .fromJson((JSONObject) array.opt(i));
                // Each package's children are also appended to the lead entry, so packages with 2
                // and 3 children leave it holding 5.
                group.addChildren(packageItem.getChildren());
                packageItem.setHighlighted(false);
                groups.add(packageItem);
            }
        }
        return groups;
    }
}
