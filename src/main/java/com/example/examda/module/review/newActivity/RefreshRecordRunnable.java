/*
 * Runnable that logs study progress. It sends the course id from slot 10 of the URL info and the
 * player's current second, as text, to NewsApi.addStudyLog.
 */
package com.example.examda.module.review.newActivity;

import com.example.examda.api.NewsApi;

class RefreshRecordRunnable
        implements Runnable {

    final NR10_CourseDetailsActivity activity;

    RefreshRecordRunnable(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
        super();
        activity = nr10_coursedetailsactivity;
    }

    public void run() {
        (new NewsApi()).addStudyLog(activity.activity, activity.getCourseInfo(activity.url)[10], (new StringBuilder(String.valueOf(activity.videoPlayer.getCurrentSeconds()))).toString());
    }
}
