package com.example.examda.module.video.activity;

import com.example.examda.api.NewsApi;

/**
 * 上报播放进度
 *
 */
class ProgressReportTask implements Runnable {
    final VD01_VideoActivity activity;

    ProgressReportTask(VD01_VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void run() {
        try {
            // Same report as the chapter task: the position is sent in whole seconds, and any
            // exception is ignored.
            new NewsApi().addStudyLog(activity.mContext,
                    activity.videoItems.get(activity.currentIndex)
                            .getChildren().get(activity.currentChapter)
                            .getUrl(),
                    new StringBuilder(String.valueOf(activity.getPosition() / 1000l))
                            .toString());
        } catch (Exception e) {

        }
    }
}
