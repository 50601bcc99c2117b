package com.ruking.library.view.webView;

// Stands in for com.ruking.library.view.webView.ProgressWebView (outside library): a web view with
// a thin progress bar along its top while a page loads.

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {

	private final ProgressBar bar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
		setWebChromeClient(new WebChromeClient());
	}

	@Override
	public void setWebChromeClient(final WebChromeClient client) {
		super.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				bar.setProgress(progress);
				bar.setVisibility(progress >= 100 ? GONE : VISIBLE);
				client.onProgressChanged(view, progress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				client.onReceivedTitle(view, title);
			}
		});
	}
}
