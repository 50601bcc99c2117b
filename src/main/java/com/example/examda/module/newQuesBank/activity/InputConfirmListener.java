/*
 * Confirm handler of a text-input dialog: it copies the typed text into the target view, saves and
 * uploads it under key and position unless review mode is on, and closes the dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class InputConfirmListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final EditText input;
    private final TextView target;
    private final String key;
    private final int position;
    private final Dialog dialog;

    InputConfirmListener(NQ09_NewExamActivity activity,
                         EditText input, TextView target, String key, int position, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.target = target;
        this.key = key;
        this.position = position;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // With no EditText it returns before dismissing, so the dialog stays open.
        if (input == null) {
            return;
        }
        String val = null;
        if (input.getText() != null) {
            val = input.getText().toString();
        }
        if (val != null) {
            target.setText(val);
        }
        // saveAnswer runs before uploadAnswer; empty-text input passes null to both.
        if (!activity.isReviewMode) {
            activity.saveAnswer(key, val, position);
            activity.uploadAnswer(val, key);
        }
        dialog.dismiss();
    }
}
