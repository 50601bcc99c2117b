/*
 * Uses the same two-tab layout as the student screen, but each tab embeds
 * AQ01_TeacherAnswerActivity with ISLEFT, and the title carries a filter button. Results of
 * activities started from this group are forwarded to whichever embedded list is current, so the
 * filter's choice reaches the list on screen.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;

/**
 * 老师答疑: all questions of the course answered by teachers (left) and mine (right), each tab the list screen AQ01 embedded;
 * the title's filter button narrows the list shown.
 */
public class AQ11_TeacherActivity extends BaseActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aq_10_answer_tabs);
		showTitle("老师答疑", R.drawable.scores_icon, R.drawable.score_ruler);
		showBackIcon(R.drawable.back_icon);
		((RadioButton) findViewById(R.id.aq_tab_left)).setText("全部问答");
		((RadioButton) findViewById(R.id.aq_tab_right)).setText("我的提问");
		setRightIconButton(new TeacherFilterClickListener(this), R.drawable.ico_course_queask_screen);
		RadioGroup tabs = (RadioGroup) findViewById(R.id.aq_tabs);
		tabs.setOnCheckedChangeListener(new TeacherCheckedListener(this));
		// check fires the listener set just above, so the left list loads on start.
		tabs.check(R.id.aq_tab_left);
	}

	/** The filter's choice (AQ08) goes to the list shown. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		((AQ01_TeacherAnswerActivity) getLocalActivityManager().getCurrentActivity()).onActivityResult(requestCode, resultCode, data);
	}

	/** 切换标签: the tab's list screen replaces the content, ISLEFT telling it which list */
	final void onTabChecked(int checkedId) {
		boolean left = checkedId == R.id.aq_tab_left;
		Intent intent = new Intent(activity, AQ01_TeacherAnswerActivity.class);
		intent.putExtra("ISLEFT", left);
		ViewGroup content = (ViewGroup) findViewById(R.id.aq_tab_content);
		content.removeAllViews();
		// The two embedded activities are named "true" and "false" after the tab's side.
		content.addView(getLocalActivityManager().startActivity(left + "", intent).getDecorView());
	}
}
