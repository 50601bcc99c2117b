/*
 * Lets the user review and change the selection of course packages handed over through
 * appManager.getPayItems. The items are drawn as label chips and as a list of rows that can be
 * toggled. The selectAll flag switches the list between every item and only the selected ones.
 * updateTabStyle styles the two tabs and then rebuilds the list. onPause writes the final
 * selection back into appManager's paid-course set. Items whose bzNum is "-1" are skipped
 * everywhere: in chips, rows, checks and the write-back.
 */
package com.example.examda.module.review.newActivity;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.review.model.ClassPackage;
import com.ruking.library.core.util.ScreenMetrics;
import com.example.examda.module.consult.utils.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class NR13_XQBJActivity extends BaseActivity
{
	List<ClassPackage> courseList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.nr_13_xqbj_activity);

		this.showTitleById(R.string.nr_13_xqbj, R.color.white,
				R.color.nb_title_bg);
		this.showBackIcon(R.drawable.nb_nav_back);

		this.initCourseList();
	}

	/**
	 * If appManager has no pay items, the activity finishes at once. Otherwise the items are
	 * copied into courseList and null is passed to setPayItems, so this screen works on its own
	 * copy of the list.
	 */
	private void initCourseList()
	{
		if (appManager.getPayItems() == null)
		{
			this.finish();
			return;
		}

		// Assigns the boolean field. The CheckBox declared a few lines below is a local that
		// shadows the field's name only inside this method.
		selectAll = true;
		courseList = new ArrayList();
		courseList.addAll(appManager.getPayItems());
		appManager.setPayItems(null);

		// The box is checked when some item is unselected. When every item is selected, all of
		// them are deselected instead. For example, three items all selected leave the box
		// unchecked and turn all three off. With A selected and B not, the box is checked and
		// nothing changes.
		CheckBox selectAll = (CheckBox) findViewById(R.id.cb_nr13_select_all);
		selectAll.setChecked(this.hasUnselectedCourse());

		if (!this.hasUnselectedCourse())
		{
			for (int i = 0; i < courseList.size(); i++)
			{
				ClassPackage course = (ClassPackage) courseList.get(i);
				if (!course.getBzNum().equals("-1"))
				{
					course.setSelected(false);
				}
			}
		}

		// The chips are built first, then the tab style is applied, which also builds the list.
		this.refreshTagLayout();
		this.updateTabStyle();
		this.findViewById(R.id.tv_nr13_select_all).setOnClickListener(
				new XqbjExpandListener(this));
		this.findViewById(R.id.tv_nr13_select_other).setOnClickListener(
				new XqbjCollapseListener(this));
	}

	@Override
	protected void onPause()
	{
		// The per-item write-back only runs when the box is checked and at least one item is
		// unselected. For example, with A selected and B not, A's bzNum is added and B's is
		// removed. In every other case, including an empty list, the whole paid set is cleared.
		// super.onPause runs last, after the write-back.
		CheckBox selectAll = (CheckBox) findViewById(R.id.cb_nr13_select_all);
		if (this.hasUnselectedCourse() && selectAll.isChecked())
		{
			for (int i = 0; i < courseList.size(); i++)
			{
				ClassPackage course = (ClassPackage) courseList.get(i);
				if (!course.getBzNum().equals("-1"))
				{
					if (course.isSelected())
					{
						appManager.addPaidCourse(course.getBzNum());
					}
					else
					{
						appManager.removePaidCourse(course.getBzNum());
					}
				}
			}
		}
		else
		{
			appManager.clearPaidCourses();
		}
		super.onPause();
	}

	/**
	 * Returns true at the first item whose bzNum is not "-1" and that is not selected. It returns
	 * false for an empty list, for a list where every such item is selected, and for a list of
	 * only "-1" items.
	 */
	final boolean hasUnselectedCourse()
	{
		boolean result = false;
		for (int i = 0; i < courseList.size(); i++)
		{
			if (!((ClassPackage) this.courseList.get(i)).getBzNum().equals(
					"-1")
					&& !((ClassPackage) this.courseList.get(i)).isSelected())
			{
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * True shows every item in the list; false shows only selected items. Read by updateTabStyle
	 * and refreshCourseList.
	 */
	boolean selectAll;

	/**
	 * The active tab gets white text on the tab background and the other tab gets gray text with
	 * no background. The list is always rebuilt at the end, so the visible tab and its content
	 * stay in step.
	 */
	final void updateTabStyle()
	{
		TextView allText = (TextView) findViewById(R.id.tv_nr13_select_all);
		TextView otherText = (TextView) findViewById(R.id.tv_nr13_select_other);
		if (selectAll)
		{
			allText.setTextColor(this.getResources().getColor(R.color.white));
			allText.setBackgroundResource(R.drawable.nr_11_vip_tab_bg);

			otherText.setTextColor(this.getResources().getColor(
					R.color.graydeep08));
			otherText.setBackground(null);
		}
		else
		{
			otherText.setTextColor(this.getResources().getColor(R.color.white));
			otherText.setBackgroundResource(R.drawable.nr_11_vip_tab_bg);
			allText.setTextColor(this.getResources().getColor(
					R.color.graydeep08));
			allText.setBackground(null);
		}
		this.refreshCourseList();
	}

	/**
	 * Rebuilds every row from scratch. "-1" items are skipped, and in selected-only mode
	 * unselected items are skipped too. For example, four items with one "-1" and one unselected
	 * give two rows in selected-only mode and three in all mode. Each row's toggle listener
	 * receives the list, the row, the empty view and the row's widgets so it can restyle or remove
	 * that row in place.
	 */
	final void refreshCourseList()
	{
		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_nr13_course_list);
		LinearLayout emptyView = (LinearLayout) findViewById(R.id.ll_nr13_empty_view);
		layout.removeAllViews();

		for (int i = 0; i < courseList.size(); i++)
		{
			ClassPackage course = (ClassPackage) courseList.get(i);
			if (course.getBzNum().equals("-1"))
			{
				continue;
			}

			if ((!this.selectAll) && !course.isSelected())
			{
				continue;
			}

			View itemView = LayoutInflater.from(activity).inflate(
					R.layout.nr_13_course_item, layout, false);

			TextView introView = (TextView) itemView
					.findViewById(R.id.tv_nr13_course_intro);
			TextView titleView = (TextView) itemView
					.findViewById(R.id.cfl_nr13_course);
			ImageView selectIcon = (ImageView) itemView
					.findViewById(R.id.cfl_nr13_select_icon);

			titleView.setText(course.getBzName());
			introView.setText(Html.fromHtml(course.getExplain()));

			this.setCheckStyle(course.isSelected(), titleView, selectIcon);

			selectIcon.setOnClickListener(new XqbjChapterToggleListener(this,
					course, layout, itemView, emptyView, titleView, selectIcon));
			layout.addView(itemView);
		}

		// When no rows were added, the list is hidden and the empty view is shown; otherwise the
		// reverse.
		if (layout.getChildCount() <= 0)
		{
			emptyView.setVisibility(View.VISIBLE);
			layout.setVisibility(View.GONE);
		}
		else
		{
			layout.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shared by the list rows. A selected row gets the "on" background, the "on" icon and orange
	 * text; an unselected row gets the "off" background, the "off" icon and gray text.
	 */
	void setCheckStyle(boolean selected, TextView titleView,
			ImageView selectedIcon)
	{
		if (selected)
		{
			titleView.setBackgroundResource(R.drawable.nr_13_item_selected_on);
			selectedIcon.setImageResource(R.drawable.iv_nr13_selected_on);
			titleView.setTextColor(this.getResources().getColor(
					R.color.orange_06));
		}
		else
		{
			titleView
					.setBackgroundResource(R.drawable.nr_13_item_selected_off);
			selectedIcon.setImageResource(R.drawable.iv_nr13_selected_off);
			titleView.setTextColor(this.getResources().getColor(
					R.color.graydeep07));
		}
	}

	final void refreshTagLayout()
	{
		FlowLayout labelLayout = (FlowLayout) this
				.findViewById(R.id.fl_nr13_tag);
		labelLayout.removeAllViews();
		for (int i = 0; i < this.courseList.size(); i++)
		{
			ClassPackage course = (ClassPackage) this.courseList.get(i);
			if (course.getBzNum().equals("-1"))
			{
				continue;
			}

			View tempView = null;
			tempView = LayoutInflater.from(activity).inflate(
					R.layout.nb_item_flow_layout_single_status, labelLayout,
					false);

			TextView labelText = (TextView) tempView
					.findViewById(R.id.tv_nb_single_status_course_item);
			tempView.findViewById(R.id.cb_nb_single_status_course_item)
					.setVisibility(View.INVISIBLE);

			// Same sizing as the course-introduction chips: (screen width - 40 dp) / 3. The value
			// is recomputed for each item but comes out the same every time.
			ScreenMetrics metrics = new ScreenMetrics();
			int width = metrics.getWidth(activity);
			int padding = (int) Math.round(TypedValue.applyDimension(1,
					(float) 40, this.getResources().getDisplayMetrics()));
			float tempWidth = (float) width - padding;
			width = (int) (tempWidth / 3);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,
					FrameLayout.LayoutParams.WRAP_CONTENT);

			int margin = (int) this.getResources().getDimension(R.dimen.dp_8);
			layoutParams.setMargins(margin, margin * 2, margin, margin * 2);
			// The layout params go on the inner label TextView, not on the inflated chip root that
			// is added to the flow layout.
			labelText.setLayoutParams(layoutParams);

			labelText.setText(course.getBzName());

			// Selected items get orange and the rest gray, each through setTextColorWithTouch.
			if (!course.getBzNum().equals("-1")
					&& course.isSelected())
			{
				this.setTextColorWithTouch(labelText, R.color.orange_06);
			}
			else
			{
				this.setTextColorWithTouch(labelText, R.color.graydeep07);
			}

			if (!course.getBzNum().equals("-1"))
			{
				labelText.setOnClickListener(new XqbjSelectListener(this,
						course, labelText));
			}
			else
			{
				labelText.setOnClickListener(new XqbjSelectAllListener(this));
			}
			labelLayout.addView(tempView);
		}
	}

	/**
	 * Sets the color and installs a TabTouchColorListener that is given the same color id.
	 */
	void setTextColorWithTouch(TextView view, int colorid)
	{
		view.setTextColor(this.getResources().getColor(colorid));
		view.setOnTouchListener(new TabTouchColorListener(this, view, colorid));
	}
}
