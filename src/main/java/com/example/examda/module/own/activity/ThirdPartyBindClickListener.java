/*
 * Third-party accounts row handler: a logged-out user goes to login, and anyone else gets the
 * third-party bind screen under request code 10, with no complete-info check.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class ThirdPartyBindClickListener implements View.OnClickListener {
    ThirdPartyBindClickListener(O09_PersonalCenterActivity activity){
        this.activity = activity;
    }
    final O09_PersonalCenterActivity activity;
    @Override
    public void onClick(View arg0) {
        if (activity.appManager.isUserProfileEmpty(activity.activity)) {
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        } else {
            Intent intent = new Intent(activity.activity, O19_TrdPartyBindActivity.class);
            // The three binding flags are read from the profile at click time and passed as
            // boolean extras, so that screen starts from the current binding state.
            intent.putExtra("isBindSina",activity.appManager.getUserProfile(activity.activity).isSinaBound());
            intent.putExtra("isBindQq",activity.appManager.getUserProfile(activity.activity).isQqBound());
            intent.putExtra("isBindWechat",activity.appManager.getUserProfile(activity.activity).isWechatBound());
            activity.startActivityForResult(intent, 10);
        }
    }
}
