/*
 * Builds a PageResult whose list holds SlideItem wrappers, with count, pgIndex and pgSize
 * alongside. Each "list" element becomes a PushMessage2, which is set as its SlideItem's data.
 */
package com.example.examda.api;

import com.example.examda.model.PageResult;
import com.example.examda.model.PushMessage2;
import com.ruking.library.bean.SlideItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PagedItemParser implements JsonParser {

    PagedItemParser(NewsApi this$0) {
        super();
        owner = this$0;
    }

    final NewsApi owner;

    @Override
    public Object parse(JSONObject data) {
        PageResult result = new PageResult();
        result.setCount(data.optInt("count"));
        result.setPageIndex(data.optInt("pgIndex"));
        result.setPageSize(data.optInt("pgSize"));
        JSONArray array = data.optJSONArray("list");
        List<SlideItem> items = new ArrayList<SlideItem>();

        // A missing or empty "list" yields an empty list; an element that is not an object throws
        // ClassCastException.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                SlideItem listItem = new SlideItem();
                PushMessage2 item = PushMessage2.fromJson((JSONObject) array.opt(i));

                listItem.setData(item);
                items.add(listItem);
            }
        }
        result.setList(items);
        return result;
    }

}
