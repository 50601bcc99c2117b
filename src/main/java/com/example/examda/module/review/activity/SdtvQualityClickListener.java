/*
 * Sets the screen's video quality to SDTV, which makes later downloads use each lesson's
 * getFreelistenUrl value, then asks the screen to refresh its quality buttons.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.module.review.newActivity.VideoDefinition;

class SdtvQualityClickListener implements android.view.View.OnClickListener {
    final R18_DlgTriggerEditActivity activity;

    SdtvQualityClickListener(R18_DlgTriggerEditActivity dlgtriggereditactivity) {
        activity = dlgtriggereditactivity;
    }

    @Override
    public void onClick(View view) {
        activity.videoQuality = VideoDefinition.SDTV;
        activity.updateQualityButtons();
    }
}
