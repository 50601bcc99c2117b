/*
 * Web screen driven by intent extras: type picks the header style, title and url set the page, and
 * pushType controls back navigation. The cookie store is wiped on creation and on destruction.
 * Before loading, syncCookies copies the app's HTTP client cookies into the WebView cookie store
 * for the target URL, and the first load carries a Referer header. The back key steps through web
 * history before leaving. When the screen was opened from a push with no home activity on the
 * stack, the entry activity is started before it closes.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.handler.ActivityStack;
import com.ruking.library.view.webView.ProgressWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;

/**
 * 【我的】公共浏览器页面
 */
public class O04_PublicWebActivity extends BaseActivity {

	/**
	 * Set in initWebView; onKeyDown and onDestroy rely on it being assigned.
	 */
	ProgressWebView webView;
	/**
	 * Raw map of extra request headers, passed only to the initial loadUrl call.
	 */
	private Map headers;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// createInstance must run before CookieManager use on older Android; all cookies are
		// removed so nothing from an earlier page carries over.
		CookieSyncManager.createInstance(activity);
		CookieManager manager = CookieManager.getInstance();
		manager.removeSessionCookie();
		manager.removeAllCookie();

		setContentView(R.layout.layout_public_web);
		headers = new HashMap();
		headers.put("Referer", "www.examsite.example");

		// getExtras is used without a null check, so callers must always supply extras here. Types
		// 1 and 3 get the light header, type 2 adds a share button, and any other value gets the
		// blue header.
		if (getIntent().getExtras().getInt("type") == 1 || getIntent().getExtras().getInt("type") == 3) {
			showTitle(getIntent().getStringExtra("title"), R.color.whiteTitleColor, R.color.blue_background_color);
			showBackIcon(R.drawable.selector_btn_back_grey);
		} else if (getIntent().getExtras().getInt("type") == 2) {
			showTitle(getIntent().getStringExtra("title"), R.color.whiteTitleColor, R.color.blue_background_color);
			showBackIcon(R.drawable.selector_btn_back_grey);
			setRightIconButton(new WebShareClickListener(this), R.drawable.icon_2016);
		} else {
			showTitle(getIntent().getStringExtra("title"), R.color.blueTextColor, R.color.blueBackgroundColor);
			showBackIcon(R.drawable.selector_btn_back);
		}

		setGestureEnabled(false);
		initWebView();
	}

	@Override
	protected void onDestroy() {
		// Cookies are wiped again on exit, so the cookies copied into the WebView do not outlive
		// this screen.
		CookieSyncManager.createInstance(activity);
		CookieManager manager = CookieManager.getInstance();
		manager.removeSessionCookie();
		manager.removeAllCookie();
		super.onDestroy();

		webView.reload();
		webView.destroy();
		System.gc();
		System.runFinalization();
	}

	/**
	 * 将本地的Cookie同步到WebView中
	 */
	public void syncCookies(Context context, String returnUrl) {
		// For each cookie of the app's HTTP client, builds "name=value;domain=...;path=...;" and
		// sets it for returnUrl; a cookie sid=abc with domain d and path / becomes
		// "sid=abc;domain=d;path=/;". The sync call after the loop flushes everything at once.
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		List<Cookie> cookies = CrashApplication.getInstance().getHelper().getCookies();
		for (Cookie cookie : cookies) {
			String cookieString = new StringBuffer().append(cookie.getName()).append("=").append(cookie.getValue()).append(";")
					.toString();
			StringBuffer cookieStringBuffer = new StringBuffer();
			cookieStringBuffer.append(cookieString);
			cookieStringBuffer.append("domain=" + cookie.getDomain() + ";");
			cookieStringBuffer.append("path=" + cookie.getPath() + ";");
			cookieManager.setCookie(returnUrl, cookieStringBuffer.toString());
		}
		CookieSyncManager.getInstance().sync();
	}

	private void initWebView() {
		// Cookies are copied before the page is loaded so the first request already carries them.
		syncCookies(activity, getIntent().getStringExtra("url"));
		
		webView = (ProgressWebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new PublicWebChromeClient(this));

		WebSettings settings = webView.getSettings();

		settings.setAllowFileAccess(true);
		settings.setJavaScriptEnabled(true);
		settings.setUserAgentString(appManager.buildUserAgent(activity, webView));
		// Pages are never served from the HTTP cache, while DOM storage and the database stay
		// enabled.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		// A colour of 0 is fully transparent, so the layout background shows through.
		webView.setBackgroundColor(0);

		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setWebViewClient(new PublicWebViewClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"), headers);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Only the first back key-down is handled; repeat events from a held key are passed to the
		// base class.
		if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				onBackPressed();
			}
			// The back key is always consumed here, whether it stepped back in history or closed
			// the screen.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		// When pushType is 1 and no E03_HomeActivity is on the stack, E01_AccessActivity is
		// started before this screen closes.
		if (ActivityStack.getInstance().hasActivity(E03_HomeActivity.class) == false && getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().getInt("pushType") == 1) {
			startActivity(new Intent(activity, E01_AccessActivity.class));
		}
		super.onBackPressed();
	}

}
