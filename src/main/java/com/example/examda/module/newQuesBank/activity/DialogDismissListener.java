/*
 * Click handler that does nothing; it is the first button listener of the login prompt that
 * ErrorButtonListener shows.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final ErrorButtonListener outer;

    DialogDismissListener(final ErrorButtonListener outer) {
        super();
        this.outer = outer;
    }

    public void onClick(final View view) {
    }
}
