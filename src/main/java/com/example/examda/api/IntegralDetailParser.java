/*
 * Parses a points-detail page. The paging numbers come from the top level of the response, and
 * each element of the "list" array becomes one PointRecord in the PageResult's list.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import com.example.examda.model.PageResult;
import com.example.examda.model.PointRecord;

import org.json.JSONArray;
import org.json.JSONObject;

class IntegralDetailParser implements JsonParser {
    
    final NewsApi api;

    IntegralDetailParser(NewsApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject resp) {
        PageResult obj = new PageResult();
        obj.setCount(resp.optInt("count"));
        obj.setPageIndex(resp.optInt("pgIndex"));
        obj.setPageSize(resp.optInt("pgSize"));
        
        JSONArray arr = resp.optJSONArray("list");
        List<Object> items = new ArrayList<Object>();
        // A missing or empty array still leaves a non-null, empty list. Each element is cast to
        // JSONObject, so an element that is not an object throws ClassCastException.
        if (null != arr && arr.length() > 0) {
            for (int i = 0; i < arr.length(); ++i) {
                items.add(PointRecord.fromJson((JSONObject) arr.opt(i)));
            }
        }
        obj.setList(items);
        return obj;
    }

}
