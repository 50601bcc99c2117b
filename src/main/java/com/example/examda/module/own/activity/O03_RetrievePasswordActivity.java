/*
 * Password-recovery screen with the same two-stage layout as registration, plus a captcha image
 * fetched through AccountApi. The phone and code fields share one watcher and the password fields
 * share another, and the package-visible methods switch each stage's buttons between enabled
 * orange and disabled grey states. Tapping the captcha image reloads it through refreshCaptcha,
 * which also clears the typed code. Requests use the one callback created at construction, and
 * while retrieve_panel is visible the back key asks for confirmation before leaving.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.AppPathProvider;

/**
 * 【我的】找回密码页面
 */
public class O03_RetrievePasswordActivity extends BaseActivity {

	/** 手机号 */
	EditText phoneInput;
	/** 验证码 */
	EditText codeInput;
	EditText passwordInput;
	EditText confirmInput;
	/** 获取验证码计时器 */
	CodeCountDownTimer countDownTimer;
	LoadingDialog loadingDialog;
	RequestCallback callback;

	{
		// Instance-initializer callback, ready before onCreate and shared by every request.
		callback = new RetrievePasswordTaskCallback(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_user_password);
		showTitleById(R.string.viewheader_retrieve_password, R.color.blueTextColor, R.color.blueBackgroundColor);
		showBackIcon(R.drawable.selector_btn_back);
		initViews();
	}

	private void initViews() {
		// Built before listeners are attached so no click handler sees a null timer.
		countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
		FirstFieldWatcher firstWatcher = new FirstFieldWatcher(this);
		SecondFieldWatcher secondWatcher = new SecondFieldWatcher(this);
		phoneInput = (EditText) findViewById(R.id.retrieve_phone);
		codeInput = (EditText) findViewById(R.id.retrieve_code);
		passwordInput = (EditText) findViewById(R.id.retrieve_password);
		confirmInput = (EditText) findViewById(R.id.retrieve_confirm);
		// The same watcher serves phone and code, and another serves the two password fields.
		phoneInput.addTextChangedListener(firstWatcher);
		codeInput.addTextChangedListener(firstWatcher);
		passwordInput.addTextChangedListener(secondWatcher);
		confirmInput.addTextChangedListener(secondWatcher);

		// Initial states: empty fields leave send-code and submit disabled, while next starts
		// enabled.
		updateSendCodeButton();
		updateSubmitButton();
		setNextButtonState(true);

		findViewById(R.id.retrieve_send_code).setOnClickListener(new RequestOneClickListener(this));
		findViewById(R.id.retrieve_submit).setOnClickListener(new RequestThreeClickListener(this));
		findViewById(R.id.retrieve_next).setOnClickListener(new RequestTwoClickListener(this));
		//初始化验证码
		refreshCaptcha();
		// Tapping the captcha image fetches a new one via the same path used when the screen
		// opens.
		findViewById(R.id.imageView1).setOnClickListener(new ActionClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// With the panel visible a confirm dialog handled by CloseClickListener is shown; cancel
		// has no listener.
		if (findViewById(R.id.retrieve_panel).getVisibility() == View.VISIBLE) {
			ConfirmDialog2.show(activity, R.string.dialog_title_1, getString(R.string.prompt_dialog_retrieve),
					R.string.dialog_confirm, R.string.dialog_cancel, new CloseClickListener(this), null);
		} else {
			finish();
		}
	}
	
	final void refreshCaptcha() {
		// The old code is cleared so it is not kept against a new image, and the 4-character rule
		// in updateSendCodeButton has to be met again.
		codeInput.setText("");
		// loadCaptcha is given the target image view and its progress bar; the last argument is
		// null.
		new AccountApi().loadCaptcha(activity, (ImageView) findViewById(R.id.imageView1), (ProgressBar) findViewById(R.id.progressBar1), null);
	}
	
	final void setNextButtonState(boolean state) {
		Button button = (Button) findViewById(R.id.retrieve_next);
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

	final void updateSendCodeButton() {
		Button button = (Button) findViewById(R.id.retrieve_send_code);
		// Trimmed phone must pass isPhoneNumber and the code must be at least 4 characters.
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
		Button button = (Button) findViewById(R.id.retrieve_submit);
		// The thresholds differ: password needs 4 characters, confirmation 6; a 5-character
		// password with a 6-character confirmation enables the button.
		if (passwordInput.length() >= 4 && confirmInput.length() >= 6) {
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
