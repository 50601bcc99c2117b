/*
 * Opens the daily exercise list screen, NQ10_DailyExerciseActivity, from the shake screen on tap,
 * using the activity's stored context.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class DailyExerciseStartListener implements View.OnClickListener {

    final NQ28_ShakeQuesActivity activity;

    DailyExerciseStartListener(NQ28_ShakeQuesActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.mContext, NQ10_DailyExerciseActivity.class));
    }

}
