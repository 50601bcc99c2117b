/*
 * Opens the user's comments screen when a profile is stored, and the login screen when it is
 * empty. The check is repeated on every click, so the result follows the current login state.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.C23_MyComments;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class MyCommentsClickListener implements View.OnClickListener {
    final E07_MyPronActivity activity;

    MyCommentsClickListener(E07_MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.appManager.isUserProfileEmpty(activity.mContext)){
            activity.startActivity(new Intent(activity.mContext, O01_UserLoginActivity.class));
        }else{
            activity.startActivity(new Intent(activity.mContext, C23_MyComments.class));
        }
    }
}
