/*
 * Returns a map holding "siteTime" as one ExamBatch and "stepList" as a list of ExamBatch objects,
 * both read from the response's "list" object.
 */
package com.example.examda.api;

import com.example.examda.model.ExamBatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({ "unchecked", "rawtypes" })
class SiteTimeParser implements JsonParser {

    SiteTimeParser(NewsApi this$0) {
        super();
        owner = this$0;
    }

    final NewsApi owner;

    @Override
    public Object parse(JSONObject data) {

        JSONObject list = data.optJSONObject("list");

        Map map = new HashMap();

        // Without "list" or without "siteTime", the map comes back empty, and "stepList" is left
        // out even if it is present.
        if (list != null) {
            JSONObject obj = list.optJSONObject("siteTime");
            JSONArray array = list.optJSONArray("stepList");

            if (obj != null) {
                map.put("siteTime", ExamBatch.fromJson(obj));
                List<ExamBatch> batchList = new ArrayList<ExamBatch>();

                // A missing "stepList" array still stores an empty list.
                for (int i = 0; array != null && i < array.length(); i++) {
                    if (array != null && array.length() > 0) {
                        batchList.add(ExamBatch.fromJson((JSONObject) array.opt(i)));
                    }
                }

                map.put("stepList", batchList);
            }

        }
        return map;
    }

}
