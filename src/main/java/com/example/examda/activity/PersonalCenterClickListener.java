/*
 * Opens the personal center when a user profile is stored, and the login screen when it is empty.
 * The check runs again on every click, so logging in elsewhere takes effect on the next tap.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.own.activity.O09_PersonalCenterActivity;

class PersonalCenterClickListener implements View.OnClickListener {
    final E07_MyPronActivity activity;

    PersonalCenterClickListener(E07_MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.appManager.isUserProfileEmpty(activity.mContext)){
            activity.startActivity(new Intent(activity.mContext, O01_UserLoginActivity.class));
        }else{
            activity.startActivity(new Intent(activity.mContext, O09_PersonalCenterActivity.class));
        }
    }
}
