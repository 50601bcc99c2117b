/*
 * Edits the user's nickname. The field starts with the profile nickname and the cursor at its end.
 * A text watcher and a click listener share the clear icon, and the title's right button submits
 * through task, a NicknameSaveTask. When what is 2 and the profile is empty, the screen shows a
 * toast and closes.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

public class O10_ChangeNicknameActivity extends BaseActivity{

	EditText nicknameEdit;
	
	LoadingDialog loadingDialog;
	
	/**
	 * One save callback created with this activity, shared with the submit listener.
	 */
	RequestCallback task = new NicknameSaveTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903340);
		showTitle(getString(2131165414), 2131296319, 2131296318);
		showBackIcon(2130837612);
		setRightTextButton(new SubmitNicknameListener(this), getString(2131165393), 2131296317);
		initView();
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
	
	private void initView(){
		nicknameEdit = (EditText) findViewById(R.id.change_nickname_edit);
		nicknameEdit.setText(appManager.getUserProfile(activity).getNickname());
		// Putting the selection at the text's length places the cursor after the prefilled
		// nickname.
		nicknameEdit.setSelection(nicknameEdit.length());
		
		ImageView clearIcon = (ImageView) findViewById(R.id.change_nickname_clear);
		// The same ImageView goes to both the watcher and the click listener so both can act on
		// the clear icon.
		nicknameEdit.addTextChangedListener(new ClearButtonWatcher(this, clearIcon));
		clearIcon.setOnClickListener(new ClearTextListener(this, clearIcon));
	}
}
