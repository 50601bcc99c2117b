/*
 * Opens the exam reminder screen for a user with a stored profile, and the login screen otherwise.
 * The check runs again on every click, so logging in elsewhere takes effect on the next tap.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.examinationRemind.activity.ER01_ExaminationRemind;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class ExamRemindClickListener implements View.OnClickListener {
    final E07_MyPronActivity activity;

    ExamRemindClickListener(E07_MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.appManager.isUserProfileEmpty(activity.mContext)){
            activity.startActivity(new Intent(activity.mContext, O01_UserLoginActivity.class));
        }else{
            activity.startActivity(new Intent(activity.mContext, ER01_ExaminationRemind.class));
        }
    }
}
