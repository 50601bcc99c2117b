/*
 * Dialog button that starts the exercise without logging in. It opens NQ04_NewExActivity with the
 * stored dailyId and examFlag 3, the same extras ShakeResultClickListener sends for a signed-in
 * user.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class ShakeResultConfirmListener implements View.OnClickListener {

    final ShakeResultClickListener parent;
    private final String dailyId;

    ShakeResultConfirmListener(ShakeResultClickListener parent2, String dailyId2) {
        this.parent = parent2;
        this.dailyId = dailyId2;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.parent.handler.activity.mContext, NQ04_NewExActivity.class);
        intent.putExtra("dailyId", this.dailyId);
        intent.putExtra("examFlag", 3);
        this.parent.handler.activity.startActivity(intent);
    }

}
