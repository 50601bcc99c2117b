/*
 * Builds a QuestionGroup from the response's "list" object. "downCount" becomes the subtitle,
 * "examCount" the title, and each "easyErrorList" entry is added as a ChapterNode in array order.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.ChapterNode;
import com.example.examda.module.newQuesBank.model.QuestionGroup;

import org.json.JSONArray;
import org.json.JSONObject;

class EasyErrorParser implements JsonParser {
    final ExamApi owner;

    EasyErrorParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        QuestionGroup result = new QuestionGroup();
        JSONObject list = response.optJSONObject("list");
        // Every branch returns the same group, so a missing "list" or array yields a group with
        // nothing set by this method, never null.
        if (list != null) {
            result.setSubtitle(list.optString("downCount"));
            result.setTitle(list.optString("examCount"));
            JSONArray array = list.optJSONArray("easyErrorList");
            if (array != null) {
                int length = array.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        ChapterNode chapterNode = ChapterNode.fromJson((JSONObject) array.opt(i));
                        result.addItem(chapterNode);
                    }
                    return result;
                } else {
                    return result;
                }
            } else {
                return result;
            }
        } else {
            return result;
        }
    }
}
