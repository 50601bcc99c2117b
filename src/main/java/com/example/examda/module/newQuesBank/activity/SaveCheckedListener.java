/*
 * Saves a check box's state as the notify setting, but only while modeBox is unchecked. With
 * modeBox checked the change is ignored, the same way FavoriteCheckListener treats the sound
 * setting.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class SaveCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final NQ04_NewExActivity exActivity;
    private final CheckBox modeBox;

    SaveCheckedListener(NQ04_NewExActivity exActivity, CheckBox modeBox) {
        this.exActivity = exActivity;
        this.modeBox = modeBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!this.modeBox.isChecked()) {
            this.exActivity.appManager.setNotifyEnabled(this.exActivity.activity, isChecked);
        }
    }
}
