/*
 * Closes the battle record screen when its back control is clicked, by handing the click to the
 * activity's onBackPressed.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BattleRecordBackClickListener implements View.OnClickListener {
    final NQ35_BattleRecordActivity activity;

    BattleRecordBackClickListener(NQ35_BattleRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
