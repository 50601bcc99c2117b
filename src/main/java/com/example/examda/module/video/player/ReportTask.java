/*
 * Runnable that reports progress through addStudyLog, using index 10 of the course info for getUrl
 * and the current seconds as text. Exceptions propagate to the caller.
 */
package com.example.examda.module.video.player;

import com.example.examda.api.NewsApi;

/**
 * 上报当前播放进度
 *
 */
class ReportTask implements Runnable {
    final PlayerController controller;

    ReportTask(PlayerController playerController) {
        controller = playerController;
    }

    @Override
    public void run() {
        new NewsApi().addStudyLog(controller.activity,
                controller.activity.getCourseInfo(
                        controller.activity.getUrl())[10],
                new StringBuilder(String.valueOf(controller.getCurrentSeconds())).toString());
    }
}
