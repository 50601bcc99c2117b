/*
 * Toggles one course's selected flag on click, updates the NR13_XQBJActivity screen to match, and
 * then refreshes its tag layout.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.module.review.model.ClassPackage;

class XqbjChapterToggleListener implements OnClickListener {

	private final ClassPackage course;
	private final LinearLayout container;
	private final View divider;
	private final LinearLayout emptyView;
	final NR13_XQBJActivity activity;
	private final TextView titleView;
	private final ImageView iconView;

	XqbjChapterToggleListener(NR13_XQBJActivity activity, ClassPackage course,
			LinearLayout container, View divider,
			LinearLayout emptyView, TextView titleView, ImageView iconView) {
		this.activity = activity;
		this.course = course;
		this.container = container;
		this.divider = divider;
		this.emptyView = emptyView;
		this.titleView = titleView;
		this.iconView = iconView;
	}

	@Override
	public void onClick(View v) {
		course.setSelected(!course.isSelected());

		// When selectAll is off, the divider is removed from the container, and once the container
		// has no children it is hidden and the empty view is shown. When selectAll is on, only the
		// row's title and icon are restyled to match the new selected state.
		if (!activity.selectAll) {
			container.removeView(divider);
			if (container.getChildCount() <= 0) {
				emptyView.setVisibility(View.VISIBLE);
				container.setVisibility(View.GONE);
			} else {
				container.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			}
		} else {
			activity.setCheckStyle(course.isSelected(), titleView, iconView);
		}

		activity.refreshTagLayout();
	}

}
