/*
 * Loads the learning points of one chapter, taking chapterId and classId from the saved state
 * after recreation and from the intent otherwise, and fires request 1 through
 * LearningPointTaskCallback. onResume repeats the request when another screen has set
 * needRefreshLearning.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Bundle;
import android.widget.ImageButton;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.core.task.RequestCallback;

public class VA08_LearningPointActivity extends BaseActivity {

	String chapterId;
	int classType;
	String classId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_learning_point);
		showBackIcon(R.drawable.basic_back_arrow);
		ImageButton rightButton = (ImageButton) findViewById(R.id.top_title_right_action);
		// The same dimension pads all four sides of the right title button.
		int diameter = (int) getResources().getDimension(R.dimen.top_right_padding);
		rightButton.setPadding(diameter, diameter, diameter, diameter);
		showTitle(getIntent().getStringExtra("className"), Integer.valueOf(R.color.top_title_text), Integer.valueOf(R.color.top_title_background));
		chapterId = savedInstanceState != null? savedInstanceState.getString("chapterId") : getIntent().getStringExtra("chapterId");
		classId = savedInstanceState != null? savedInstanceState.getString("classId") : getIntent().getStringExtra("classId");
		// classType is appManager's stored course value for classId, looked up again on each
		// creation.
		classType = appManager.getCourseCountValue(activity, classId);
		loader.requestData(1, dataListener);
	}

	RequestCallback dataListener = new LearningPointTaskCallback(this);

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only these two ids survive recreation; the title is read again from the intent's
		// className each time.
		outState.putString("chapterId", chapterId);
		outState.putString("classId", classId);
	}

	/** 加载完题目回来刷新 */
	@Override
	protected void onResume() {
		super.onResume();
		if(appManager.needRefreshLearning) {
			// Clearing before requesting keeps a quick second resume from starting another load.
			appManager.needRefreshLearning = false;
			loader.requestData(1, dataListener);
		}
	}

}
