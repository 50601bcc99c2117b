/*
 * Starts a Weibo login from the login activity. It records the pending-request code, builds a
 * com.sina.weibo.sdk.a.b from the activity and three string arguments, and keeps the resulting
 * com.sina.weibo.sdk.a.a.a in ssoHandler. It then calls that handler's a method with a
 * WeiboAuthListener.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class WeiboLoginClickListener implements View.OnClickListener {
    final O01_UserLoginActivity activity;

    WeiboLoginClickListener(O01_UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // marks which third-party login is pending
        activity.pendingRequest = 1192994;
        com.sina.weibo.sdk.a.b authInfo = new com.sina.weibo.sdk.a.b(activity.activity, "YOUR_WEIBO_APP_KEY", "http://www.portal.example/",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // The handler is stored on the activity rather than in a local, so the activity can still
        // reach it after this click returns.
        activity.ssoHandler = new com.sina.weibo.sdk.a.a.a(activity.activity, authInfo);
        activity.ssoHandler.a(new WeiboAuthListener(this));
    }
}
