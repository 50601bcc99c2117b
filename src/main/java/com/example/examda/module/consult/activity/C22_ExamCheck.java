/*
 * Exam news check screen that pairs a list with a web view. onCreate binds both in initList and
 * configures the web view in initWebView. Only then does it pass request 1 to loader with
 * ExamCheckTask, so the adapter, listeners and settings already exist when the request is issued.
 * The web view runs JavaScript and loads without cache. It uses WebProgressClient as its chrome
 * client and OnSecondClickListener as its view client.
 */
package com.example.examda.module.consult.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class C22_ExamCheck extends BaseActivity {
	
	/** 布局控件*/
	WebView webView;
	ProgressBar progressBar;
	private ListView listView;
	/** 数据和类的实例变量*/
	List items;
	ExamCheckAdapter adapter;
	RequestCallback eventListener = new ExamCheckTask(this);
	Map headers;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_c06_examcheck);
		showTitleById(R.string.exam_news_check, R.color.maincolor,
				R.color.white);
		showBackIcon(R.drawable.selector_btn_back);
		initList();
		initWebView();
		loader.load(1, eventListener);
	}

	/** 初始化界面 */
	public void initList() {
		// The list and web view are bound here, so initWebView must run after this method.
		items = new ArrayList();
		webView = (WebView) findViewById(2131362194);
		progressBar = (ProgressBar) findViewById(R.id.goHomeProgressBar);
		listView = (ListView) findViewById(2131362191);
		adapter = new ExamCheckAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExamCheckItemClickListener(this));
	}

	/** init web view(support js and H5) */
	public void initWebView() {
		webView.getSettings().setUserAgentString(
				appManager.buildUserAgent(activity, webView));
		WebSettings settings = webView.getSettings();
		settings.setAllowFileAccess(true);
		settings.setJavaScriptEnabled(true);
		settings.setUserAgentString(appManager.buildUserAgent(activity, webView));
		// LOAD_NO_CACHE sends every load to the network, unlike the cache-first news detail
		// screen.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		webView.setBackgroundColor(0);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		// The Referer entry is kept in the package-visible headers field; it is not applied to the
		// web settings here.
		headers = new HashMap();
		headers.put("Referer", "http://www.exambase.example");
		webView.setWebChromeClient(new WebProgressClient(this));
		webView.setWebViewClient(new OnSecondClickListener(this));
		// This later call replaces the transparent background set above, so the view ends up
		// #f6f6f6.
		webView.setBackgroundColor(Color.parseColor("#f6f6f6"));
	}

}
