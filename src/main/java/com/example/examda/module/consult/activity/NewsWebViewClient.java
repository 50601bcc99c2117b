/*
 * Keeps the detail WebView on its article: each link it would follow opens in C04_Html instead.
 * Each finished page load fills the data, runs the image-click injection and reveals a view.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsWebViewClient extends WebViewClient {
	final C20_NewsDetails activity;

	NewsWebViewClient(C20_NewsDetails c20_newsdetails) {
		super();
		activity = c20_newsdetails;
	}

	public boolean shouldOverrideUrlLoading(WebView webview, String s) {
		Intent intent = new Intent(activity.activity, C04_Html.class);
		intent.putExtra("url", s);
		activity.startActivity(intent);
		// Returning true stops the WebView from loading the URL itself.
		return true;
	}

	public void onPageFinished(WebView webview, String s) {
		super.onPageFinished(webview, s);
		activity.fillData();
		activity.injectImageClickScript();
		activity.findViewById(2131362170).setVisibility(0);
	}
}
