/*
 * Opens the exercise for the shown record when the result view is tapped. A signed-in user goes
 * straight to NQ04_NewExActivity with the dailyId and examFlag 3. A user without a profile first
 * sees a dialog offering to practise anyway, through ShakeResultConfirmListener, or to log in,
 * through ShakeResultLoginListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class ShakeResultClickListener implements View.OnClickListener {

    final ShakeQuesHandler handler;
    private final String dailyId;

    ShakeResultClickListener(ShakeQuesHandler handler2, String dailyId2) {
        this.handler = handler2;
        this.dailyId = dailyId2;
    }

    @Override
    public void onClick(View v) {
        if (this.handler.activity.appManager.isUserProfileEmpty(this.handler.activity.mContext)) {
            ConfirmDialog2.show(this.handler.activity.mContext, R.string.message_warnning, this.handler.activity.getString(R.string.message_not_login_practise_notice), R.string.message_practise, R.string.message_immedialty_login, new ShakeResultConfirmListener(this, this.dailyId), new ShakeResultLoginListener(this));
            return;
        }
        // An empty dailyId, from a result with no record, is passed on unchanged.
        Intent intent = new Intent(this.handler.activity.mContext, NQ04_NewExActivity.class);
        intent.putExtra("dailyId", this.dailyId);
        intent.putExtra("examFlag", 3);
        this.handler.activity.startActivity(intent);
    }

}
