/*
 * Rebinds the evaluation list when a popup window is dismissed, so row views are redrawn from the
 * activity's current items.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class EvalPopupDismissListener implements PopupWindow.OnDismissListener {

    final NQ24_QuestEvaluationActivity activity;

    EvalPopupDismissListener(final NQ24_QuestEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.adapter.notifyDataSetChanged();
    }
}
