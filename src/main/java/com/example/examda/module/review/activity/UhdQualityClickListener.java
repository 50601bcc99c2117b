/*
 * Sets the screen's video quality to UHD, which makes later downloads use each lesson's
 * getChaoqingUrl value, then asks the screen to refresh its quality buttons.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.module.review.newActivity.VideoDefinition;

class UhdQualityClickListener implements View.OnClickListener {
   final R18_DlgTriggerEditActivity activity;

    UhdQualityClickListener(R18_DlgTriggerEditActivity dlgtriggereditactivity) {
        activity = dlgtriggereditactivity;
    }

    @Override
    public void onClick(View view) {
        activity.videoQuality = VideoDefinition.UHD;
        activity.updateQualityButtons();
    }
}
