/*
 * Background job that logs study progress for the selected video. It looks up the child at
 * currentGroup and the static currentChild, then sends that child's url and getPlayTime divided by
 * 1000, as text, to NewsApi.addStudyLog. Any exception, including one from a bad index, is caught
 * and dropped.
 */
package com.example.examda.module.video.activity;

import com.example.examda.api.NewsApi;
import com.example.examda.module.video.model.VideoItem;

class ReportPlayProgressRunnable implements Runnable {
    final VD01_VideoActivity activity;

    ReportPlayProgressRunnable(VD01_VideoActivity video_01_videoActivity) {
        this.activity = video_01_videoActivity;
    }

    @Override
    public void run() {
        try {
            NewsApi newsApi = new NewsApi();
            VideoItem item = (VideoItem) activity.videoGroups.get(activity.currentGroup);
            newsApi.addStudyLog(
                    this.activity.activity,
                    ((VideoItem) item.getChildren().get(VD01_VideoActivity.currentChild)).getUrl(),
                    this.activity.getPlayTime() / 1000L + "");
        } catch (Exception e) {
        }
    }
}
