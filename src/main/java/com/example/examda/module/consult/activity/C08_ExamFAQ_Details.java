/*
 * Shows one FAQ article, with the title taken from the title extra and the body loaded from the
 * url extra into a WebView. setupWebView turns on script, DOM storage and cache-first loading,
 * hides the scrollbars, and exposes an ExamFaqDetailsHolder to page script as imagelistner.
 * injectImageListener then runs script that makes every image call openImage on that object with
 * its src.
 */
package com.example.examda.module.consult.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.consult.utils.TypesetTextView;

public class C08_ExamFAQ_Details extends BaseActivity {

	private TypesetTextView titleView;

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c08_activity_examfaq_details);
		showTitleById(R.string.vexamfaq, 2131296319, 2131296318);
		showBackIcon(R.drawable.back);
		initViews();
		// setupWebView both configures the WebView and starts the load, so it runs after initViews
		// has found the view.
		setupWebView();
	}

	public void initViews() {
		titleView = (TypesetTextView) findViewById(R.id.c08_title);
		webView = (WebView) findViewById(R.id.c08_webview);
		// 文章标题
		titleView.setText(getIntent().getStringExtra("title"));
	}

	public void setupWebView() {
		// 替换Android版本的UA
		webView.getSettings().setUserAgentString(
				appManager.buildUserAgent(activity, webView));
		WebSettings webSettings = webView.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(false);
		// 理论上是否适应屏幕，大多数用不到这个属性，因为网站多适应屏幕了
		// 启用支持javascript
		webSettings.setUseWideViewPort(true);
		webSettings.setJavaScriptEnabled(true);
		// A cached copy is used whenever one exists, even an expired one; the network is used only
		// when none is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
		// 开启DOM storage API 功能
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCacheEnabled(true);
		// 去掉滚动条
		webView.setVerticalScrollBarEnabled(false);
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setHorizontalScrollbarOverlay(false);
		// The name imagelistner must match the one the injected script calls exactly.
		webView.addJavascriptInterface(new ExamFaqDetailsHolder(this),
				"imagelistner");
		webView.setBackgroundColor(Color.parseColor("#ffffff"));
		webView.setWebChromeClient(new WebChromeClient());
		// 设置WebView
		webView.setWebViewClient(new ExamFaqWebViewClient(this));
		// The load starts last, after both clients are set, so they see its events.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	/**
	 * 添加图片点击事件
	 */
	final void injectImageListener() {
		// Only img elements present when this runs get the handler, so it must run after the page
		// has loaded its images.
		webView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++) " + " {"
				+ "    objs[i].onclick=function() " + "     { "
				+ "         window.imagelistner.openImage(this.src);" + "      }"
				+ "  }" + "})()");
	}

}
