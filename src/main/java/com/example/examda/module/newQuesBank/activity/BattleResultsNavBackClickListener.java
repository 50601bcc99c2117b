/*
 * Sends a click on the results screen's navigation back control to the activity's onBackPressed,
 * like BattleResultsBackClickListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BattleResultsNavBackClickListener implements View.OnClickListener {
    final NQ36_BattleResultsActivity activity;

    BattleResultsNavBackClickListener(NQ36_BattleResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
