/*
 * News detail screen for the item whose id arrives in the "id" extra. onCreate first runs
 * initView, which binds views and listeners and passes request 1 to loader with NewsHandler as
 * callback. It then runs initWebView to configure the web view. fillData builds the course header
 * from the first topItems entry and one row per relatedItems entry. injectImageClickScript links
 * page images to the NewsDetailsRef bridge registered as "imagelistner". onActivityResult turns
 * returned "edittext" text into request 2, and onBackPressed may open E01_AccessActivity on the
 * way out.
 */
package com.example.examda.module.consult.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.model.NewsDetail;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareManager;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.handler.ActivityStack;
import com.ruking.library.handler.ImageLoader;
import com.ruking.library.view.animation.AnimationButton;
import com.ruking.library.view.webView.ProgressWebView;

import java.util.ArrayList;
import java.util.List;

public class C20_NewsDetails extends BaseActivity {
	private TextView titleView;
	private TextView authorView;
	private TextView countView;
	private LinearLayout topContainer;
	private LinearLayout headerLayout;
	private ImageView avatarView;
	TextView sourceView;

	AnimationButton shareButton;
	AnimationButton commentButton;
	ProgressWebView webView;
	LinearLayout relatedContainer;
	TextView dateView;
	LoadingDialog loadingDialog;

	/**
	 * Read from the "id" extra in initView, so the launching intent must carry an extras bundle.
	 */
	String newsId;
	String title = "";
	String summary = "";
	String source = "";
	String shareUrl = "";
	String html = "";
	String picPath = "";
	/**
	 * Holds the "edittext" value from the last RESULT_OK reply that carried one.
	 */
	String inputText = "";
	String imageUrl = "";
	int pageIndex = 0;
	boolean loaded = false;
	RequestCallback eventListener = new NewsHandler(this);
	/**
	 * Both lists are created empty in initView and read by fillData.
	 */
	List relatedItems;
	List topItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_c03_news);
		showBackIcon(R.drawable.selector_btn_back);

		initView();

		initWebView();
	}

	/** init page views */
	public void initView() {
		relatedItems = new ArrayList();
		topItems = new ArrayList();
		Bundle extras = getIntent().getExtras();
		newsId = extras.getString("id");


		if (Build.VERSION.SDK_INT > 9) {
			findViewById(R.id.nestedScrollView).setLayerType(1, null);
			findViewById(R.id.contentLayout).setLayerType(1, null);

		}

		findViewById(R.id.download).setVisibility(View.GONE);
		shareButton = (AnimationButton) findViewById(R.id.praiseButton);
		topContainer = (LinearLayout) findViewById(R.id.topContainer);
		headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
		commentButton = (AnimationButton) findViewById(2131362169);
		titleView = (TextView) findViewById(R.id.titleView);
		authorView = (TextView) findViewById(R.id.authorView);
		countView = (TextView) findViewById(R.id.countView);
		avatarView = (ImageView) findViewById(R.id.avatarView);
		relatedContainer = (LinearLayout) findViewById(R.id.relatedView);
		sourceView = (TextView) findViewById(R.id.sourceView);
		dateView = (TextView) findViewById(R.id.dateView);
		// The comment button starts at a count of zero followed by the talk string.
		commentButton.setText("0" + getResources().getString(R.string.talk));
		webView = (ProgressWebView) findViewById(2131362171);
		findViewById(R.id.goHome).setOnClickListener(
				new BackClickListener2(this));
		commentButton.setOnClickListener(new CommentsClickListener(this));

		findViewById(R.id.commentEdit).setOnClickListener(
				new LoginCheckClickListener(this));
		findViewById(R.id.lyShareBtn).setOnClickListener(
				new ShareClickListener2(this));
		findViewById(R.id.lyCollectBtn).setOnClickListener(new CollectClickListener(this));
		findViewById(R.id.praiseButton).setOnClickListener(
				new PraiseClickListener(this));
		loader.load(1, eventListener);
	}

	@Override
	protected void onActivityResult(int arg0, int resultCode, Intent data) {
		// When appManager.loginRequired is set, review data is synced and the result is forwarded
		// to the Tencent instance. Clearing the flag afterwards keeps later results off this path.
		if (appManager.loginRequired) {
			new ShareManager().syncReviewData(activity);
			appManager.getTencent((Context) activity).onActivityResult(arg0, resultCode, data);
			appManager.loginRequired = false;
		}
		super.onActivityResult(arg0, resultCode, data);

		if (resultCode == Activity.RESULT_OK && data != null
				&& data.getStringExtra("edittext") != null) {
			// Only a RESULT_OK reply carrying an "edittext" extra is read; other replies are ignored.
			inputText = data.getStringExtra("edittext");
			// The reply is stored first, so inputText already holds it when request 2 is issued.
			loader.load(2, eventListener);
		}
	}

	/** init web view(support js and H5) */
	public void initWebView() {

		WebSettings settings = webView.getSettings();
		webView.getSettings().setUserAgentString(appManager.buildUserAgent(activity, webView));
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// JavaScript must stay enabled for injectImageClickScript and the imagelistner bridge to
		// run.
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setNeedInitialFocus(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setVerticalScrollBarEnabled(false);
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setHorizontalScrollbarOverlay(false);
		// Colour 0 has zero alpha, so the web view background is transparent.
		webView.setBackgroundColor(0);

		settings.setUseWideViewPort(true);
		// LOAD_CACHE_ELSE_NETWORK serves cached copies even when they have expired and goes to the
		// network only for missing ones, so a cached page is not refetched.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setAppCacheEnabled(true);

		String cacheDirPath = getFilesDir().getAbsolutePath()
				+ "APP_CACAHE_DIRNAME";
		settings.setDatabasePath(cacheDirPath);
		settings.setAppCachePath(cacheDirPath);

		// This name must match window.imagelistner in injectImageClickScript; renaming only one
		// side stops image clicks from reaching NewsDetailsRef.
		webView.addJavascriptInterface(new NewsDetailsRef(this), "imagelistner");
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setWebViewClient(new NewsWebViewClient(this));

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int mDensity = metrics.densityDpi;

		// Only 120, 160 and 240 dpi are mapped, to CLOSE, MEDIUM and FAR; any other density keeps
		// the WebView's default zoom.
		if (mDensity == 120) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		} else if (mDensity == 160) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		} else if (mDensity == 240) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		}
	}

	/**
	 * Sets onclick only on the img elements present when the script runs, each passing its src to
	 * imagelistner.openImage. Images added later get no handler, so this must be called after the
	 * page content is in place.
	 */
	final void injectImageClickScript() {
		webView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{    "
				+ "objs[i].onclick=function()      {          "
				+ "window.imagelistner.openImage(this.src);      }  }" + "})()");
	}

	final void fillData() {
		// Only the first topItems entry fills the header; with an empty list the header is left as
		// the layout defines it.
		if (topItems.size() > 0) {
			headerLayout.setVisibility(View.VISIBLE);
			titleView.setText(((NewsDetail) topItems.get(0)).getMyClassName());
			authorView.setText(((NewsDetail) topItems.get(0)).getTeacher());
			countView.setText(((NewsDetail) topItems.get(0)).getCourseNum()
					+ "人在学习");
			// The cover is loaded through ImageLoader into avatarView, keyed by the class id, with
			// a CONSULT cache folder and the default picture drawable.
			ImageLoader.getImageLoader().loadImageCache2SD(
					((NewsDetail) topItems.get(0)).getCoverpic(),
					((NewsDetail) topItems.get(0)).getMyClassId(),
					"/.exambase/exambase/CONSULT", avatarView, 0x808081,
					Integer.valueOf(R.drawable.bg_defaultpic_pic));
			findViewById(R.id.lyRightBtn).setOnClickListener(
					new CourseEntryClickListener(this));
		}
		// Clearing first lets fillData run again without duplicating rows; the related-item rows
		// are added to topContainer.
		topContainer.removeAllViews();
		if (relatedItems.size() > 0) {
			findViewById(R.id.wzxg).setVisibility(View.VISIBLE);
			for (int i = 0; i < relatedItems.size(); i++) {
				View row = LayoutInflater.from(activity).inflate(
						R.layout.item_c03_news_item, null);
				TextView title = (TextView) row.findViewById(2131362146);
				TextView date = (TextView) row.findViewById(R.id.timeView);
				title.setText(((NewsDetail) relatedItems.get(i)).getTitle());

				// A date of 10 or more characters is cut to its first 10 and joined to the
				// subtitle by two tabs. For example, a 19-character value shows characters 0–9 and
				// then the subtitle. Shorter or empty dates show the subtitle alone.
				if (!((NewsDetail) relatedItems.get(i)).getAddDate().equals("")
						&& ((NewsDetail) relatedItems.get(i)).getAddDate()
								.length() >= 10) {
					date.setText(((NewsDetail) relatedItems.get(i)).getAddDate()
							.substring(0, 10)
							+ "\t\t"
							+ ((NewsDetail) relatedItems.get(i)).getSubTitle());
				} else {
					date.setText(((NewsDetail) relatedItems.get(i))
							.getSubTitle());
				}
				// The listener receives this row's index into relatedItems.
				row.setOnClickListener(new NewsItemClickListener2(this, i));
				topContainer.addView(row);
			}
		}

	}

	@Override
	public void onBackPressed() {
		// The page is reloaded before leaving, and super.onBackPressed runs last on every path.
		webView.reload();
		// When pushType is 1 and no E03_HomeActivity is on ActivityStack, E01_AccessActivity is
		// started before this screen closes.
		if (!ActivityStack.getInstance().contains(E03_HomeActivity.class) && getIntent() != null
				&& getIntent().getExtras() != null
				&& getIntent().getExtras().getInt("pushType") == 1) {
			startActivity(new Intent(activity, E01_AccessActivity.class));
		}
		super.onBackPressed();
	}

}
