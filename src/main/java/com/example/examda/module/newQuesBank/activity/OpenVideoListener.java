/*
 * Click listener that opens the video screen for the stored url, passing the url, a type of 0 and
 * the localized exam_analysis string as the screen name through intent extras.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.video.activity.VD01_VideoActivity;

/**
 * 打开视频解析
 */
class OpenVideoListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final String url;

    OpenVideoListener(NQ09_NewExamActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, VD01_VideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 0);
        intent.putExtra("name", activity.getString(R.string.exam_analysis));
        activity.startActivity(intent);
    }
}
