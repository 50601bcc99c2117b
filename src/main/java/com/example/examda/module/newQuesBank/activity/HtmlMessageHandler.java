/*
 * Puts the text rendered by HtmlRenderThread into contentView when a message with what 1 arrives
 * on the handler's thread; a null payload clears the view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

class HtmlMessageHandler extends Handler {
    final NQ04_NewExActivity exActivity;

    HtmlMessageHandler(NQ04_NewExActivity exActivity) {
        this.exActivity = exActivity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            this.exActivity.contentView.setText(message.obj != null ? (CharSequence) message.obj : "");
        }
    }
}
