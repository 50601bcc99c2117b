/*
 * Turns a response into a PageResult whose map holds five lists of ClassNewsItem, each stored
 * under the same name as the JSON array it came from. Count, page index and page size come from
 * the top level of the response, while the arrays are read from its "list" object. Each array is
 * parsed on its own, so an absent one gives an empty list under its key rather than a missing key.
 * Its owner is a NewsApi, not an ExamApi.
 */
package com.example.examda.api;

import com.example.examda.model.ClassNewsItem;
import com.example.examda.model.PageResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class HomeDataParser implements JsonParser {
    final NewsApi owner;

    HomeDataParser(NewsApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        PageResult collection = new PageResult();
        // The response must carry a "list" object, since the array lookups below dereference it
        // directly.
        JSONObject jsonResponse = response.optJSONObject("list");
        collection.setCount(response.optInt("count"));
        collection.setPageIndex(response.optInt("pgIndex"));
        collection.setPageSize(response.optInt("pgSize"));
        List newsList = new ArrayList();
        List flash = new ArrayList();
        List courseList = new ArrayList();
        List specialList = new ArrayList();
        List navList = new ArrayList();
        // Keys in this map match the JSON array names, so callers look the lists up with
        // "newsList", "flashList", "courseList", "specialList" and "navList".
        Map result = new HashMap();
        JSONArray array = jsonResponse.optJSONArray("newsList");
        JSONArray flashArray = jsonResponse.optJSONArray("flashList");
        JSONArray courseArray = jsonResponse.optJSONArray("courseList");
        JSONArray specialArray = jsonResponse.optJSONArray("specialList");
        JSONArray navArray = jsonResponse.optJSONArray("navList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ClassNewsItem newsItem = ClassNewsItem.fromJson((JSONObject) array.opt(i));
                newsList.add(newsItem);
            }
        }
        if (flashArray != null) {
            for (int i = 0; i < flashArray.length(); i++) {
                ClassNewsItem flashItem = ClassNewsItem.fromJson((JSONObject) flashArray.opt(i));
                flash.add(flashItem);
            }
        }
        if (courseArray != null) {
            for (int i = 0; i < courseArray.length(); i++) {
                ClassNewsItem courseItem = ClassNewsItem.fromJson((JSONObject) courseArray.opt(i));
                courseList.add(courseItem);
            }
        }
        if (specialArray != null) {
            for (int i = 0; i < specialArray.length(); i++) {
                ClassNewsItem specialItem = ClassNewsItem.fromJson((JSONObject) specialArray.opt(i));
                specialList.add(specialItem);
            }
        }
        if (navArray != null) {
            for (int i = 0; i < navArray.length(); i++) {
                // Entries under "navList" are parsed as ClassNewsItem too, the same as the other
                // four groups.
                ClassNewsItem courseItem = ClassNewsItem.fromJson((JSONObject) navArray.opt(i));
                navList.add(courseItem);
            }
        }
        // All five keys are put every time, even when the source array was absent.
        result.put("newsList", newsList);
        result.put("flashList", flash);
        result.put("courseList", courseList);
        result.put("specialList", specialList);
        result.put("navList", navList);
        collection.setMap(result);
        return collection;
    }
}
