/*
 * Feeds the my-course screen's pinned-header expandable list from a list of CourseClass groups,
 * each holding CourseClass children. setGroups swaps in a new list and redraws. getGroupView
 * forces each bound group open. getChildView binds one course row: it decides whether the row
 * counts as free, picks which protocol entry to show, and attaches fresh click listeners that
 * carry the row's item. The header callbacks label the pinned header with the current group's
 * className and tell the list view when to push it up.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.model.CourseClass;
import com.ruking.library.view.custom.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

class CourseGroupAdapter extends BaseExpandableListAdapter implements
		PinnedHeaderExpandableListView.HeaderAdapter {

	/**
	 * Raw list whose elements are cast to CourseClass. setGroups stores the caller's list itself,
	 * so later changes to that list are seen on the next redraw.
	 */
	private List courses;

	Context context;
	final NR02_MyCourseActivity activity;

	public CourseGroupAdapter(NR02_MyCourseActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		courses = new ArrayList();
	}

	public void setGroups(List courses2) {
		this.courses = courses2;
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {// 获得某个父项的某个子项
		List<CourseClass> childs = ((CourseClass) courses.get(groupPosition))
				.getChildren();
		return childs.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {// 获得某个父项的某个子项的ID
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((CourseClass) courses.get(groupPosition)).getChildren().size();
	}

	@Override
	public Object getGroup(int groupPosition) {// 获得某个父项
		return courses.get(groupPosition);
	}

	@Override
	public int getGroupCount() {// 获得父项的数量
		return courses.size();
	}

	@Override
	public long getGroupId(int groupPosition) {// 获得某个父项的ID
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {// 指示底层数据是否具有稳定ID。
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {// 是否选中指定位置上的子项
		return true;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parentView) {// 取得显示给定分组给定子位置的数据用的视图
		DetailViewHolder holder = null;
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.nr_02_detail_group, null);
			holder = new DetailViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (DetailViewHolder) convertView.getTag();
		}

		// A child counts as free when newMyClassId is null, empty, "0" or the text "null". For
		// example, "0" gives isFree true, which hides the arrow and sends a later tap to the
		// course details screen.
		boolean isFree = false;
		final CourseClass item = ((CourseClass) ((CourseClass) courses
				.get(groupPosition)).getChildren().get(childPosition));
		if (item.getNewMyClassId() == null || item.getNewMyClassId().equals("")
				|| item.getNewMyClassId().equals("0")
				|| item.getNewMyClassId().equals("null")) {
			isFree = true;
		}

		// The arrow shows only on rows that are neither zhuHeTf 1 nor free, and those are exactly
		// the rows whose tap opens the join dialog.
		if (item.getZhuHeTf() != 1 && !isFree) {
			holder.arrowView.setVisibility(View.VISIBLE);
		} else {
			holder.arrowView.setVisibility(View.GONE);
		}

		item.loadCover(holder.iconView, R.drawable.video_fugai_2px,
				"/.233/233/COURSE");
		holder.titleView.setText(item.getMyClassName());
		holder.subtitleView.setText(item.getEndDateTime());

		holder.progressBar.setProgress(item.getProgress());
		switch (item.getXieyiId()) {
		case 0:
			// sign-protocol entry only
			holder.leftPanel.setVisibility(View.GONE);
			holder.divider.setVisibility(View.VISIBLE);
			break;
		case 1:
			// no protocol entries
			holder.leftPanel.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
			break;
		default:
			// view-protocol entry only
			holder.leftPanel.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.GONE);
			break;
		}

		// New listeners are attached on every bind, so a recycled row view never keeps the item of
		// the row it showed before. All three are set whatever the xieyiId, including on views
		// that are hidden.
		holder.leftPanel.setOnClickListener(new CourseProtocolClickListener(this, item));
		holder.divider.setOnClickListener(new SignProtocolClickListener(this, item));
		holder.container.setOnClickListener(new CourseClickListener(this, item, isFree));
		return convertView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parentView) {// 取得显示给定分组的视图
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = ((Activity) this.context).getLayoutInflater()
					.inflate(R.layout.nr_02_detail_item, null);
			holder = new ItemViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		CourseClass course = (CourseClass) this.courses.get(groupPosition);

		// Every group is expanded each time its header view is bound, so the list shows all
		// children without the user opening groups.
		this.activity.listView.expandGroup(groupPosition);
		holder.titleView.setText(course.getClassName());
		holder.container.setOnClickListener(new NoOpClickListener(this));
		return convertView;
	}

	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// Example with 3 children: childPosition 2 returns 2, childPosition 0 returns 1, and -1 on
		// a collapsed group returns 0. A group with no children returns 2 for -1, because -1
		// equals 0 minus 1 and that check comes first.
		int totalChildrenCount = getChildrenCount(groupPosition);
		// 最后一个子项时顶部视图被推上去
		if (childPosition == totalChildrenCount - 1) {
			return 2;
		} else if (childPosition == -1
				&& !this.activity.listView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public void configureHeader(View header, int groupPosition,
			int childPosition, int alpha) {
		// Only the group's className is used here; childPosition and alpha play no part.
		String groupData = ((CourseClass) this.courses.get(groupPosition))
				.getClassName();
		((TextView) header.findViewById(R.id.group_name)).setText(groupData);
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {// 设置某个父项的点击状态
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {// 获得某个父项的点击状态
		// Always 0, because setGroupClickStatus stores nothing.
		return 0;
	}
}
