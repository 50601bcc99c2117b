package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O05_SettingsActivity;

/**
 * Opens the settings screen directly. Unlike most entries here, there is no login check.
 */
class SettingsClickListener implements View.OnClickListener {
    final E07_MyPronActivity activity;

    SettingsClickListener(E07_MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.mContext, O05_SettingsActivity.class));
    }
}
