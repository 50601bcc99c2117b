/*
 * Lets the user choose one of three gender options. The gender field holds the current choice,
 * starting from the profile value. Each of the three row listeners is built with this activity,
 * and selectGender updates the field and the check marks together. The title's right button is
 * wired to SaveGenderListener, and task is a SetGenderTask. The screen closes with a toast when
 * what is 2 and the profile is empty.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

public class O11_SetGenderActivity extends BaseActivity{
	
	TextView maleLabel, femaleLabel;
	
	ImageView maleCheck, femaleCheck, unknownCheck;
	
	/**
	 * Uses the same codes as selectGender. A value such as 2, or any value other than 0 or 1,
	 * counts as the third option.
	 */
	int gender;
	
	LoadingDialog loadingDialog;
	
	RequestCallback task = new SetGenderTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903341);
		showTitle(getString(2131165417), 2131296319, 2131296318);
		showBackIcon(2130837612);
		setRightTextButton(new SaveGenderListener(this), getString(2131165340), 2131296317);
		
		// initViews must run before initData, because selectGender changes check views that
		// initViews looks up.
		initViews();
		initData();
	}
	
	@Override
	protected void onAttachContext(Context context, int what) {
		switch(what){
		case 2: 
			if(appManager.isUserProfileEmpty(activity)){
				ToastUtil.show(activity, 2131165324);
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	private void initData(){
		gender = appManager.getUserProfile(activity).getGender();
		selectGender(gender);
	}
	
	// 0 = 保密, 1 = 男, 其余 = 女
	final void selectGender(int aGender){
		// Storing the value first keeps the field in step with the visible check mark. INVISIBLE
		// hides the other marks but keeps their space, so rows do not shift.
		gender = aGender;
		
		if(gender == 0){
			maleCheck.setVisibility(View.INVISIBLE);
			femaleCheck.setVisibility(View.INVISIBLE);
			unknownCheck.setVisibility(View.VISIBLE);
		}else if(gender == 1){
			maleCheck.setVisibility(View.VISIBLE);
			femaleCheck.setVisibility(View.INVISIBLE);
			unknownCheck.setVisibility(View.INVISIBLE);
		}else{
			maleCheck.setVisibility(View.INVISIBLE);
			femaleCheck.setVisibility(View.VISIBLE);
			unknownCheck.setVisibility(View.INVISIBLE);
		}
	}
	
	private void initViews(){
		maleLabel = (TextView) findViewById(R.id.user_center_gender_set_male);
		femaleLabel = (TextView) findViewById(R.id.user_center_gender_set_female);
		
		maleCheck = (ImageView) findViewById(R.id.user_center_gender_check_male);
		femaleCheck = (ImageView) findViewById(R.id.user_center_gender_check_female);
		unknownCheck = (ImageView) findViewById(R.id.user_center_gender_check_unknown);
		
		findViewById(R.id.user_center_gender_container_male).setOnClickListener(new GenderMaleListener(this));
		findViewById(R.id.user_center_gender_container_female).setOnClickListener(new GenderFemaleListener(this));
		findViewById(R.id.user_center_gender_container_secret).setOnClickListener(new GenderUnknownListener(this));
	}
}
