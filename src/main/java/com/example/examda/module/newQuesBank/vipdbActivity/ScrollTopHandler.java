/*
 * Scrolls the detail page's scrollView back to the top for any message it receives.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Handler;
import android.os.Message;

class ScrollTopHandler extends Handler {

    final VA06_ExamPointDetailActivity activity;

    ScrollTopHandler(VA06_ExamPointDetailActivity activity) {
        super();
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.os.Handler#dispatchMessage(android.os.Message)
     */
    @Override
    public void dispatchMessage(Message msg) {
        // Overriding dispatchMessage bypasses normal handling, so the message content is ignored
        // and Runnables posted to this handler never run.
        activity.scrollView.scrollTo(0, 0);
    }
}
