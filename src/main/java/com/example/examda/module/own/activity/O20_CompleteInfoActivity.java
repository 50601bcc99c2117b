/*
 * Shows the complete-user-info form with an account tab and a phone tab. initViews hides the tab
 * switcher when the stored profile is already complete, shows the panel matching selectedTab,
 * prefills the nickname from the login name and wires watchers and clicks to helper classes. The
 * clear icon follows whether the nickname has text, and the submit button goes through
 * SubmitClick.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

/**
 * 完善用户信息
 */
public class O20_CompleteInfoActivity extends BaseActivity {

	EditText nicknameEdit, ageEdit, phoneEdit, emailEdit, addressEdit;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m7_complete_info);

		initViews();
	}

	private void initViews() {
		showTitle(getString(R.string.title_complete_info), 2131296319, 2131296318);
		showBackIcon(R.drawable.common_back);

		// 默认为帐号页
		if (!appManager.isUserProfileEmpty(activity)) {
			// Without a stored profile the segment keeps its visibility from the layout.
			boolean profileComplete = appManager.getUserProfile(activity).isProfileComplete();
			((RadioGroup)findViewById(R.id.segment)).setVisibility(profileComplete ? View.GONE : View.VISIBLE);
		}
		findViewById(R.id.account_segment).setOnClickListener(new ShowAccountTabClick(this));
		findViewById(R.id.phone_segment).setOnClickListener(new ShowPhoneTabClick(this));

		// selectedTab starts at 0, so the account panel shows first; only 0 and 1 show a panel,
		// any other value hides both.
		findViewById(R.id.account_panel).setVisibility(selectedTab == 0 ? View.VISIBLE : View.GONE);
		findViewById(R.id.phone_panel).setVisibility(selectedTab == 1 ? View.VISIBLE : View.GONE);
		nicknameEdit = (EditText)findViewById(R.id.sina_nickname);
		ageEdit = (EditText)findViewById(R.id.sina_age);
		phoneEdit = (EditText)findViewById(R.id.sina_phone);
		addressEdit = (EditText)findViewById(R.id.sina_address);
		emailEdit = (EditText)findViewById(R.id.sina_email);

		if (!appManager.isUserProfileEmpty(activity)) {
			String title = appManager.getUserProfile(activity).getLoginName();
			nicknameEdit.setText(title);
			// Puts the cursor after the prefilled name; getLoginName must not return null, since
			// its length is read.
			nicknameEdit.setSelection(title.length());
		}

		// clear text
		final ImageView clear = (ImageView)findViewById(R.id.clear_text);
		String textString = "";
		// A null or empty nickname counts as empty text, so the clear icon starts hidden until
		// something is typed or prefilled.
		if (nicknameEdit.getText() != null && nicknameEdit.getText().length() > 0) {
			textString = nicknameEdit.getText().toString();
		}
		clear.setVisibility(textString.length() > 0 ? View.VISIBLE : View.GONE);
		nicknameEdit.addTextChangedListener(new ClearButtonWatcher2(this, clear));
		emailEdit.addTextChangedListener(new ClearOnEmptyWatcher(this));
		clear.setOnClickListener(new ClearTextClick(this, clear));

		// listeners
		findViewById(2131363560).setOnClickListener(new SubmitClick(this));
	}

	// 当前选中的tab
	int selectedTab = 0;

	/**
	 * Request callback built with the activity and held for its lifetime.
	 */
	RequestCallback updateCallback = new CompleteInfoListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
		System.runFinalization();
	}
}
