/*
 * Runnable that calls the activity's refresh each time it is run or posted.
 */
package com.example.examda.module.video.activity;

class UpdateRunnable implements Runnable {
    final VD01_VideoActivity activity;

    UpdateRunnable(VD01_VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void run() {
        activity.refresh();
    }
}
