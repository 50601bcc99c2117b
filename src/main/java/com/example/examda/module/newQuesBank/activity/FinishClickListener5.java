/*
 * Closes the share activity when clicked by calling its finish().
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class FinishClickListener5 implements View.OnClickListener {
    FinishClickListener5(Q27_AssesShareActivity assesShareActivity) {
        this.activity = assesShareActivity;
    }

    final Q27_AssesShareActivity activity;
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
