/*
 * Post-processes a Message from HttpRequester. Error messages get a readable text with the time,
 * and successful string payloads are checked for a status code. Accepted payloads go to the given
 * JsonParser, rejected ones carry the server's "msg", and unreadable data becomes a format error.
 */
package com.example.examda.api;

import android.os.Message;

import com.example.examda.account.SessionManager;
import com.example.examda.application.CrashApplication;
import com.example.examda.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ResponseHandler {

    public void handleMessage(Message msg, JsonParser parser) {
        // For what 151585171, obj is replaced by an error text with arg1 in brackets and the
        // current time.
        if (msg.what == 151585171) {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            msg.obj = "通讯错误(" + msg.arg1 + ")" + "\n" + sdf.format(new Date());
        } else if (msg.what == 151585172) {
            try {
                JSONObject obj = new JSONObject((String) msg.obj);
                // The status goes into arg2 from "s", with "S" used when "s" is 0 or missing.
                msg.arg2 = obj.optInt("s");
                
                if (msg.arg2 == 0) {
                	msg.arg2 = obj.optInt("S");
                }

                // 退出当前用户
                if (msg.arg2 == 10001) {
                    // Status 10001 clears the stored user profile, then still falls into the error
                    // branch below.
                    SessionManager.getInstance().setUserProfile(CrashApplication.getInstance().getApplicationContext(), (UserInfo) null);
                }

                // Statuses 1, 10006 and 10009 count as success; for example, {"S":1} gives arg2 1,
                // and obj becomes the parser's result.
                if (msg.arg2 == 10006 || msg.arg2 == 1) {
                    msg.obj = parser.parse(obj);
                    msg.what = 151585172;
                } else if (msg.arg2 == 10009) {
                    msg.what = 151585172;
                    msg.obj = parser.parse(obj);
                } else {
                    msg.what = 151585171;
                    msg.arg1 = 151585171;
                    msg.obj = obj.optString("msg");
                }
            } catch (Exception e) {
                // Reached when obj is not a String, the JSON is malformed or the parser throws.
                msg.what = 151585169;
                msg.arg1 = 151585169;
                msg.obj = "数据格式不对";
            }
        }
    }
	
}
