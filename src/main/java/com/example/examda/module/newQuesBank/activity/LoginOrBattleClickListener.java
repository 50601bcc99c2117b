/*
 * On click, opens the login screen when the app manager reports an empty user profile, and
 * otherwise opens NQ33_BattleWinIntegralActivity. Both screens are started from the question-bank
 * activity's context.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginOrBattleClickListener implements View.OnClickListener {
    LoginOrBattleClickListener(NQ01_NewQuestionDbActivity nQ01NewQuestionDbActivity) {
        this.activity = nQ01NewQuestionDbActivity;
    }

    final NQ01_NewQuestionDbActivity activity;
    @Override
    public void onClick(View v) {
        // The profile check runs on every click, so after a login the same button leads to the
        // second screen without a new listener.
        if (activity.appManager.isUserProfileEmpty(activity.mContext)) {
            activity.startActivity(new Intent(activity.mContext, O01_UserLoginActivity.class));
        } else {
            activity.startActivity(new Intent(activity.mContext, NQ33_BattleWinIntegralActivity.class));
        }
    }
}
