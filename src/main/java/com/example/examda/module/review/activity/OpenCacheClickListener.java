/*
 * Click handler that opens D04_CachePublicActivity from the lesson screen and leaves the current
 * screen running. DownloadMessageHandler, by contrast, finishes the screen after opening it.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.down.activity.D04_CachePublicActivity;

class OpenCacheClickListener implements android.view.View.OnClickListener {
    final R18_DlgTriggerEditActivity activity;

    OpenCacheClickListener(R18_DlgTriggerEditActivity dlgtriggereditactivity) {
        activity = dlgtriggereditactivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.activity, D04_CachePublicActivity.class));
    }
}
