/*
 * onCreate takes the class id from the intent, or from the current course when the intent has
 * none. It then wires the open and my-VIP buttons and starts load 1 with reloadListener.
 * getCourseClassItem builds one row per class, and a click on the row goes to a
 * SubjectListClickListener for that class.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.model.CourseClass;
import com.ruking.library.core.task.RequestCallback;

/**
 * VIP题库: the user's VIP classes, open ones first; a class opens its subject tabs (VA03).
 */
public class VA01_VipQuesListActivity extends BaseActivity {
	String classId;
	/**
	 * Created together with the activity, so onCreate can pass it straight to the first load.
	 */
	RequestCallback reloadListener = new VipQuesListCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.va01_vip_ques_list);
		showTitle(getString(R.string.vip), null, null);
		classId = getIntent().getStringExtra("classId");
		// Without a classId extra the current course's id is used, so the screen can also be
		// opened with no extras.
		if (classId == null) {
			classId = appManager.getCurrentCourse(activity).getId();
		}
		findViewById(R.id.va01_open_vip).setOnClickListener(new OpenVipClickListener(this));
		findViewById(R.id.va01_my_vip).setOnClickListener(new MyQuesDbClickListener(this));
		loader.load(1, reloadListener);
	}

	/** One class row: its name, question count and pay state. */
	View getCourseClassItem(CourseClass courseClass) {
		// Inflated without a parent, so the row's layout parameters come from whichever container
		// adds it.
		View item = View.inflate(activity, R.layout.va01_class_item, null);
		((TextView) item.findViewById(R.id.class_item_name)).setText(courseClass.getClassChildName());
		((TextView) item.findViewById(R.id.class_item_info)).setText(courseClass.getProgramCount() + "");
		item.setOnClickListener(new SubjectListClickListener(this, courseClass));
		return item;
	}
}
