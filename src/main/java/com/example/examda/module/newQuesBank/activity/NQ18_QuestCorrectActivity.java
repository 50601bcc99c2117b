/*
 * Collects an error-correction report for a question. The user picks one of six reason rows, and
 * two text fields hold the description and the contact text. onCreate reads examId from the
 * launching intent, then binds the views, then their click listeners. Each row click stores a
 * numeric reason code in selectedOption and redraws the check icons so that only that row looks
 * checked. Submission goes through SubmitClickListener2 and SubmitCorrectTask, both built with
 * this activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;

public class NQ18_QuestCorrectActivity extends BaseActivity implements View.OnClickListener {

	EditText correctionEdit, contactEdit;

	private RelativeLayout optionRow5, optionRow4, optionRow3, optionRow2, optionRow1, optionRow0;
	private ImageView optionIcon0, optionIcon1, optionIcon2, optionIcon3, optionIcon4, optionIcon5;
	private boolean[] optionSelected = new boolean[6];
	String correctionContent, userId, questionId, examId;
	/**
	 * Reason code of the chosen row, from 11 for row 0 up to 16 for row 5. It stays 0 until a row
	 * is tapped.
	 */
	int selectedOption = 0;
	/**
	 * Created during construction with this activity, so it exists before onCreate runs.
	 */
	RequestCallback loadCallback = new SubmitCorrectTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq_correction_layout);
		showTitleById(R.string.correction_title, R.color.correction_title_bg, R.color.text_color);
		showBackIcon(R.drawable.nq_c_nav_back_n);
		setRightTextButtonById(new SubmitClickListener2(this), R.string.correct_submit, R.color.submit_text);
		// If the intent has no "examId" extra, examId is null.
		examId = getIntent().getStringExtra("examId");
		// bindViews must run first, because bindListeners sets listeners on the rows it finds and
		// those fields are null until then.
		bindViews();
		bindListeners();
	}

	private void bindViews() {

		correctionEdit = (EditText) findViewById(R.id.correct_et);
		contactEdit = (EditText) findViewById(R.id.correct_et1);
		optionRow5 = (RelativeLayout) findViewById(R.id.correction_row5);
		optionRow4 = (RelativeLayout) findViewById(R.id.correction_row4);
		optionRow3 = (RelativeLayout) findViewById(R.id.correction_row3);
		optionRow2 = (RelativeLayout) findViewById(R.id.correction_row2);
		optionRow1 = (RelativeLayout) findViewById(R.id.correction_row1);
		optionRow0 = (RelativeLayout) findViewById(R.id.correction_row0);
		optionIcon0 = (ImageView) findViewById(R.id.option_icon0);
		optionIcon1 = (ImageView) findViewById(R.id.option_icon1);
		optionIcon2 = (ImageView) findViewById(R.id.option_icon2);
		optionIcon3 = (ImageView) findViewById(R.id.option_icon3);
		optionIcon4 = (ImageView) findViewById(R.id.option_icon4);
		optionIcon5 = (ImageView) findViewById(R.id.option_icon5);
	}

	private void bindListeners() {

		optionRow0.setOnClickListener(this);
		optionRow1.setOnClickListener(this);
		optionRow2.setOnClickListener(this);
		optionRow3.setOnClickListener(this);
		optionRow4.setOnClickListener(this);
		optionRow5.setOnClickListener(this);
	}

	/**
	 * 点击效果
	 */
	@Override
	public void onClick(View v) {
		// Every case stores code 11 plus the row index. For example, tapping row 3 stores 14 and
		// checks icon 3.
		switch (v.getId()) {
		case R.id.correction_row0:
			selectedOption = 11;
			selectOption(0);

			break;
		case R.id.correction_row1:
			selectedOption = 12;
			selectOption(1);

			break;
		case R.id.correction_row2:
			selectedOption = 13;
			selectOption(2);

			break;
		case R.id.correction_row3:
			selectedOption = 14;
			selectOption(3);

			break;
		case R.id.correction_row4:
			selectedOption = 15;
			selectOption(4);

			break;
		case R.id.correction_row5:
			selectedOption = 16;
			selectOption(5);

			break;

		default:
			break;
		}
	}

	/**
	 * 单选
	 */
	private void selectOption(int position) {
		// A new all-false array of six is allocated on every call, so earlier picks are discarded.
		optionSelected = new boolean[6];
		optionSelected[position] = true;
		// All six icons are reset to unchecked before the chosen one is set, which keeps a single
		// visible choice. Tapping the same row again leaves it checked.
		optionIcon0.setImageDrawable(activity.getResources().getDrawable(
				R.drawable.nq_c_checkbox_n));
		optionIcon1.setImageDrawable(activity.getResources().getDrawable(
				R.drawable.nq_c_checkbox_n));
		optionIcon2.setImageDrawable(activity.getResources().getDrawable(
				R.drawable.nq_c_checkbox_n));
		optionIcon3.setImageDrawable(activity.getResources().getDrawable(
				R.drawable.nq_c_checkbox_n));
		optionIcon4.setImageDrawable(activity.getResources().getDrawable(
				R.drawable.nq_c_checkbox_n));
		optionIcon5.setImageDrawable(activity.getResources().getDrawable(
				R.drawable.nq_c_checkbox_n));

		// Only the icon at position is switched to the checked image. Positions outside 0 to 5
		// change no icon here.
		switch (position) {
		case 0:
			optionIcon0.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.nq_c_checkbox_s));
			optionSelected[0] = !optionSelected[0];
			break;
		case 1:
			optionIcon1.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.nq_c_checkbox_s));
			optionSelected[1] = !optionSelected[1];
			break;
		case 2:
			optionIcon2.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.nq_c_checkbox_s));
			optionSelected[2] = !optionSelected[2];
			break;
		case 3:
			optionIcon3.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.nq_c_checkbox_s));
			optionSelected[3] = !optionSelected[3];
			break;
		case 4:
			optionIcon4.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.nq_c_checkbox_s));
			optionSelected[4] = !optionSelected[4];
			break;
		case 5:
			optionIcon5.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.nq_c_checkbox_s));
			optionSelected[5] = !optionSelected[5];
			break;

		default:
			break;
		}

	};

}
