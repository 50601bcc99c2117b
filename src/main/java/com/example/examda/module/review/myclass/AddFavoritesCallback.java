/*
 * Turns the add-to-favorites reply for MyClassApi.addFavorites into its msg text; optString yields
 * an empty string when the key is missing.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;

import org.json.JSONObject;

class AddFavoritesCallback implements JsonParser {
    final MyClassApi api;

    AddFavoritesCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //收藏资料
        return json.optString("msg");
    }
}
