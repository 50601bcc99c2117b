/*
 * Returns the msg string from the coupon-claim reply to MyClassApi.receiveCoupon, or an empty
 * string when msg is missing.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;

import org.json.JSONObject;

class ReceiveCouponCallback implements JsonParser {
    final MyClassApi api;

    ReceiveCouponCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //领取优惠券
        return json.optString("msg");
    }
}
