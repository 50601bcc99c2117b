/*
 * Ends the battle results screen with RESULT_OK (-1) and an intent that asks the caller to show
 * the answer analysis in exam mode.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class BattleResultsAnalyzeClickListener implements View.OnClickListener {
    final NQ36_BattleResultsActivity activity;

    BattleResultsAnalyzeClickListener(NQ36_BattleResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String action = activity.getIntent().getStringExtra("action");
        Intent i = new Intent();
        i.putExtra("isDisplayAnalyze", true);
        // The action extra picks the class set on the result: "answersheet" gives
        // NQ05_AnswerSheetActivity, and null or any other value gives NQ09_NewExamActivity.
        if(action != null && action.equals("answersheet")) {
            i.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
        } else {
            i.setClass(activity.activity, NQ09_NewExamActivity.class);
        }

        i.putExtra("isExamMode", true);
        activity.setResult(-1, i);
        activity.finish();
    }
}
