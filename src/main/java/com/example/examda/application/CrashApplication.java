/*
 * Application startup: initialises the map SDK, initialises the push SDK only when AppPreferences
 * reports isExtEnabled, then publishes itself as the instance returned by getInstance and builds
 * the HttpCookieStore returned by getHelper. It then makes further library setup calls and passes
 * a CrashHandlerCallback bound to this application to b.a().a.
 */
package com.example.examda.application;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.example.examda.account.AppPreferences;
import com.example.examda.module.video.videolan.vlc.a_2;
import com.igexin.sdk.PushManager;
import com.ruking.library.util.http.HttpCookieStore;
import com.ruking.library.handler.b;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CrashApplication extends Application {
	/**
	 * Null until onCreate runs, so getInstance returns null to any caller before that.
	 */
	private static CrashApplication instance = null;
	private HttpCookieStore helper;
	public static CrashApplication getInstance() {
		return instance;
	}
	public HttpCookieStore getHelper() {
		return helper;
	}
	private ThreadPoolExecutor executor = new ThreadPoolExecutor(0,2,2,TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>());
	@Override
	public void onCreate() {
		super.onCreate();
		/**
		 * 使用百度地图sdk，初始化。
		 */
		SDKInitializer.initialize(this);
		if(AppPreferences.getInstance(this).isExtEnabled()){
			/**
			 * 初始化个推
			 */
			PushManager.getInstance().initialize(this);
		}
		instance = this;
		// Built after instance is set, so getHelper returns null before onCreate.
		helper = new HttpCookieStore(instance);
		a_2.a();
        com.example.examda.module.video.videolan.vlc.a.a.a.a(this);
		b.a().a(new com.example.examda.application.CrashHandlerCallback(this));
		 
	}
}
