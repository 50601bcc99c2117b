/*
 * One screen serves five account actions, chosen by the "operateType" extra matched against
 * AccountAction codes. initView sets the title, the two info texts, the hints, input types and
 * length limits, and which of four controls appear, then attaches the listeners. countDownTimer is
 * built with a 60 s span and a 1 s tick. setCodeRequestEnabled changes the save button's look.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.own.account.AccountAction;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

public class O18_ModifyBindActivity extends BaseActivity{

	EditText passwordEdit, valueEdit, confirmEdit;
	
	SendCodeTimer countDownTimer;
	
	LoadingDialog loadingDialog;
	
	// 当前的操作：绑定手机号/绑定邮箱/更改手机号/更改邮箱/更换密码
	int actionType = 0;
	
	RequestCallback requestCallback = new ModifyBindMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903350);
		showBackIcon(2130837612);
		
		initView();
	}
	
	private void initView(){
		
		// 60000 ms with a 1000 ms interval gives 60 one-second ticks.
		countDownTimer = new SendCodeTimer(this, 60000L, 1000L);
		actionType = this.getIntent().getIntExtra("operateType", 0);
		
		// These starting values match the bind-phone branch: save and resend shown, WeChat and
		// password rows hidden.
		int saveVisibility = View.VISIBLE;
		int resendVisibility = View.VISIBLE;
		int hasWxberVisibility = View.GONE;
		int pwdVisibility = View.GONE;
		
		String title = "", infoText = "", hint1 = "", hint2 = "", infoText2 = "";
		
		// Despite the names, hint1 ends up on valueEdit (field2) and hint2 on confirmEdit (pwd).
		// field1 gets no hint here.
		passwordEdit = (EditText)findViewById(R.id.modify_bind_field1);
		valueEdit = (EditText)findViewById(R.id.modify_bind_field2);
		confirmEdit = (EditText)findViewById(R.id.modify_bind_pwd);
		
		if(actionType == AccountAction.BINDTEL.code){
			// 绑定手机
			title = getString(2131166250);
			infoText = getString(2131166221);
			hint1 = getString(2131166222);
			infoText2 = getString(2131166224);
			hint2 = getString(2131166225);
			
			// The phone input allows up to 25 characters, and confirmEdit takes up to 8 characters
			// of plain text.
			valueEdit.setInputType(InputType.TYPE_CLASS_PHONE);
			valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
			confirmEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT );
			confirmEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
			
			saveVisibility = View.VISIBLE;
			resendVisibility = View.VISIBLE;
			hasWxberVisibility = View.GONE;
			pwdVisibility = View.GONE;
			
		}else if(actionType == AccountAction.BINDEMAIL.code){
			// 绑定邮箱
			title = getString(2131166251);
			infoText = getString(2131166234);
			hint1 = getString(2131166235);
			infoText2 = getString(2131166224);
			hint2 = getString(2131166225);
			
			valueEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT );
			valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
			confirmEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT );
			confirmEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
			
			saveVisibility = View.VISIBLE;
			resendVisibility = View.VISIBLE;
			hasWxberVisibility = View.GONE;
			pwdVisibility = View.GONE;
			
		}else if(actionType == AccountAction.MODIFYTEL.code){
			// 更换手机
			title = getString(2131166252);
			infoText = getString(2131166221);
			hint1 = getString(2131166223);
			infoText2 = getString(2131166224);
			hint2 = getString(2131166225);
			
			valueEdit.setInputType(InputType.TYPE_CLASS_PHONE);
			valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
			confirmEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT );
			confirmEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
			
			saveVisibility = View.VISIBLE;
			resendVisibility = View.VISIBLE;
			// Change phone is the only action that shows the WeChat row.
			hasWxberVisibility = View.VISIBLE;
			pwdVisibility = View.GONE;
			
		}else if(actionType == AccountAction.MODIFYEMAIL.code){
			// 更换邮箱
			title = getString(2131166253);
			infoText = getString(2131166234);
			hint1 = getString(2131166236);
			infoText2 = getString(2131166224);
			hint2 = getString(2131166225);
			
			valueEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT );
			valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
			confirmEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT );
			confirmEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
			
			saveVisibility = View.VISIBLE;
			resendVisibility = View.VISIBLE;
			hasWxberVisibility = View.GONE;
			pwdVisibility = View.GONE;
		}else if(actionType == AccountAction.MODIFYPWD.code){
			// 更换密码
			title = getString(2131166254);
			infoText = getString(2131166237);
			hint1 = getString(2131166238);
			infoText2 = getString(2131166239);
			hint2 = getString(2131166240);
			
			// Both fields use hidden password input, capped at 20 characters.
			valueEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			confirmEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
			confirmEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
			
			// Password changes are submitted from the title button, because the save and resend
			// buttons are hidden for this action.
			setRightTextButton(new ModifyBindPasswordListener(this), getString(2131165393), 2131296317);
			
			saveVisibility = View.GONE;
			resendVisibility = View.GONE;
			hasWxberVisibility = View.GONE;
			pwdVisibility = View.VISIBLE;
		}
		
		// With no matching action the title is "".
		showTitle(title, 2131296319, 2131296318);
		((TextView)findViewById(R.id.modify_bind_info)).setText(infoText);
		((TextView)findViewById(R.id.modify_bind_info2)).setText(infoText2);
		((EditText)findViewById(R.id.modify_bind_field2)).setHint(hint1);
		((EditText)findViewById(R.id.modify_bind_pwd)).setHint(hint2);
		
		// Each ternary turns a flag into VISIBLE or GONE, so a hidden control takes no space.
		findViewById(R.id.modify_bind_resend).setVisibility((resendVisibility == View.VISIBLE) ? View.VISIBLE : View.GONE);
		findViewById(R.id.modify_bind_wechat_container).setVisibility((hasWxberVisibility == View.VISIBLE) ? View.VISIBLE : View.GONE);
		findViewById(R.id.modify_bind_pwd_container).setVisibility((pwdVisibility == View.VISIBLE) ? View.VISIBLE : View.GONE);
		findViewById(R.id.modify_bind_save).setVisibility((saveVisibility == View.VISIBLE) ? View.VISIBLE : View.GONE);
		
		// Listeners are attached even to hidden controls. A GONE view cannot be tapped, so those
		// listeners never fire.
		findViewById(R.id.modify_bind_save).setOnClickListener(new ModifyBindSingleFieldListener(this));
		findViewById(R.id.modify_bind_resend).setOnClickListener(new ModifyBindAllFieldsListener(this));
		findViewById(R.id.modify_bind_wechat_container).setOnClickListener(new ModifyBindWechatListener(this));
	}
	
	/**
	 * Changes only the background and text colours. Whether the button accepts clicks is left as
	 * it is.
	 */
	final void setCodeRequestEnabled(boolean isClickable){
		
		Button saveButton = (Button) findViewById(R.id.modify_bind_save);
		
		if(isClickable){
			saveButton.setBackgroundResource(2130838541);
			saveButton.setTextColor(getResources().getColor(2131296352));
		}else{
			saveButton.setBackgroundColor(getResources().getColor(2131296322));
			saveButton.setTextColor(getResources().getColor(2131296302));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
		System.runFinalization();
	}
}
