/*
 * Menu of the user's question-bank sections: four entries share MyQuesDbClickListener, and the
 * notes entry uses NavigationClickListener3.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.view.animation.AnimationLinearLayout;

public class NQ16_MyQuesDbActivity extends BaseActivity {
	
	/**
	 * One listener serves the four entries below, so it has to tell them apart by the clicked
	 * view.
	 */
	private View.OnClickListener clickListener = new MyQuesDbClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq16_my_question);
		showTitleById(R.string.more_myquesbank, 2131296319, 2131296318);
		showBackIcon(R.drawable.back_icon_selector);
		//初始化按钮
		AnimationLinearLayout answerLayout  = (AnimationLinearLayout)  findViewById(R.id.answer_used);
		// Each entry is wired only if the layout contains it; a missing view is skipped without
		// error.
		if(answerLayout != null)
			answerLayout.setOnClickListener(clickListener);

		AnimationLinearLayout errorPronePointsLayout  = (AnimationLinearLayout)  findViewById(R.id.error_prone_points);
		if(errorPronePointsLayout != null)
			errorPronePointsLayout.setOnClickListener(clickListener);
		
		AnimationLinearLayout collectLayout  = (AnimationLinearLayout)  findViewById(R.id.collect);
		if(collectLayout != null)
			collectLayout.setOnClickListener(clickListener);
		
		AnimationLinearLayout wrongAnswerLayout  = (AnimationLinearLayout)  findViewById(R.id.right_to_clear);
		if(wrongAnswerLayout != null)
			wrongAnswerLayout.setOnClickListener(clickListener);

		// my notes (NQ22), through the nav handler that asks a logged-out user to log in first
		View noteEntry = findViewById(R.id.nq16_nav_note_tv);
		if(noteEntry != null)
			noteEntry.setOnClickListener(new NavigationClickListener3(this));
	}
}
