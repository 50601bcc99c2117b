/*
 * Joins the words of a JSON result into one string, so
 * {"ws":[{"cw":[{"w":"a"}]},{"cw":[{"w":"b"}]}]} yields "ab".
 */
package com.example.examda.module.answerQuestion.media;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonResultParser {
    /**
     * 拼接 ws 数组中每项第一个 cw 的 w 字段
     */
    public static String parseWords(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONArray ws = new JSONObject(tokener).getJSONArray("ws");
            for (int i = 0; i < ws.length(); i++) {
                JSONArray items = ws.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
