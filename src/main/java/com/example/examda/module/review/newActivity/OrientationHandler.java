/*
 * Handler that switches the activity back to sensor orientation (4) on every message. It then runs
 * normal dispatch, so posted callbacks and handleMessage still see the message.
 */
package com.example.examda.module.review.newActivity;

import android.os.Handler;
import android.os.Message;

class OrientationHandler extends Handler {

    final NR10_CourseDetailsActivity activity;

    OrientationHandler(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
        super();
        activity = nr10_coursedetailsactivity;
    }

    public void dispatchMessage(Message message) {
        activity.setRequestedOrientation(4);
        super.dispatchMessage(message);
    }
}
