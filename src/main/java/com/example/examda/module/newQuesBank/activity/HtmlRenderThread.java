/*
 * Turns an HTML string into styled text off the main thread and posts the result to the given
 * handler as message what 1, which HtmlMessageHandler reads. HtmlImageGetter resolves images
 * against contentView, and HtmlTagHandler is given a fixed path string.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;

import com.example.examda.module.newQuesBank.utils.HtmlImageGetter;
import com.example.examda.module.newQuesBank.utils.HtmlTagHandler;

class HtmlRenderThread extends Thread {
    final NQ04_NewExActivity exActivity;
    private final String html;
    private final Handler handler;
    /**
     * The message is obtained when the thread object is built and is sent once, at the end of run.
     */
    Message message = Message.obtain();

    HtmlRenderThread(NQ04_NewExActivity exActivity, String html, Handler handler) {
        this.exActivity = exActivity;
        this.html = html;
        this.handler = handler;
    }

    @Override
    public void run() {
        Spanned fromHtml = Html.fromHtml(this.html, new HtmlImageGetter(this.exActivity.activity, this.exActivity.contentView), new HtmlTagHandler(this.exActivity.activity, "/.233/233/TIKU"));
        this.message.what = 1;
        this.message.obj = fromHtml;
        this.handler.sendMessage(this.message);
    }
}
