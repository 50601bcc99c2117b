/*
 * Runs the activity's submit check, handleSubmitCheck, each time the bound view is clicked;
 * nothing else happens here.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final NQ04_NewExActivity exActivity;

    RefreshClickListener(NQ04_NewExActivity exActivity) {
        this.exActivity = exActivity;
    }

    @Override
    public void onClick(View view) {
        this.exActivity.handleSubmitCheck();
    }
}
