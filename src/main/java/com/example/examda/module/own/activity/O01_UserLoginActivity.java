/*
 * Login screen that closes itself at once when a user profile already exists, and otherwise
 * refills the account and password fields from saved preferences. Text watchers and click
 * listeners built in initViews call back into this activity's package-visible fields and
 * updateLoginButton. Every login request goes through the shared loader with the single callback
 * created when the instance is built. Because initViews runs on every onResume, the profile check
 * and the field refill happen each time the screen returns, not only when it is created.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

/**
 * 【我的】用户登录页面
 */
public class O01_UserLoginActivity extends BaseActivity {

	/** 待处理的登录请求（1192993 / 1192994） */
	int pendingRequest = 0;
	/** 微博 */
	com.sina.weibo.sdk.a.a.a ssoHandler;
	/** 账号 */
	EditText accountInput;
	/** 密码 */
	EditText passwordInput;
	String cachedAccount;
	String cachedPassword;
	String cachedToken;
	LoadingDialog loadingDialog;
	RequestCallback callback;

	{
		// Built in the instance initializer, so the callback exists before onCreate and every
		// request reuses this one object.
		callback = new LoginTaskCallback(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_user_login);
		showTitleIcon(R.drawable.logo_2016, R.color.blueTextColor);
		showBackIcon(R.drawable.selector_btn_back);
	}

	@Override
	protected void onResume() {
		// initViews runs before super.onResume, so a user who logged in elsewhere is finished
		// before the base resume logic runs.
		initViews();
		super.onResume();
	}

	private void initViews() {
		// A non-empty profile means a login already exists; the early return skips all view setup.
		if (appManager.isUserProfileEmpty(activity) == false) {
			finish();
			return;
		}
		accountInput = (EditText) findViewById(R.id.editText1);
		passwordInput = (EditText) findViewById(R.id.editText2);
		// Cleared first, so the password is only refilled when the saved login type is the account
		// type.
		passwordInput.setText("");
		AppPreferences preferences = AppPreferences.getInstance(activity);
		if (preferences.getLoginUserType().equals("ZHANGHAO")) {
			accountInput.setText(preferences.getLoginUser());
			accountInput.setSelection(accountInput.length());
			// The stored password is looked up with the account text as the preference key, so
			// each remembered account has its own entry.
			passwordInput.setText(preferences.getStringByKey(accountInput.getText().toString()));
		}
		updateLoginButton();
		accountInput.addTextChangedListener(new LoginTextWatcher(this));
		passwordInput.addTextChangedListener(new LoginTextWatcher2(this));

		findViewById(R.id.textView1).setOnClickListener(new LoginRegisterClickListener(this));
		findViewById(R.id.button1).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.textView2).setOnClickListener(new ForgotPasswordClickListener(this));
		findViewById(R.id.imageView4).setOnClickListener(new WeiboLoginClickListener(this));
		findViewById(R.id.imageView6).setOnClickListener(new WeChatLoginClickListener(this));
		findViewById(R.id.imageView5).setOnClickListener(new QqLoginClickListener(this));

		// A pending value of 1192993 means a login was still outstanding, so returning to the
		// screen sends it again.
		if (pendingRequest == 1192993) {
			requestLogin();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to ssoHandler only while pendingRequest is 1192994 and the handler
		// exists; otherwise only the base class sees them.
		if (ssoHandler != null && pendingRequest == 1192994) {
			ssoHandler.a(requestCode, resultCode, data);
		}
	}

	private void requestLogin() {
		// isFastClick drops rapid repeat taps; otherwise request 3 is sent with the shared
		// callback.
		if (appManager.isFastClick() == false) {
			loader.request(3, callback);
		}
	}

	// 文本框值改变时
	final void updateLoginButton() {
		Button button = (Button) findViewById(R.id.button1);
		// Both fields need at least one character for the orange look; only the colours change
		// here, clickability is never altered.
		if (accountInput.length() >= 1 && passwordInput.length() >= 1) {
			button.setBackgroundColor(getResources().getColor(R.color.orangeColor));
			button.setTextColor(getResources().getColor(R.color.whiteTextColor));
		} else {
			button.setBackgroundColor(getResources().getColor(R.color.greyColor));
			button.setTextColor(getResources().getColor(R.color.blackColor));
		}
	}

}
