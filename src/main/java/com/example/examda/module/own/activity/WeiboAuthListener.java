/*
 * Handles the Weibo authorization result requested by WeiboLoginClickListener. The Bundle overload
 * builds an a_2 from the bundle and stores its b() and c() as the activity's cached account and
 * password, with "sinawb" as cachedToken. It then starts loader task 4, just like QqAuthListener2.
 * The error overload toasts the error's message, and the no-argument overload toasts the unknown
 * error.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;
import com.sina.weibo.sdk.a.a_2;

class WeiboAuthListener implements com.sina.weibo.sdk.a.d {
    final WeiboLoginClickListener parent;

    WeiboAuthListener(WeiboLoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(com.sina.weibo.sdk.b.c weiboDialogError) {
        ToastUtil.show(parent.activity.activity, weiboDialogError.getMessage());
    }

    @Override
    public void a(Bundle bundle) {
        a_2 accessToken = a_2.a(bundle);
        parent.activity.cachedAccount = accessToken.b();
        parent.activity.cachedPassword = accessToken.c();
        parent.activity.cachedToken = "sinawb";
        parent.activity.loader.execute(4, parent.activity.callback);
    }

    @Override
    public void a() {
        ToastUtil.show(parent.activity.activity, R.string.http_error_unknown);
    }
}
