/*
 * Routes every link of the exam check page back into the same web view, passing the activity's
 * headers map with each request.
 */
package com.example.examda.module.consult.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the exam check page inside its web view, loading each with the screen's Referer
 * header.
 */
class OnSecondClickListener extends WebViewClient {
	final C22_ExamCheck owner;

	OnSecondClickListener(C22_ExamCheck owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Without these headers, pages reached by links would be requested with only the web
		// view's default headers.
		view.loadUrl(url, owner.headers);
		return true;
	}
}
