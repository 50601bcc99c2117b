/*
 * Parses each list element into an Area and then stores the whole reply text through
 * AppPreferences.setAreJson before returning the list. The save runs on every call, even when list
 * is missing and the returned list is empty.
 */
package com.example.examda.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.Area;
import com.example.examda.account.AppPreferences;

/** 解析地区列表，并把原始 JSON 存入偏好设置 */
class LoggingListParser implements JsonParser {
    LoggingListParser(NewsApi owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject json) {
        List<Area> result = new ArrayList<Area>();
        JSONArray list = json.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                // An element that is not a JSON object makes this cast throw ClassCastException.
                Area r = Area.fromJson((JSONObject) list.opt(i));
                result.add(r);
            }
        }
        AppPreferences p = AppPreferences.getInstance(context);
        // The concatenation stores json.toString(), the full reply text, not only the list array.
        p.setAreJson("" + json);
        return result;
    }

    final NewsApi owner;
    /**
     * Used only to obtain the AppPreferences instance for the save.
     */
    private final Context context;
}
