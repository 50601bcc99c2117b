/*
 * Keeps every link of the guide page inside its web view, and after each page load asks the guide
 * screen to inject its image click script.
 */
package com.example.examda.module.consult.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the guide page inside its web view and makes its images tappable once the page
 * has loaded.
 */
class GuideWebViewClient extends WebViewClient {
	final C13_BeginGuide outer;

	GuideWebViewClient(C13_BeginGuide guide) {
		this.outer = guide;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// This runs after super, once the page has finished loading, so the script is added to the
		// finished page, and it runs again for every later page.
		outer.injectImageClickScript();
	}
}
