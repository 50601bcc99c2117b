/*
 * Maps each element of the reply's list array to a ClassNode, handing the stored Android Context
 * to ClassNode.fromJson for every element. A missing or non-array list gives an empty list.
 */
package com.example.examda.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.ClassNode;

class InfoListParser implements JsonParser {
    InfoListParser(ExamApi owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject json) {
        List<ClassNode> result = new ArrayList<>();
        JSONArray list = json.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                // The cast throws ClassCastException for an element that is not a JSON object.
                ClassNode r = ClassNode.fromJson(context, (JSONObject) list.opt(i));
                result.add(r);
            }
        }
        return result;
    }

    final ExamApi owner;
    /**
     * Kept from construction and passed to every ClassNode.fromJson call.
     */
    private final Context context;
}
