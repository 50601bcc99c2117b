/*
 * Renders the stored HTML string into the stored TextView when the handler receives a message
 * whose what is 1. Images and custom tags are resolved by helpers rooted at the eBook cache
 * directory. The no-argument Handler constructor binds it to the creating thread's looper, so
 * parsing runs on that thread.
 */
package com.example.examda.module.eBook.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.utils.HtmlImageGetter;
import com.example.examda.module.newQuesBank.utils.HtmlTagHandler;

class HtmlTextHandler2 extends Handler {
		
	final EB03_EbookNewReadActivity activity;

	private final String html;
	private final TextView textView;
	
	HtmlTextHandler2(final EB03_EbookNewReadActivity activity, final String html, final TextView textView) {	
		this.activity = activity;
		this.html = html;
		this.textView = textView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Messages with any other code are ignored.
		if (msg.what == 1) {
			Spanned spanned = Html.fromHtml(html, 
				new HtmlImageGetter(activity.mContext, textView, "/.examapp/examapp/eBook"), 
				new HtmlTagHandler(activity.mContext, "/.examapp/examapp/eBook"));
			textView.setText(spanned);
		}
	}	
}
