/*
 * Splits the response's "list" object into two lists of ClassGroup, returned as an ObjectPair.
 * Entries from "isBuySalesClass" go first and entries from "noBuySalesClass" go second, each
 * converted by ClassGroup.fromJson in array order.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.ClassGroup;
import com.example.examda.module.newQuesBank.model.ObjectPair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SalesClassParser implements JsonParser {
    final ExamApi owner;

    SalesClassParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        ObjectPair result = new ObjectPair();
        JSONObject list = response.optJSONObject("list");
        // The response must contain a "list" object, since it is used here without a null check.
        JSONArray buyArray = list.optJSONArray("isBuySalesClass");
        if (buyArray != null) {
            int length = buyArray.length();
            // A missing or empty array leaves its slot of the pair unset, so callers get whatever
            // ObjectPair holds there by default, not an empty list.
            if (length != 0) {
                List buySalesClass = new ArrayList();
                for (int i = 0; i < length; i++) {
                    JSONObject buySalesClassItem = buyArray.optJSONObject(i);
                    ClassGroup buySalesClassGroup = ClassGroup.fromJson(buySalesClassItem);
                    buySalesClass.add(buySalesClassGroup);
                }
                result.setFirst(buySalesClass);
            }
        }
        JSONArray noBuyArray = list.optJSONArray("noBuySalesClass");
        if (noBuyArray != null) {
            int length = noBuyArray.length();
            if (length != 0) {
                List noBuySalesClass = new ArrayList();
                for (int i = 0; i < length; i++) {
                    JSONObject noBuySalesClassItem = noBuyArray.optJSONObject(i);
                    ClassGroup noBuySalesClassGroup = ClassGroup.fromJson(noBuySalesClassItem);
                    noBuySalesClass.add(noBuySalesClassGroup);
                }
                result.setSecond(noBuySalesClass);
            }
        }
        return result;
    }
}
