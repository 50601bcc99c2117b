/*
 * Redraws the note-detail list when a popup closes; the rebind finds the row's tag cleared, so a
 * highlighted row returns to its normal background.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class AdapterRefreshOnDismissListener implements PopupWindow.OnDismissListener {

    final NQ23_QuestionNoteDetActivity activity;

    AdapterRefreshOnDismissListener(final NQ23_QuestionNoteDetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.adapter.notifyDataSetChanged();
    }
}
