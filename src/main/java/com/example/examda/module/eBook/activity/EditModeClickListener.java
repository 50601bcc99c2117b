/*
 * Toggles edit mode on the directory/bookmark screen. It flips hasChecked, which makes
 * DirMarkAdapter show check boxes, sets the host group activity's title view to the cancel or edit
 * text, and asks the activity to relayout.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.R;

class EditModeClickListener implements View.OnClickListener {
    final EB07_EBookDirMarkActivity activity;

    EditModeClickListener(final EB07_EBookDirMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasChecked = !activity.hasChecked;
        EB06_DirMarGroupActivity.getTitleView().setText(activity.hasChecked ? activity.getString(R.string.cancel_chose) : activity.getString(R.string.text_edit));
        activity.updateLayout();
    }
}
