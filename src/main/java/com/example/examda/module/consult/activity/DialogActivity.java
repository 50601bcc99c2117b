/*
 * Full-screen input dialog built as an activity. initView binds the input field and wires the
 * confirm, close and cancel controls to listener classes that take this activity.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.view.animation.AnimationButton;

public class DialogActivity extends BaseActivity {
	
	/** 布局控件变量*/
	EditText inputField;
	private AnimationButton confirmButton;
	private TextView cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);
		// -1 is MATCH_PARENT, so the dialog window fills the screen in both directions instead of
		// wrapping its content.
		getWindow().setLayout(-1, -1);
		initView();
	}

	/** 初始化界面 */
	public void initView() {
		inputField = (EditText) findViewById(R.id.inputField);
		confirmButton = (AnimationButton) findViewById(R.id.confirmButton);
		cancelButton = (TextView) findViewById(2131363146);
		confirmButton.setOnClickListener(new DialogConfirmListener(this));
		findViewById(R.id.closeButton).setOnClickListener(
				new DialogCloseListener(this));
		cancelButton.setOnClickListener(new DialogCancelListener(this));

	}

}
