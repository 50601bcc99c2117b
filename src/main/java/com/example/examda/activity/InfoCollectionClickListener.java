/*
 * Opens the information collection screen when a user profile is stored, and the login screen when
 * it is empty. The check is repeated on every click, so the result follows the current login
 * state.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.C21_InformationCollectionActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class InfoCollectionClickListener implements View.OnClickListener {
    final E07_MyPronActivity activity;

    InfoCollectionClickListener(E07_MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.appManager.isUserProfileEmpty(activity.mContext)){
            activity.startActivity(new Intent(activity.mContext, O01_UserLoginActivity.class));
        }else{
            activity.startActivity(new Intent(activity.mContext, C21_InformationCollectionActivity.class));
        }
    }
}
