/*
 * Lists the user's recent courses as equal-width tags in a flow layout and marks the current
 * course with its own text color and touch listener. onCreate sets the title and back icon, then
 * calls showMarks once. Tapping a tag hands the full list and that course to
 * SwitchSubjectClickListener. applyMarkLayout sizes each tag to a third of the screen width minus
 * 40 dp.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.ClassNode;
import com.ruking.library.core.util.ScreenMetrics;
import com.example.examda.module.consult.utils.FlowLayout;

import java.util.List;

public class NQ19_QuestSelectMarksActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq_select_marks_layout);
		showTitleById(R.string.nq_title_2, R.color.blue_bg, R.color.text_color);
		showBackIcon(R.drawable.nq_c_nav_back_n);
		showMarks();
	}

	/**
	 * Clears the flow layout first, so a repeated call does not duplicate tags.
	 */
	private void showMarks() {

		View group = findViewById(R.id.select_marks_second_layout);
		FlowLayout container = ((FlowLayout) findViewById(R.id.select_marks_layout));
		container.removeAllViews();
		List<ClassNode> marks = appManager.loadRecentCourses(activity);

		// An empty course list hides the whole section instead of showing a zero count.
		if (marks.size() > 0)
		{
			// The section title ends with a tab and the count. For example, three courses give the
			// title followed by "\t(3)".
			group.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.select_marks_list_title)).setText(getString(R.string.app_select_1_title)
					+ "\t(" + marks.size() + ")");
			// 添加View
			for (ClassNode e : marks) {
				// Inflated against the container for its layout parameters but not attached yet.
				// addView attaches it at the end of the loop.
				View convertView = LayoutInflater.from(activity).inflate(R.layout.nq_mark_item_layout, container, false);
				TextView classCname = (TextView) convertView.findViewById(R.id.class_cname);
				convertView.findViewById(R.id.class_cname_ico).setVisibility(View.INVISIBLE);
				applyMarkLayout(classCname);
				classCname.setText(e.getClassCname());
				// 当前科目与其他科目使用不同的文字颜色和触摸效果
				if (appManager.isUserProfileEmpty(activity)
						|| !appManager.getCurrentCourse(activity).getClassId().equals(e.getClassId())) {
					// When the profile is empty, short-circuiting skips the class id check, so
					// every tag gets the normal color and touch listener.
					classCname.setTextColor(getResources().getColor(R.color.text_color));
					classCname.setOnTouchListener(new TouchRestoreListener(this, classCname));
				} else {
					classCname.setTextColor(getResources().getColor(R.color.current_subject_text));
					classCname.setOnTouchListener(new TouchHighlightListener(this, classCname));
				}
				classCname.setOnClickListener(new SwitchSubjectClickListener(this, marks, e));
				container.addView(convertView);
			}
		} else

			group.setVisibility(View.GONE);
	}

	private void applyMarkLayout(View markLayout) {
		// 设置动态宽度
		int windowWidth = (int) ((float) new ScreenMetrics().getScreenWidth(activity)
				- Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f,
						getResources().getDisplayMetrics())));
		// For example, a 1080 px screen at density 3 loses 120 px for the 40 dp, leaving 960 px,
		// so each tag is 320 px wide before margins.
		int width = (int) (windowWidth / 3.0f);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		int margin = (int) getResources().getDimension(R.dimen.mark_btn_margin);
		// The vertical margins are twice the horizontal ones.
		lp.setMargins(margin, margin * 2, margin, margin * 2);
		markLayout.setLayoutParams(lp);
	}
}
