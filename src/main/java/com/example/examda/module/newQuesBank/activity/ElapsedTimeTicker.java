/*
 * Self-reposting runnable: each run adds 1000 ms to elapsedMillis, redraws the elapsed time in
 * rootLayout and reschedules itself on uiHandler one second later.
 */
package com.example.examda.module.newQuesBank.activity;

/**
 * 经过时间计时器：每秒累加一次并刷新显示
 */
class ElapsedTimeTicker implements Runnable {
    final NQ09_NewExamActivity activity;

    ElapsedTimeTicker(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Once isFinished is true it neither counts nor reposts, ending the chain; three runs
        // before that add 3000 ms.
        if (!activity.isFinished) {
            activity.elapsedMillis = activity.elapsedMillis + 1000;
            activity.updateElapsedTime(activity.rootLayout);
            activity.uiHandler.postDelayed(this, 1000);
        }
    }
}
