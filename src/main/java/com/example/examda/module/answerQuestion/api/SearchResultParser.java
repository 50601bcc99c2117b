/*
 * Splits a search response into four typed lists, one for each array in the "list" object:
 * courseBzModel, courseMyClass, examdaClass and searchTime. Each array element is parsed by the
 * matching item type's parse method and collected in array order. The four blocks run
 * independently, so a missing array empties only its own list. QuestionApi.search supplies the
 * response.
 */
package com.example.examda.module.answerQuestion.api;

import com.example.examda.api.JsonParser;
import com.example.examda.module.answerQuestion.model.SubjectItem;
import com.example.examda.module.answerQuestion.entity.CourseClassItem;
import com.example.examda.module.answerQuestion.entity.ExamdaClassItem;
import com.example.examda.module.answerQuestion.entity.SearchResult;
import com.example.examda.module.answerQuestion.model.TimeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchResultParser implements JsonParser {

    final QuestionApi api;

    SearchResultParser(QuestionApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject listObj = json.optJSONObject("list");
        // All four setters are always called, each with a non-null list, so callers need not
        // null-check them.
        SearchResult result = new SearchResult();
        List<SubjectItem> itemList = new ArrayList<SubjectItem>();
        // A missing "list" object skips every block below, giving four empty lists rather than an
        // error.
        if (listObj != null) {
            JSONArray courseBzModelArray = listObj
                    .optJSONArray("courseBzModel");
            if (courseBzModelArray != null) {
                int length = courseBzModelArray.length();
                // An empty array and an absent one end the same way: no items are added.
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        SubjectItem item = new SubjectItem();
                        // Each element is cast to JSONObject, so the arrays must hold objects, not
                        // plain values.
                        JSONObject obj = (JSONObject) courseBzModelArray
                                .opt(i);
                        // parse returns the item to keep, so its return value replaces the freshly
                        // made instance.
                        item = item.parse(obj);
                        itemList.add(item);
                    }
                }
            }
        }
        result.setCourseBzList(itemList);
        List<CourseClassItem> itemList2 = new ArrayList<CourseClassItem>();
        if (listObj != null) {
            JSONArray courseMyClass = listObj.optJSONArray("courseMyClass");
            if (courseMyClass != null) {
                int length = courseMyClass.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        CourseClassItem item = new CourseClassItem();
                        JSONObject obj = (JSONObject) courseMyClass.opt(i);
                        item = item.parse(obj);
                        itemList2.add(item);
                    }
                }
            }
        }
        // Each setter runs right after its block, so the result is filled in the same order as the
        // JSON arrays are read.
        result.setCourseClassList(itemList2);
        List<ExamdaClassItem> itemList3 = new ArrayList<ExamdaClassItem>();
        if (listObj != null) {
            JSONArray examdaClass = listObj.optJSONArray("examdaClass");
            if (examdaClass != null) {
                int length = examdaClass.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        ExamdaClassItem item = new ExamdaClassItem();
                        JSONObject obj = (JSONObject) examdaClass.opt(i);
                        item = item.parse(obj);
                        itemList3.add(item);
                    }
                }
            }
        }
        result.setExamdaClassList(itemList3);
        List<TimeItem> itemList4 = new ArrayList<TimeItem>();
        if (listObj != null) {
            JSONArray searchTime = listObj.optJSONArray("searchTime");
            if (searchTime != null) {
                int length = searchTime.length();
                if (length > 0) {
                    // searchTime entries become TimeItem objects in array order, so the order
                    // shown matches the order in the response.
                    for (int i = 0; i < length; i++) {
                        TimeItem item = new TimeItem();
                        JSONObject obj = (JSONObject) searchTime.opt(i);
                        item = item.parse(obj);
                        itemList4.add(item);
                    }
                }
            }
        }
        result.setSearchTimeList(itemList4);
        return result;
    }

}
