/*
 * Returns the msg text of the remove-from-favorites reply sent by MyClassApi.delFavorites, or an
 * empty string when the reply has no msg.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;

import org.json.JSONObject;

class DelFavoritesCallback implements JsonParser {
    final MyClassApi api;

    DelFavoritesCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {

        return json.optString("msg");
    }
}
