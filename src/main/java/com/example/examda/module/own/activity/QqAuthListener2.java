/*
 * Receives the result of the QQ login started by QqLoginClickListener. On a non-empty JSON result
 * it copies the openid and access token into the login activity's cached credential fields, then
 * runs loader task 4 with the activity's callback. A null or empty result, an error or a cancel
 * each show only the unknown-error toast.
 */
package com.example.examda.module.own.activity;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqAuthListener2 implements IUiListener {
    final QqLoginClickListener parent;

    QqAuthListener2(QqLoginClickListener forum) {
        this.parent = forum;
    }

    @Override
    public void onComplete(Object o) {
        if (o == null) {
            ToastUtil.show(parent.activity.activity, R.string.http_error_unknown);
        } else {
            JSONObject jsonObject = (JSONObject) o;
            // An empty object such as {} has length 0 and is treated the same as no result.
            if (jsonObject != null && jsonObject.length() == 0) {
                ToastUtil.show(parent.activity.activity, R.string.http_error_unknown);
            } else {
                saveLoginInfo((JSONObject) o);
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtil.show(parent.activity.activity, parent.activity.getString(R.string.http_error_unknown));
    }

    @Override
    public void onCancel() {
        ToastUtil.show(parent.activity.activity, parent.activity.getString(R.string.http_error_unknown));
    }

    protected void saveLoginInfo(JSONObject jsonobject) {
        parent.activity.cachedAccount = jsonobject.optString("openid");
        parent.activity.cachedPassword = jsonobject.optString("access_token");
        // The literal "qq" tags the cached credentials by provider, as WeiboAuthListener does with
        // "sinawb".
        parent.activity.cachedToken = "qq";
        // All three cached fields are filled before task 4 starts, the same task WeiboAuthListener
        // starts after filling them.
        parent.activity.loader.execute(4, parent.activity.callback);
    }

}
