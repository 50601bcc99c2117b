/*
 * Closes NQ26_DialogActivity on tap without setting a result of its own or reading the entered
 * text.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final NQ26_DialogActivity activity;

    DialogCancelListener(NQ26_DialogActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
