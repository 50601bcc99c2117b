/*
 * Timer task that posts one message with what = 1 to the activity's resultHandler, then keeps
 * running in one-second sleeps for as long as the activity's canAdvance flag stays true.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final NQ09_NewExamActivity activity;

    CountdownTask(NQ09_NewExamActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        Message msg = Message.obtain(activity.resultHandler);
        msg.what = 1;
        msg.sendToTarget();
        // java.util.Timer runs its tasks one at a time on a single thread, so later tasks on the
        // same Timer wait while this loop runs; an interrupted sleep is swallowed and the loop
        // goes on.
        do {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
        } while (activity.canAdvance);
    }
}
