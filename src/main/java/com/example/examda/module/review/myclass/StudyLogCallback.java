/*
 * Maps each element of the response's "list" array, in order, to a PlaybackRecord through
 * PlaybackRecord.fromJson and returns them as a list. A missing or non-array "list" yields an
 * empty list, not null.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;
import com.example.examda.module.review.model.PlaybackRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class StudyLogCallback implements JsonParser {
    final MyClassApi api;

    StudyLogCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //获取课件播放记录
        List<PlaybackRecord> items = new ArrayList<PlaybackRecord>();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                items.add(PlaybackRecord.fromJson((JSONObject) array.opt(i)));
            }
        }
        return items;
    }
}
