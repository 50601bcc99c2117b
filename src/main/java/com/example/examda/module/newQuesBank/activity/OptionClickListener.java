/*
 * Click listener for an answer field: outside review mode it opens the activity's input dialog
 * with the clicked view, key and index; in review mode clicks do nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

class OptionClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final String key;
    private final int index;

    OptionClickListener(NQ09_NewExamActivity activity, String key, int index) {
        this.activity = activity;
        this.key = key;
        this.index = index;
    }

    public void onClick(View view) {
        if (!activity.isReviewMode) {
            // The cast requires the listener to be attached only to TextView instances.
            TextView textView = (TextView) view;
            activity.showInputDialog(textView, key, index);
        }
    }
}
