/*
 * Handles a click on one question position in the battle results. A user without a profile is sent
 * to login; otherwise the screen returns RESULT_OK, asking the caller to open analysis at that
 * position.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class BattleResultsPositionClickListener implements View.OnClickListener {
    final NQ36_BattleResultsActivity activity;
    private final int position;

    BattleResultsPositionClickListener(NQ36_BattleResultsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(activity.appManager.isUserProfileEmpty(activity.activity)) {
            // The results screen is not finished on this path, so it stays beneath the login
            // screen.
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        } else {
            String action = activity.getIntent().getStringExtra("action");
            Intent i = new Intent();
            i.putExtra("isDisplayAnalyze", true);
            // The target class follows the action extra: "answersheet" selects
            // NQ05_AnswerSheetActivity, and anything else selects NQ09_NewExamActivity.
            if(action != null && action.equals("answersheet")) {
                i.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
            } else {
                i.setClass(activity.activity, NQ09_NewExamActivity.class);
            }

            i.putExtra("isExamMode", true);
            i.putExtra("position", this.position);
            i.putExtra("isDisplayAnalyze", true);
            activity.setResult(-1, i);
            activity.finish();
        }

    }
}
