/*
 * Shows a special-topic page with a title, a subtitle, typeset content and three section layouts,
 * and loads request 1 through SpecialHandler. initViews copies the ids held by NewsDetailDbHelper
 * into cachedIds and hides the share button that onCreate adds. onActivityResult passes share
 * results to the Tencent handler while a share is pending. onBackPressed opens E01_AccessActivity
 * first when the page came from a push with pushType 1 and no E03_HomeActivity is on the stack.
 */
package com.example.examda.module.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.example.examda.module.consult.utils.SpecialExpandAdapter;
import com.example.examda.module.consult.utils.TypesetTextView;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareManager;
import com.ruking.library.handler.ActivityStack;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class C18_Special extends BaseActivity {
	LinearLayout firstLayout,secondLayout,thirdLayout;
	TextView titleText,subtitleText;
	TypesetTextView contentView;
	SpecialExpandAdapter adapter;
	String text;
	LoadingDialog loadingDialog;
	List cachedIds;
	boolean loaded=false;
	RequestCallback requestCallback = new SpecialHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c18_special);
	    showTitleById(R.string.c18_header, R.color.header_icon_title_filler,R.color.header_icon_icon_filler);
	    showBackIcon(R.drawable.icon_back);
	    setRightIconButton(new ShareClickListener(this), R.drawable.icon_share);
        initViews();
		loader.load(1, requestCallback);
	}
	
	public void initViews(){
	    cachedIds = new ArrayList();
	    cachedIds.addAll(new NewsDetailDbHelper(activity).getAllIds());
		findViewById(R.id.right_imagebutton).setVisibility(View.INVISIBLE);//无分享按钮
		// A software layer draws these two views without hardware acceleration.
		findViewById(2131362155).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		findViewById(2131362156).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    titleText = (TextView)findViewById(R.id.c18_title_text);
	    subtitleText = (TextView)findViewById(R.id.c18_subtitle_text);
	    contentView = (TypesetTextView)findViewById(R.id.c18_content);
	    firstLayout = (LinearLayout)findViewById(R.id.c18_first_layout);
	    secondLayout = (LinearLayout)findViewById(R.id.c18_second_layout);
	    thirdLayout = (LinearLayout)findViewById(R.id.c18_third_layout);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The flag is reset after handling, so later results skip the share path. super runs in
		// every case.
		if(appManager.shareResultPending){
			new ShareManager().syncReviewData(activity);
		    appManager.getTencent((Context) activity).handleResult(requestCode, resultCode, data);
		    appManager.shareResultPending = false;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// A missing pushType reads as 0, so only a pushType of 1 with no home activity in
		// ActivityStack starts E01_AccessActivity. super.onBackPressed still runs afterward.
		if(!ActivityStack.getInstance().hasActivity(E03_HomeActivity.class)&&getIntent()!=null&&getIntent().getExtras()!=null&&getIntent().getExtras().getInt("pushType")==1){
			Intent msgIntent = new Intent(activity,E01_AccessActivity.class);
	    	startActivity(msgIntent);		
		}
		super.onBackPressed();
	}

}
