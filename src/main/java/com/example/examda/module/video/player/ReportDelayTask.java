/*
 * Runnable that logs study progress: element 10 of the course info for the activity's URL, with
 * getCurrentSeconds as text. Nothing is caught, so an array shorter than 11 throws to whoever runs
 * it.
 */
package com.example.examda.module.video.player;

import com.example.examda.api.NewsApi;

/**
 * 上报当前播放进度
 *
 */
class ReportDelayTask implements Runnable {
    final PlayerController controller;

    ReportDelayTask(PlayerController playerController) {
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
