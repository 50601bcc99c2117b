/*
 * Shows a beginner guide as a tab list next to a WebView. initViews creates the empty guideItems
 * and pageItems lists and binds GuideTabAdapter to guideItems. initWebView configures the WebView
 * and registers a JavaScript bridge and a page client. Request 1 is then loaded through
 * BeginGuideHandler. injectImageClickScript makes each image in the current page pass its source
 * to the bridge when tapped.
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
import java.util.List;

public class C13_BeginGuide extends BaseActivity {
	WebView webView; 
	List guideItems,pageItems;
	GuideTabAdapter guideAdapter;
	int selectedIndex=0;
	private ListView listView;
	RequestCallback requestCallback = new BeginGuideHandler(this);
	private ProgressBar progressBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c13_begin_guide);
		showTitleById(R.string.c13_header, R.color.header_icon_title_filler, R.color.header_icon_icon_filler);
		showBackIcon(R.drawable.icon_back);
		initViews();
		initWebView();
		loader.load(1, requestCallback);
	}
	
	public void initViews(){
		guideItems = new ArrayList(); 					
		pageItems = new ArrayList(); 	
		webView = (WebView)findViewById(R.id.c13_webview);
		progressBar = (ProgressBar)findViewById(R.id.c13_progressbar);
		listView = (ListView)findViewById(R.id.c13_tab_listview);
    	// The adapter receives the guideItems list itself, so items added to that list show up as
    	// tabs once the adapter is notified.
    	guideAdapter = new GuideTabAdapter(this,guideItems,selectedIndex);
    	listView.setAdapter(guideAdapter);
    	listView.setOnItemClickListener(new GuideItemClickListener(this));
	}
	
	//初始化WebView
	public void initWebView(){
		WebSettings settings = webView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
		settings.setSupportZoom(true); // 支持缩放
		settings.setBuiltInZoomControls(false); //缩放按钮
		settings.setUseWideViewPort(true); // 使用宽视口
		settings.setJavaScriptEnabled(true); // 设置支持Javascript
		// Cached content is used whenever it exists, even if it is stale. The network is used only
		// when nothing is cached.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setAppCacheEnabled(true);
		//图片点击查看的
	    webView.addJavascriptInterface(new BeginGuideBridge(this), "imagelistner");
        webView.setBackgroundColor(Color.parseColor("#ffffff"));
		webView.setWebViewClient(new GuideWebViewClient(this));
	}
	
	/**
	 * The script binds only the img elements already in the DOM when it runs, so it must run after
	 * a page has loaded. Images added later get no handler.
	 */
	final void injectImageClickScript(){
    	webView.loadUrl("javascript:(function(){" +
           "var objs = document.getElementsByTagName(\"img\"); " +
           "for(var i=0;i<objs.length;i++)  " +
           "{" +
           "    objs[i].onclick=function()  " +
           "    {  " +
           "        window.imagelistner.openImage(this.src);  " +
           "    }  " +
           "}" +
           "})()");
	}

}
