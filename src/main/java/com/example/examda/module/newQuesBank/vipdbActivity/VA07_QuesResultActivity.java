/*
 * Shows the result of a finished practice or exam: one numbered circle per question coloured by
 * outcome, the correct count and the time spent. initViews takes the question list held statically
 * by NQ09_NewExamActivity when the "isExamMode" extra is true, otherwise the one held by
 * NQ04_NewExActivity. It pads that list to totalCount with blank questions, then fillQuestionFlow
 * draws the circles and showResult counts answers and formats the time. Leaving through back sets
 * shared refresh flags on appManager; the spot, point and learning flags are set only when at
 * least one question was answered.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;
import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.consult.utils.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class VA07_QuesResultActivity extends BaseActivity {
	private int totalCount;
	private String classId;
	int classType;
	boolean isExamMode;
	private Bundle extras;
	private List questionList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_exam_result);
		showTitleById(R.string.top_title_examResult, Integer.valueOf(R.color.top_title_text), Integer.valueOf(R.color.top_title_background));
		showBackIcon(R.drawable.basic_back_arrow);
		setRightIconButton(new QuesResultShareListener(this), R.drawable.basic_share_icon);
		initViews();
	}
	
	private FlowLayout flowLayout;
	private void initViews() {
		flowLayout = (FlowLayout) findViewById(R.id.result_flow_layout);
		extras = getIntent().getExtras();
		isExamMode = extras != null? extras.getBoolean("isExamMode") : false;
		examLogId = getIntent().getStringExtra("examLogId");
		// This is a reference to the exam screen's own static list, so the padding below adds to
		// that same list object.
		questionList = isExamMode? NQ09_NewExamActivity.questionList : NQ04_NewExActivity.questionList;
		TextView lastButton = (TextView) findViewById(R.id.exit_last_action);
		if(lastButton != null) {
			lastButton.setOnClickListener(clickListener);
		}
		TextView nextButton = (TextView) findViewById(R.id.exit_next_action);
		if(nextButton != null) {
			nextButton.setOnClickListener(clickListener);
		}
		classId = getIntent().getStringExtra("classId");
		classType = appManager.getCourseCountValue(activity, classId);
		Button submitButton = (Button) findViewById(R.id.result_more_questions);
		// classType 1 labels the button as more questions and any other value as close; what the
		// tap does is left to QuesResultButtonListener.
		if(classType == 1) {
			submitButton.setText(getString(R.string.quesbank_area_questions));
		} else {
			submitButton.setText(getString(R.string.basicmodule_close));
		}
		submitButton.setOnClickListener(clickListener);
		if(questionList != null && questionList.size() != 0) {
			totalCount = getIntent().getIntExtra("totalCount", 0);
			// Pads with blank questions up to totalCount: totalCount 20 with 15 loaded adds 5,
			// while a missing totalCount (0) or a smaller one adds none.
			int offset = totalCount - questionList.size();
			if(offset > 0) {
				for(int i = 0; i < offset; i++) {
					Question question = new Question();
					question.setUserAnswer("");
					// rightOrWrong -1 with an empty answer makes each pad count as neither correct
					// nor answered, and it is drawn gray.
					question.setRightOrWrong(-1);
					question.setUserScore(0.0);
					question.setExamId("1");
					questionList.add(question);
				}
			}
			fillQuestionFlow();
			showResult(questionList);
		}
	}
	
	private void fillQuestionFlow() {
		flowLayout.removeAllViews();
		if(questionList != null && questionList.size() != 0) {
			for(int i = 0; i<questionList.size(); i++) {
				Question question = (Question) questionList.get(i);
				View questionView = LayoutInflater.from(activity).inflate(R.layout.quesbank_result_grid_item, flowLayout, false);
				TextView questionTextView = (TextView) questionView.findViewById(R.id.qs_item_num);
				questionTextView.setText((i + 1) + "");
				String userAnswer = question.getUserAnswer();
				// Green needs rightOrWrong 1; pink needs rightOrWrong 0 and a non-empty answer;
				// anything else, including a wrong flag with no answer, is gray.
				if(question.getRightOrWrong() == 1) {
					questionTextView.setBackgroundResource(R.drawable.basic_green_circle);
					questionTextView.setTextColor(getResources().getColor(android.R.color.white));
				} else if(question.getRightOrWrong() == 0 && userAnswer != null && userAnswer.length() > 0) {
					questionTextView.setBackgroundResource(R.drawable.basic_pink_circle);
					questionTextView.setTextColor(getResources().getColor(android.R.color.white));
				} else {
					questionTextView.setBackgroundResource(R.drawable.basic_gray_circle);
					questionTextView.setTextColor(getResources().getColor(R.color.quesbank_text_content));
				}
				// Each circle passes its zero-based index to QuesResultItemListener.
				questionTextView.setOnClickListener(new QuesResultItemListener(this, i));
				flowLayout.addView(questionView);
			}
		}
	}
	
	/**
	 * showResult only adds to these fields and initViews calls it once, so they hold the totals
	 * for this screen.
	 */
	private int correctCount = 0, answeredCount = 0;//correct正确数量 answered做完数量
	private void showResult(List list) {
		for(Question question : (List<Question>) list) {
			if(question.getRightOrWrong() == 1) {
				correctCount++;
			}
			String userAnswer = question.getUserAnswer();
			// An answer equal to the skip string counts as not answered.
			if(userAnswer != null && userAnswer.length() > 0 && !userAnswer.equals(getString(R.string.quesbank_ques_skip))) {
				answeredCount++;
			}
		}
		long totalTime = getIntent().getLongExtra("totalTime", 0);
		long remainExamTime = extras != null? extras.getLong("remainExamTime") : 0;
		DecimalFormat format = new DecimalFormat("00");
		// Time spent in milliseconds is split into hours, minutes and seconds: 3,725,000 ms gives
		// 1 h, 2 min and 5 s, shown as 01:02:05.
		long spendTime = totalTime - remainExamTime;
		long spend_hour = spendTime/(60 * 60 * 1000);
		spendTime = spendTime - spend_hour * 60 * 60 * 1000;
		long spend_minute = spendTime/(60 * 1000);
		spendTime = spendTime - spend_minute * 60 * 1000;
		long spend_second = spendTime/1000;
		((TextView) findViewById(R.id.rvr_correct_rate)).setText(correctCount + "");
		((TextView)findViewById(R.id.rvr_total_time)).setText(String.format(getString(R.string.quesbank_spend_time), new StringBuilder().append(format.format(spend_hour)).append(":").append(format.format(spend_minute)).append(":").append(format.format(spend_second)).toString()));
		// The time row shows only in exam mode and only when the spent time is at least one
		// second.
		findViewById(R.id.rvr_exit_time_layout).setVisibility(isExamMode && (spend_hour > 0 || spend_minute > 0 || spend_second > 0)? View.VISIBLE : View.GONE);
	}
	
	private View.OnClickListener clickListener = new QuesResultButtonListener(this);
	String examLogId;
	
	/**
	 * The vip and yati flags are always set; the others only when answeredCount is above zero, so
	 * a result with nothing answered leaves those screens unchanged.
	 */
	final void setRefreshFlags() {
		appManager.needRefreshVip = true;
		appManager.needRefreshYati = true;
		if(answeredCount > 0) {
			appManager.needRefreshSpot = true;
			appManager.needRefreshPoint = true;
			appManager.needRefreshLearning = true;
		}
	}
	
	@Override
	public void onBackPressed() {
		appManager.finishTopActivity();
		setRefreshFlags();
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// The back key goes to onBackPressed here, and the event is still passed on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);

	};
	
}
