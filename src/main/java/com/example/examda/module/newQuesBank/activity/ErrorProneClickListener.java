/*
 * Opens NQ14_ErrorProneActivity from NQ01_NewQuestionDbActivity, passing the integer extra "flag"
 * set to 1.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class ErrorProneClickListener implements View.OnClickListener {
    final NQ01_NewQuestionDbActivity activity;

    ErrorProneClickListener(NQ01_NewQuestionDbActivity nQ01_NewQuestionDbActivity) {
        this.activity = nQ01_NewQuestionDbActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity.activity, NQ14_ErrorProneActivity.class);
        // The extra is an int, so the receiving screen must read it as an int.
        intent.putExtra("flag", 1);
        this.activity.startActivity(intent);
    }
}
