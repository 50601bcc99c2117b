/*
 * Runnable that sends a study log for the current child of the current video group: its URL and
 * the play time divided by 1000, truncated, so 65999 is sent as "65".
 */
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
        // Any exception, such as an index error when currentGroup or the static currentChild no
        // longer fits the lists, is swallowed and the report is skipped.
        try {
            new NewsApi().addStudyLog(activity.mContext,
                    activity.videoGroups.get(activity.currentGroup)
                            .getChildren().get(VD01_VideoActivity.currentChild)
                            .getUrl(),
                    new StringBuilder(String.valueOf(activity.getPlayTime() / 1000l))
                            .toString());
        } catch (Exception e) {

        }
    }
}
