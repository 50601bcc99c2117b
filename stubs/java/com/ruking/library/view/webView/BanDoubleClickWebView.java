package com.ruking.library.view.webView;

// Stands in for com.ruking.library.view.webView.BanDoubleClickWebView (outside library): a web
// view on which a second tap within the double-tap time does not zoom the page.

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class BanDoubleClickWebView extends WebView {

	private long lastDown;

	public BanDoubleClickWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			long last = lastDown;
			lastDown = ev.getEventTime();
			if (ev.getEventTime() - last < 300) return true;
		}
		return super.onTouchEvent(ev);
	}
}
