/*
 * Returns the msg text from the reply to MyClassApi.delStudyLog, which deletes a playback record;
 * a missing msg gives an empty string.
 */
package com.example.examda.module.review.myclass;

import com.example.examda.api.JsonParser;

import org.json.JSONObject;

class DelStudyLogCallback implements JsonParser {
    final MyClassApi api;

    DelStudyLogCallback(MyClassApi myClassApi) {
        api = myClassApi;
    }

    @Override
    public Object parse(JSONObject json) {
        //删除播放记录
        return json.optString("msg");
    }
}
