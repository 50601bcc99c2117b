package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ConfirmDialog2;

/**
 * Opens the share confirmation dialog on click.
 */
class BattleWinShareClickListener implements View.OnClickListener  {
    final NQ33_BattleWinIntegralActivity activity;

    BattleWinShareClickListener(NQ33_BattleWinIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog2.show(activity.activity);
    }
}
