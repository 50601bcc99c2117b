/*
 * Builds a PageResult from a paged response. It holds count, pgIndex and pgSize, each 0 when
 * absent, plus the "list" array turned into ClassNewsItem objects.
 */
package com.example.examda.api;

import com.example.examda.model.ClassNewsItem;
import com.example.examda.model.PageResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedCourseParser implements JsonParser {

    PagedCourseParser(NewsApi this$0) {
        super();
        owner = this$0;
    }

    final NewsApi owner;

    @Override
    public Object parse(JSONObject data) {
        final PageResult pr = new PageResult();
        List<ClassNewsItem> classNewsItems = new ArrayList<ClassNewsItem>();
        JSONArray array = data.optJSONArray("list");

        pr.setCount(data.optInt("count"));
        pr.setPageIndex(data.optInt("pgIndex"));
        pr.setPageSize(data.optInt("pgSize"));


        // A missing "list" gives an empty page list rather than an error.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                classNewsItems.add(ClassNewsItem.fromJson((JSONObject) array.opt(i)));
            }
        }

        pr.setList(classNewsItems);

        return pr;
    }


}
