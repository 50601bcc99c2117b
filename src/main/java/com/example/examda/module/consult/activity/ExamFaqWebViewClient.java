/*
 * Keeps every link of the FAQ article inside its web view, and after each page load asks the
 * activity to add its image tap handling.
 */
package com.example.examda.module.consult.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the FAQ article inside its web view and makes its images tappable once the page
 * has loaded.
 */
class ExamFaqWebViewClient extends WebViewClient {
	final C08_ExamFAQ_Details activity;

	ExamFaqWebViewClient(C08_ExamFAQ_Details activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the url here and returning true keeps the tapped link in this view.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Runs after every finished load, including pages reached by links, so each new page gets
		// the listener too.
		activity.injectImageListener();
	}
}
