/*
 * Runnable that logs study progress for the current chapter: the URL of child currentChild, a
 * static field, in group currentGroup, plus the play time divided by 1000 as text.
 */
package com.example.examda.module.video.activity;

import com.example.examda.api.NewsApi;

/**
 * 上报当前章节的播放进度
 *
 */
class ReportPlaybackTask implements Runnable {
    final VD01_VideoActivity activity;

    ReportPlaybackTask(VD01_VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void run() {
        // Integer division truncates, so 65999 is sent as "65". Any exception from the lookup or
        // the call is caught and ignored, so a failed report leaves no trace.
        try {
            NewsApi localNewsApi = new NewsApi();
            VD01_VideoActivity localVD01_VideoActivity = activity;
            localNewsApi.addStudyLog(localVD01_VideoActivity.mContext,
                    activity.videoGroups.get(activity.currentGroup).getChildren().get(VD01_VideoActivity.currentChild).getUrl(),
                    new StringBuilder(String.valueOf(activity.getPlayTime() / 1000L)).toString());
        } catch (Exception localException) {
        }
    }
}
