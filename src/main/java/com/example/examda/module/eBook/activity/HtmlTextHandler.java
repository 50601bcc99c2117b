/*
 * Renders stored HTML text into a TextView when it receives a message whose what is 1, passing the
 * question-bank image getter and tag handler to Html.fromHtml; messages with other codes are
 * ignored.
 */
package com.example.examda.module.eBook.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.utils.HtmlImageGetter;
import com.example.examda.module.newQuesBank.utils.HtmlTagHandler;

class HtmlTextHandler extends Handler {
    final EB07_EBookDirMarkActivity activity;
    private final String text;
    private final TextView textView;

    HtmlTextHandler(EB07_EBookDirMarkActivity activity, String text, TextView textView) {
        this.activity = activity;
        this.text = text;
        this.textView = textView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs on the handler's looper, so the TextView is updated on that thread.
        if (msg.what == 1) {
            Spanned span = Html.fromHtml(text, new HtmlImageGetter(activity.activity, textView), new HtmlTagHandler(activity.activity, "/.233/233/eBook"));
            textView.setText(span);
        }
    }
}
