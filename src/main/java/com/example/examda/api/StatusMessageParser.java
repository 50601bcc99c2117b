/*
 * Maps the reply's s status to a String result: the msg text, the flag from the list object, or an
 * empty string.
 */
package com.example.examda.api;

import org.json.JSONObject;

/** 状态 10007/10009 返回 msg，10006 返回 list.flag，其他返回空串 */
class StatusMessageParser implements JsonParser {
    StatusMessageParser(ExamApi owner) { this.owner = owner; }

    @Override
    public Object parse(JSONObject json) {
        String flag = "";
        if (json.optInt("s") == 10007 || json.optInt("s") == 10009) {
            flag = json.optString("msg");
        } else if (json.optInt("s") == 10006) {
            JSONObject j = json.optJSONObject("list");
            // A missing list object keeps fl at 0, so status 10006 then yields "0".
            int fl = 0;
            if (j != null) {
                fl = j.optInt("flag");
            }
            flag = fl + "";
        }
        return flag;
    }

    final ExamApi owner;
}
