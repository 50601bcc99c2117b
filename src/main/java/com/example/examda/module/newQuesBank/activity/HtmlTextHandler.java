/*
 * Handler that renders HTML into a TextView on message 1 and ignores every other message. It
 * parses the stored HTML with an image getter and a tag handler, both bound to the target
 * TextView, and shows the result there.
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
 * 将 HTML 内容渲染到 TextView
 */
class HtmlTextHandler extends Handler {
	private final String html;
	private final TextView textView;
	final NQ04_NewExActivity activity;

	HtmlTextHandler(NQ04_NewExActivity paramNQ04_NewExActivity,
                    String paramString, TextView paramTextView) {
		this.activity = paramNQ04_NewExActivity;
		this.html = paramString;
		this.textView = paramTextView;
	}

	public void handleMessage(Message paramMessage) {
		// A Handler built with the no-argument constructor runs on the Looper of the thread that
		// created it. That is the thread on which setText below runs.
		if (paramMessage.what == 1) {
			// Html.fromHtml calls the image getter for each img tag and the tag handler for each
			// tag it does not recognise itself.
			Spanned localSpanned = Html.fromHtml(
					this.html,
					new HtmlImageGetter(activity.activity, this.textView),
					new HtmlTagHandler(activity.activity, "/.233/233/TIKU"));
			this.textView.setText(localSpanned);
		}

	}
}
