/*
 * Builds a list of Coupon objects from the response's "list" array, one per element and in order,
 * through Coupon.fromJson. If "list" is absent or not an array, an empty list is returned, never
 * null.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;
import com.example.examda.module.review.model.Coupon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class GetCouponCallback implements JsonParser {
    final MyClassApi api;

    GetCouponCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //获取优惠券
        List<Coupon> items = new ArrayList<Coupon>();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                items.add(Coupon.fromJson((JSONObject) array.opt(i)));
            }
        }
        return items;
    }
}
