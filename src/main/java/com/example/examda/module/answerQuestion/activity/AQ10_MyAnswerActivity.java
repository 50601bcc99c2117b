/*
 * Hosts two tabs that embed the same list screen, AQ02_StudentAnswerActivity, whose ISLEFT extra
 * tells it which list to show. When a tab is checked, onTabChecked is reached through
 * AnswerCheckedListener and puts that screen's window into the content area.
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
 * 我的问答: my questions (left) and the questions I answered (right), each tab the list screen AQ02 embedded.
 */
public class AQ10_MyAnswerActivity extends BaseActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aq_10_answer_tabs);
		showTitle("我的问答", R.drawable.scores_icon, R.drawable.score_ruler);
		showBackIcon(R.drawable.back_icon);
		((RadioButton) findViewById(R.id.aq_tab_left)).setText("我的提问");
		((RadioButton) findViewById(R.id.aq_tab_right)).setText("我的回答");
		RadioGroup tabs = (RadioGroup) findViewById(R.id.aq_tabs);
		tabs.setOnCheckedChangeListener(new AnswerCheckedListener(this));
		// check fires the checked-change listener set just above, so the left list appears on
		// start.
		tabs.check(R.id.aq_tab_left);
	}

	/** 切换标签: the tab's list screen replaces the content, ISLEFT telling it which list */
	final void onTabChecked(int checkedId) {
		boolean left = checkedId == R.id.aq_tab_left;
		Intent intent = new Intent(activity, AQ02_StudentAnswerActivity.class);
		intent.putExtra("ISLEFT", left);
		ViewGroup content = (ViewGroup) findViewById(R.id.aq_tab_content);
		content.removeAllViews();
		// The embedded activity's id is the string "true" or "false", one for each tab.
		content.addView(getLocalActivityManager().startActivity(left + "", intent).getDecorView());
	}
}
