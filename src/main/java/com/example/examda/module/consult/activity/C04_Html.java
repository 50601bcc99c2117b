/*
 * Shows a web page in a WebView, taking either a URL or a raw HTML string from the launching
 * intent. onCreate wires the back and reload buttons, configures the WebView with a custom user
 * agent and helper clients, then picks the load path, keeping whatever was loaded in url.
 */
package com.example.examda.module.consult.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

public class C04_Html extends BaseActivity {

	WebView webView;

	ProgressBar progressBar;

	// 当前加载的url或html内容
	String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c10_activity_html);
		setGestureEnabled(false);
		// initViews must run before setupWebView, which dereferences webView.
		initViews();
		setupWebView();
		// A non-null url extra wins; otherwise the content extra is rendered as HTML, so url then
		// holds markup rather than an address.
		if (getIntent().getStringExtra("url") != null) {
			url = getIntent().getStringExtra("url");
			webView.loadUrl(url);
		} else {
			url = getIntent().getStringExtra("content");
			// Data is loaded against the given base URL with an explicit utf-8 encoding and an
			// empty history URL.
			webView.loadDataWithBaseURL("fake://not/needed", url, "text/html",
					"utf-8", "");
		}
	}

	public void initViews() {
		webView = (WebView) findViewById(R.id.c10_webView);
		progressBar = (ProgressBar) findViewById(R.id.c10_progressBar);
		// 返回按钮
		findViewById(R.id.c10_back).setOnClickListener(
				new BackClickListener(this));
		// 刷新按钮
		findViewById(R.id.c10_reload).setOnClickListener(new HtmlReloadListener(this));
	}

	public void setupWebView() {
		webView.getSettings().setUserAgentString(
				appManager.buildUserAgent(activity, webView));
		WebSettings webSettings = webView.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(false);
		// 适应屏幕
		webSettings.setUseWideViewPort(true);
		webSettings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new HtmlProgressChromeClient(this));
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.setBackgroundColor(Color.parseColor("#f6f6f6"));
	}

}
