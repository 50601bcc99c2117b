/*
 * Runnable that sends a study log made of element 10 of getCourseInfo for the current URL and
 * getCurrentSeconds as a string. Any exception, including a too-short array, is not caught here.
 */
package com.example.examda.module.video.player;

import com.example.examda.api.NewsApi;

/**
 * 上報播放時間
 *
 */
class ReportRunnable implements Runnable {
    final PlayerController controller;

    ReportRunnable(PlayerController playerController) {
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
