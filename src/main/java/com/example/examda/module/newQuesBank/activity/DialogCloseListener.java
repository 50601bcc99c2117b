/*
 * Finishes NQ26_DialogActivity on tap; like DialogCancelListener, it sets no result and returns no
 * entered text.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {

    final NQ26_DialogActivity activity;

    DialogCloseListener(NQ26_DialogActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
