/*
 * Shows the detail of one exam point: a title, a web-rendered body with tappable images, VIP and
 * done counters, and buttons to practise or start a new exam. onCreate takes its extras from the
 * saved state when there is one, otherwise from the intent. It builds the views and fires request
 * 1 through ExamPointCallback only when extras exist. loadContent fills the web view and registers
 * ExamPointDetailHolder as imagelistner, and injectImageClickJs makes each image tap call
 * openImage with its src. onSaveInstanceState keeps classId, sourceId and title for recreation,
 * and onResume reloads when needRefreshPoint is set.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.view.StickyScrollView;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.webView.BanDoubleClickWebView;

public class VA06_ExamPointDetailActivity extends BaseActivity{

	/**
	 * Stays -1 when the intent has no learningStatus; it is always read from the intent, even
	 * after recreation, unlike the Bundle fields.
	 */
	int learningStatus = -1;
	private Bundle extras;
	
	String sourceId, classId;
	private String title;
	
	StickyScrollView scrollView;
	private RelativeLayout bottomLayout;
	TextView vipCountView, didCountView, statusView;
	private TextView titleView;
	int vipCount, didCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_sub_detail);
		// After recreation this Bundle holds only the three keys written in onSaveInstanceState.
		extras = savedInstanceState == null? getIntent().getExtras() : savedInstanceState;
		learningStatus = getIntent().getIntExtra("learningStatus", -1);
		if(extras != null) {
			sourceId = extras.getString("sourceId");
			classId = extras.getString("classId");
			title = extras.getString("title");
			showTitle(title, Integer.valueOf(R.color.top_title_text), Integer.valueOf(R.color.top_title_background));
			showBackIcon(R.drawable.basic_back_arrow);
			initViews();
			loader.requestData(1, dataListener);
		}
	}
	
	private void initViews() {
		scrollView = (StickyScrollView) findViewById(R.id.vip_list);
		bottomLayout = (RelativeLayout) findViewById(R.id.vip_sub_detail_head_layout);
		titleView = (TextView) findViewById(R.id.description_title_text);
		// On recreation extras is the saved Bundle, so the title shown here comes back from
		// onSaveInstanceState.
		if(extras != null) {
			titleView.setText(extras.getString("title"));
		}
		vipCountView = (TextView) findViewById(R.id.vip_sub_detail_count_vip);
		didCountView = (TextView) findViewById(R.id.vip_sub_detail_count_done);
		statusView = (TextView) findViewById(R.id.vip_sub_detail_status_arrow);
		// The web view starts hidden and becomes visible only when loadContent runs.
		findViewById(R.id.webView).setVisibility(View.GONE);

		((ImageView) findViewById(R.id.vip_sub_detail_holder)).setImageDrawable(getResources().getDrawable(R.drawable.vip_detail_point));
		FrameLayout infoLayout = (FrameLayout) findViewById(R.id.vip_sub_detail_point_info);
		View diver0 = findViewById(R.id.vip_sub_detail_divider_0);
		View diver1 = findViewById(R.id.vip_sub_detail_divider_1);
		// The info block and its dividers are hidden for users with VIP status 0 or when no
		// knowledgeId extra was passed (every starter puts it as a String; "0" is a whole chapter).
		String knowledgeId = getIntent().getStringExtra("knowledgeId");
		boolean distroyArrow = appManager.getUserProfile(activity).getVipStatus() == 0 || knowledgeId == null || knowledgeId.equals("0");
		infoLayout.setVisibility(distroyArrow? View.GONE:View.VISIBLE);
		diver0.setVisibility(distroyArrow? View.GONE:View.VISIBLE);
		diver1.setVisibility(distroyArrow? View.GONE:View.VISIBLE);
		
		// Both counters come straight from the intent with 0 as default; they are not saved across
		// recreation.
		vipCount = getIntent().getIntExtra("vipCount", 0);
		didCount = getIntent().getIntExtra("didCount", 0);
		findViewById(R.id.vip_sub_detail_exercise).setOnClickListener(new ExamPointExerciseListener(this));
		findViewById(R.id.vip_sub_detail_newexam).setOnClickListener(new ExamPointNewExamListener(this));
		bottomLayout.setOnClickListener(new DetailToggleClickListener(this));
	}

	void loadContent(final String content) {
		BanDoubleClickWebView web = (BanDoubleClickWebView) findViewById(R.id.webView);
		web.setVisibility(View.VISIBLE);
		// The name given here must match window.imagelistner in the script built by
		// injectImageClickJs; renaming one side stops image taps from reaching the holder.
		web.addJavascriptInterface(new ExamPointDetailHolder(this), "imagelistner");
		web.setWebViewClient(new ExamPointWebViewClient(this));
		appManager.configureWebView(web, activity, content, 2);
	}
	
	void injectImageClickJs(WebView webView) {
		// A javascript: URL runs the script in the page currently loaded, so it must run after the
		// page's img elements exist; images added later get no click handler.
		String jsCodes = "javascript:(function(){"  
		        + "var objs = document.getElementsByTagName(\"img\"); "  
		        + "for(var i=0;i<objs.length;i++)  " 
		        + "{"  
		        + "    objs[i].onclick=function()  "  
		        + "    {  "  
		        +"        window.imagelistner.openImage(this.src);  "  
		        + "    }  "  
		        + "}"  
		        + "})()";  
		webView.loadUrl(jsCodes);
	}

	RequestCallback dataListener = new ExamPointCallback(this);
	Handler handler = new ScrollTopHandler(this);

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("classId", classId);
		outState.putString("sourceId", sourceId);
		outState.putString("title", title);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before the request, so a second resume while loading does not
		// request again.
		if(appManager.needRefreshPoint) {
			appManager.needRefreshPoint = false;
			loader.requestData(1, dataListener);
		}
	}
	
}
