/*
 * Keeps links inside the page's web view and records each tapped url on the activity before
 * loading it.
 */
package com.example.examda.module.consult.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the page's web view and remembers the url loaded last, which the reload
 * button loads again.
 */
class HtmlWebViewClient extends WebViewClient {
	final C04_Html outer;

	HtmlWebViewClient(C04_Html html) {
		this.outer = html;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The url is stored before loading, so outer.url holds the last link tapped even if that
		// load fails.
		outer.url = url;
		view.loadUrl(url);
		return true;
	}
}
