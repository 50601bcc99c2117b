/*
 * Registration screen that works in two stages: phone number plus verification code, then password
 * plus confirmation. Each stage has one text watcher instance shared by its two fields, and the
 * package-visible update methods switch the stage's buttons between an enabled orange look and a
 * disabled grey look. Button clicks are handled by separate listener classes that receive this
 * activity. Requests go through the single callback created at construction. While register_panel
 * is visible, the back key asks for confirmation instead of closing.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.AppPathProvider;

/**
 * 【我的】用户注册页面
 */
public class O02_UserRegisterActivity extends BaseActivity {

	/** 手机号 */
	EditText phoneInput;
	/** 验证码 */
	EditText codeInput;
	/** 密码 */
	EditText passwordInput;
	/** 确认密码 */
	EditText confirmInput;
	/** 获取验证码计时器 */
	RegisterCountDownTimer countDownTimer;
	LoadingDialog loadingDialog;
	RequestCallback callback;

	{
		// Created in the instance initializer, so the callback is ready before onCreate and shared
		// by all requests.
		callback = new RegisterTaskCallback(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_user_register);
		showTitleById(R.string.viewheader_register, R.color.blueTextColor, R.color.blueBackgroundColor);
		showBackIcon(R.drawable.selector_btn_back);
		initViews();
	}

	private void initViews() {
		// The timer is built before any listener is attached, so click handlers never find it
		// null.
		countDownTimer = new RegisterCountDownTimer(this, 60000, 1000);
		RegisterFirstTextWatcher firstWatcher = new RegisterFirstTextWatcher(this);
		RegisterSecondTextWatcher secondWatcher = new RegisterSecondTextWatcher(this);
		phoneInput = (EditText) findViewById(R.id.register_phone);
		codeInput = (EditText) findViewById(R.id.register_code);
		passwordInput = (EditText) findViewById(R.id.register_password);
		confirmInput = (EditText) findViewById(R.id.register_confirm);
		// One watcher instance serves both phone and code, so an edit to either field goes to the
		// same object.
		phoneInput.addTextChangedListener(firstWatcher);
		codeInput.addTextChangedListener(firstWatcher);
		passwordInput.addTextChangedListener(secondWatcher);
		confirmInput.addTextChangedListener(secondWatcher);

		// Sets the starting states before any typing: with empty fields the send-code and submit
		// buttons are disabled, while next starts enabled.
		updateSendCodeButton();
		updateSubmitButton();
		setNextButtonState(true);

		findViewById(R.id.register_send_code).setOnClickListener(new RegisterShowPanelClickListener(this));
		findViewById(R.id.register_submit).setOnClickListener(new RegisterConfirmClickListener(this));
		findViewById(R.id.register_next).setOnClickListener(new RegisterNextClickListener(this));
		// One listener instance handles both agreement links.
		ServiceAgreementClickListener serviceAgreementListener = new ServiceAgreementClickListener(this);
		findViewById(R.id.service_agreement_1).setOnClickListener(serviceAgreementListener);
		findViewById(R.id.service_agreement_2).setOnClickListener(serviceAgreementListener);
	}

	@Override
	public void onBackPressed() {
		// A visible panel means registration is under way; a confirm dialog handled by
		// CloseClickListener2 is shown instead of finishing, and the cancel action has no
		// listener.
		if (findViewById(R.id.register_panel).getVisibility() == View.VISIBLE) {
			ConfirmDialog2.show(activity, R.string.dialog_title_1, getString(R.string.prompt_dialog_register),
					R.string.dialog_confirm, R.string.dialog_cancel, new CloseClickListener2(this), null);
		} else {
			finish();
		}
	}

	/**
	 * true makes the button clickable and orange; false makes it unclickable and grey.
	 */
	final void setNextButtonState(boolean state) {
		Button button = (Button) findViewById(R.id.register_next);
		if (state == true) {
			button.setClickable(true);
			button.setBackgroundColor(getResources().getColor(R.color.orangeColor));
			button.setTextColor(getResources().getColor(R.color.whiteTextColor));
		} else {
			button.setClickable(false);
			button.setBackgroundColor(getResources().getColor(R.color.greyColor));
			button.setTextColor(getResources().getColor(R.color.blackColor));
		}
	}

	// 文本框值改变时
	final void updateSendCodeButton() {
		Button button = (Button) findViewById(R.id.register_send_code);
		// The phone text is trimmed before the isPhoneNumber check, and the code needs at least 4
		// characters; a valid phone with a 3-character code stays grey and unclickable.
		if (new AppPathProvider().isPhoneNumber(phoneInput.getText().toString().trim()) && codeInput.length() >= 4) {
			button.setClickable(true);
			button.setBackgroundColor(getResources().getColor(R.color.orangeColor));
			button.setTextColor(getResources().getColor(R.color.whiteTextColor));
		} else {
			button.setClickable(false);
			button.setBackgroundColor(getResources().getColor(R.color.greyColor));
			button.setTextColor(getResources().getColor(R.color.blackColor));
		}
	}

	final void updateSubmitButton() {
		Button button = (Button) findViewById(R.id.register_submit);
		// Both fields need at least 6 characters; whether they match is not checked here.
		if (passwordInput.length() >= 6 && confirmInput.length() >= 6) {
			button.setClickable(true);
			button.setBackgroundColor(getResources().getColor(R.color.orangeColor));
			button.setTextColor(getResources().getColor(R.color.whiteTextColor));
		} else {
			button.setClickable(false);
			button.setBackgroundColor(getResources().getColor(R.color.greyColor));
			button.setTextColor(getResources().getColor(R.color.blackColor));
		}
	}

}
