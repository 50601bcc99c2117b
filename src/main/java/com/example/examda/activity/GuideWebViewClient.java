/*
 * WebViewClient for the guide fragment's page.
 */
package com.example.examda.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the guide page's links inside its own WebView.
 */
class GuideWebViewClient extends WebViewClient {
	final WebGuideFragment fragment;

	GuideWebViewClient(WebGuideFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true after loadUrl tells the WebView the link was handled here, so no other
		// app opens it.
		return true;
	}
}
