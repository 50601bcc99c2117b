/*
 * Select-all toggle: if any row is unchecked, every row becomes checked, and when all are already
 * checked, every row is cleared.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

class ShowAllClickListener implements View.OnClickListener {
    final EB07_EBookDirMarkActivity activity;

    ShowAllClickListener(final EB07_EBookDirMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.listAdapter.setAllChecked(activity.listAdapter.hasUnchecked());
    }
}
