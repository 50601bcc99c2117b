/*
 * Turns the deleteAskRelated response into the String under key "s", read through optString so a
 * missing key does not throw.
 */
package com.example.examda.module.answerQuestion.api;

import com.example.examda.api.JsonParser;

import org.json.JSONObject;

class DeleteAskRelatedCallback implements JsonParser {

    final QuestionApi api;

    DeleteAskRelatedCallback(QuestionApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("s");
    }

}
