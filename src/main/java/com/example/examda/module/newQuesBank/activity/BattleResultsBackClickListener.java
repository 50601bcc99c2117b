/*
 * Routes a click on a back control of the battle results screen to the activity's onBackPressed,
 * so both controls share one exit path.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BattleResultsBackClickListener implements View.OnClickListener {
    final NQ36_BattleResultsActivity activity;

    BattleResultsBackClickListener(NQ36_BattleResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
