/*
 * Main-thread end of HtmlRenderThread2: a message with what 1 carries rendered text, which is set
 * on the exam activity's HTML text view. A null payload clears the view, and other codes are
 * ignored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

class HtmlMessageHandler2 extends Handler {
    final NQ09_NewExamActivity activity;

    HtmlMessageHandler2(final NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(final Message message) {
        switch (message.what) {
            case 1:
                CharSequence spanned;
                if (message.obj != null) {
                    spanned = (CharSequence) message.obj;
                }
                else {
                    spanned = "";
                }
                // The payload was already parsed from HTML, so it is shown as it is.
                this.activity.htmlTextView.setText(spanned);
            default:
        }
    }
}
