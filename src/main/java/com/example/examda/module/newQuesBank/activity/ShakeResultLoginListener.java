/*
 * Dialog button that sends a user without a profile to the login screen instead of practising; the
 * shown record's dailyId is not carried along.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class ShakeResultLoginListener implements View.OnClickListener {

    final ShakeResultClickListener parent;

    ShakeResultLoginListener(ShakeResultClickListener parent2) {
        this.parent = parent2;
    }

    @Override
    public void onClick(View v) {
        this.parent.handler.activity.startActivity(new Intent(this.parent.handler.activity.mContext, O01_UserLoginActivity.class));
    }

}
