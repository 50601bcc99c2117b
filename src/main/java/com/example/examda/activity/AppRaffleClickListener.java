/*
 * Sends a user with no stored profile to the login screen; otherwise it opens the shared web
 * activity on a fixed raffle page.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class AppRaffleClickListener implements View.OnClickListener {
    final E07_MyPronActivity activity;

    AppRaffleClickListener(E07_MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The profile check runs again on every click, so logging in elsewhere changes what the
        // next tap does without re-binding this listener.
        if(activity.appManager.isUserProfileEmpty(activity.mContext)){
            activity.startActivity(new Intent(activity.mContext, O01_UserLoginActivity.class));
        }else{
            Intent intent =new Intent(activity.mContext, O04_PublicWebActivity.class);
            // The web activity gets its settings through the extras "title" (empty here), "url"
            // and "type" (0).
            intent.putExtra("title", "");
            intent.putExtra("url", "http://m.examsite.example/integral/appraffle");
            intent.putExtra("type", 0);
            activity.startActivity(intent);
        }
    }
}
