/*
 * Lists point tasks in an expandable list, under a header that shows points and a date. initViews
 * inflates the header, prepares the daily and extra task lists and starts loader type 1 through
 * TaskHandler. Whenever state has been set to 1, onResume starts one type 2 reload.
 */
package com.example.examda.module.integral.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.IntegralTask;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分任务列表界面.
 * 
 */
public class I03_integralTask extends BaseActivity {
	/**
	 * 0 means idle, and 1 asks onResume for one reload, after which the value returns to 0.
	 */
	int state = 0;
	TextView pointsView;
	TextView dateView;
	LinearLayout headerLayout;
	ExpandableListView taskListView;
	List<IntegralTask> dailyTasks;
	List<IntegralTask> extraTasks;
	TaskExpandableAdapter adapter;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903183);
		showTitleById(2131165756,
				Integer.valueOf(2131296319), Integer.valueOf(2131296318));
		showBackIcon(Integer.valueOf(2130837612));
		initViews();
	}

	public void initViews() {
		dailyTasks = new ArrayList();
		extraTasks = new ArrayList();
		View header = LayoutInflater.from(activity).inflate(
				2130903179, null);
		pointsView = (TextView) header.findViewById(2131362552);
		dateView = (TextView) header.findViewById(2131362554);
		headerLayout = (LinearLayout) header.findViewById(R.id.task_header);
		taskListView = (ExpandableListView) findViewById(R.id.taskListView);
		// Passing null removes the default expand/collapse indicator.
		taskListView.setGroupIndicator(null);
		adapter = new TaskExpandableAdapter(this);
		// The header is added here, ahead of any setAdapter call. On older Android versions a list
		// rejects headers added after its adapter is set.
		taskListView.addHeaderView(header);
		loader.start(1, callback);
	}

	RequestCallback callback = new TaskHandler(this);

	@Override
	protected void onResume() {
		super.onResume();
		if (state == 1) {
			// Reset before starting, so one resume triggers only one reload.
			state = 0;
			loader.start(2, callback);
		}
	}

}
