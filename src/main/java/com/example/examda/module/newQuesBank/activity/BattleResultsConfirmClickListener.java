/*
 * Returns the filtered pending questions to the caller: when pendingList has entries, the results
 * screen finishes with RESULT_OK and a didWrongList extra, with analysis display off.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class BattleResultsConfirmClickListener implements View.OnClickListener {
    final NQ36_BattleResultsActivity activity;

    BattleResultsConfirmClickListener(NQ36_BattleResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // pendingList is set by BattleResultsHandler.onSuccess; while it is null or empty, a click
        // does nothing.
        if(activity.pendingList != null && activity.pendingList.size() > 0) {
            String action = activity.getIntent().getStringExtra("action");
            Intent i = new Intent();
            i.putExtra("isDisplayAnalyze", false);
            if(action != null && action.equals("answersheet")) {
                i.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
            } else {
                i.setClass(activity.activity, NQ09_NewExamActivity.class);
            }

            i.putExtra("isExamMode", true);
            // The cast selects the Serializable overload of putExtra, so the list's runtime type
            // must implement it.
            i.putExtra("didWrongList", (Serializable)activity.pendingList);
            activity.setResult(-1, i);
            activity.finish();
        }
    }
}
