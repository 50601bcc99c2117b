/*
 * Screen where the user writes a note for a course. It reads the note time, course name and id
 * from the launching intent, attaches a watcher to the text field and puts a save button in the
 * title bar. The save listener and LoadTaskCallback read and write this activity's package-private
 * fields, so those fields hold the shared state of one save.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

public class P03_MeidiaNoteActivity extends BaseActivity {

	RequestCallback loadCallback = new LoadTaskCallback(
			P03_MeidiaNoteActivity.this);
	LoadingDialog progressDialog;

	String askTime;
	String courseName;
	String courseId;

	// 笔记内容
	EditText noteEditText;
	String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903369);
		showTitle(getString(2131166406),
				2131296317, 2131296320);
		showBackIcon(2130837611);
		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);

		// Any failure while setting the over-scroll mode is ignored, so the screen still opens.
		try {
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception e) {

		}

		askTime = getIntent().getStringExtra("note_time");
		courseName = getIntent().getStringExtra("courseName");
		courseId = getIntent().getStringExtra("courseId");

		// A missing or empty time becomes "0", so the save request always gets a time value.
		if (askTime == null || askTime.equals("")) {
			askTime = "0";
		}

		initEditText();
		setRightTextButton(new NextClickListener(this),
				getString(2131166405),
				2131296320);
	}

	/**
	 * 初始化控件
	 */
	private void initEditText() {
		noteEditText = (EditText) findViewById(R.id.editText);
		noteEditText.addTextChangedListener(new NoteTextWatcher(this));
	}

}
