/*
 * Converts the reply's list array into ClassTreeNode objects through ClassTreeNode.parseTree,
 * keeping array order. A missing, non-array or empty list gives an empty result list rather than
 * null.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

class ClassTreeListParser implements JsonParser {
    ClassTreeListParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        JSONArray list = json.optJSONArray("list");
        List<ClassTreeNode> result = new ArrayList<ClassTreeNode>();
        // size stays 0 whenever list is null, so the loop below never touches a null array.
        int size = list != null && list.length() != 0 ? list.length() : 0;
        for (int i = 0; i < size; i++) {
            // A non-object element reaches parseTree as null through optJSONObject.
            ClassTreeNode c = ClassTreeNode.parseTree(list.optJSONObject(i));
            result.add(c);
        }
        return result;
    }

    final ExamApi owner;
}
