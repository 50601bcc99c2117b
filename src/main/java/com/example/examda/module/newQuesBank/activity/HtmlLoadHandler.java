/*
 * Handler that, for a message with what = 1, parses its stored HTML with an image getter and a tag
 * handler bound to the target TextView and sets the styled result as that view's text; other codes
 * are ignored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.utils.HtmlImageGetter;
import com.example.examda.module.newQuesBank.utils.HtmlTagHandler;

/**
 * 收到消息后把 Html.fromHtml 的结果设置给 TextView
 */
class HtmlLoadHandler extends Handler {
    final NQ09_NewExamActivity activity;
    private final String html;
    private final TextView target;

    HtmlLoadHandler(NQ09_NewExamActivity activity, String html, TextView target) {
        // The no-argument Handler constructor binds to the constructing thread's looper, so the
        // handler must be created on the main thread for setText to run there.
        super();
        this.activity = activity;
        this.html = html;
        this.target = target;
    }

    public void handleMessage(Message message) {
        if (message.what == 1) {
            Spanned span = Html.fromHtml(html,
                    new HtmlImageGetter(activity.activity, target),
                    new HtmlTagHandler(activity.activity, "/.233/233/TIKU"));
            target.setText(span);
        }
    }
}
