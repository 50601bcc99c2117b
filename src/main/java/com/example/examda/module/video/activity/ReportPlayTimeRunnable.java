/*
 * The same study-log report as ReportPlayProgressRunnable, but started by ExitListener and
 * reaching the activity through its handler. It runs on its own thread after finish has been
 * called. It reads currentGroup, the static currentChild and getPlayTime.
 */
package com.example.examda.module.video.activity;

import com.example.examda.api.NewsApi;
import com.example.examda.module.video.model.VideoItem;

class ReportPlayTimeRunnable implements Runnable {
    final ExitListener exitListener;

    ReportPlayTimeRunnable(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public void run() {
        // An exception from the lookup or from addStudyLog is caught and dropped, and nothing is
        // retried.
        try {
            NewsApi newsApi = new NewsApi();
            VideoItem item = (VideoItem) exitListener.handler.activity.videoGroups
                    .get(exitListener.handler.activity.currentGroup);
            newsApi.addStudyLog(
                    this.exitListener.handler.activity.activity,
                    ((VideoItem) item.getChildren().get(
                            VD01_VideoActivity.currentChild)).getUrl(),
                    this.exitListener.handler.activity.getPlayTime() / 1000L + "");
        } catch (Exception e) {
        }
    }
}
