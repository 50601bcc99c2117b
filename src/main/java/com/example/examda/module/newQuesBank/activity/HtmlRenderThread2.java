/*
 * Background thread that turns an HTML string into styled text, with image and tag handlers bound
 * to the exam activity's text view. It then sends the result to a handler as a what-1 message,
 * which HtmlMessageHandler2 displays.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;

import com.example.examda.module.newQuesBank.utils.HtmlImageGetter;
import com.example.examda.module.newQuesBank.utils.HtmlTagHandler;

class HtmlRenderThread2 extends Thread {
    final NQ09_NewExamActivity activity;
    private final String html;
    Message message;
    private final Handler handler;

    HtmlRenderThread2(final NQ09_NewExamActivity activity, final String html, final Handler handler) {
        // The message comes from the pool when the thread is constructed, and run sends that one
        // instance.
        this.message = Message.obtain();
        this.activity = activity;
        this.html = html;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Parsing runs off the UI thread; the handler is what puts the result on the view.
        final Spanned fromHtml = Html.fromHtml(this.html, (Html.ImageGetter) new HtmlImageGetter(this.activity.mContext, this.activity.htmlTextView), (Html.TagHandler) new HtmlTagHandler(this.activity.mContext, "/.233/233/TIKU"));
        this.message.what = 1;
        this.message.obj = fromHtml;
        this.handler.sendMessage(this.message);
    }
}
