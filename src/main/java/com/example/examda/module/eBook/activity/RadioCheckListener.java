/*
 * Forwards each radio button selection change to EB01_EBookActivity.updateList with the checked
 * button's id.
 */
package com.example.examda.module.eBook.activity;

import android.widget.RadioGroup;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final EB01_EBookActivity activity;

    RadioCheckListener(final EB01_EBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.updateList(checkedId);
    }
}
