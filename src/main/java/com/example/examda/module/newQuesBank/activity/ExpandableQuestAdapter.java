/*
 * Renders host.groups as a two-level expandable list: each Chapter is a group row, and its
 * getChildren() entries are its child rows. It holds no data of its own and reads the fragment's
 * groups list on every call, so new results appear by replacing that list and calling
 * notifyDataSetChanged. Tapping a group row toggles its expansion, and the row's button starts an
 * exercise for the whole chapter; a child row's button starts an exercise for that child only.
 * Both row types recycle views through a holder stored in the view tag.
 */
package com.example.examda.module.newQuesBank.activity;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Chapter;

import java.util.List;

public class ExpandableQuestAdapter extends BaseExpandableListAdapter {
	final ChapterFilterFragment host;

	public ExpandableQuestAdapter(ChapterFilterFragment host) {
		this.host = host;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return this.host.groups.get(groupPosition).getChildren().get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Returns 0 when the list, the group or its children are missing, so such a group shows no
	 * child rows.
	 */
	public int getChildrenCount(int groupPosition) {
		return (this.host.groups == null)
				|| (this.host.groups.get(groupPosition) == null)
				|| (this.host.groups.get(groupPosition).getChildren() == null) ? 0 : this.host.groups
				.get(groupPosition).getChildren().size();
	}

	public Object getGroup(int groupPosition) {
		return this.host.groups.get(groupPosition);
	}

	public int getGroupCount() {
		// Before the first successful load groups is null, which gives an empty list.
		return this.host.groups != null ? this.host.groups.size() : 0;
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder3 holder;
		// Only a fresh view is inflated and bound to a new holder; a recycled view already carries
		// its holder in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(host.getActivity()).inflate(
					R.layout.item_section_group, null);
			holder = new GroupViewHolder3(this);
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.s06_item_title));
			holder.countView = ((TextView) convertView
					.findViewById(R.id.s06_item_count));
			holder.dividerView = convertView.findViewById(R.id.s06_divider);
			holder.iconView = ((ImageView) convertView
					.findViewById(2131363070));
			holder.toggleView = convertView.findViewById(R.id.child_exam_button);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder3) convertView.getTag();
		}
		Chapter chapter = this.host.groups.get(groupPosition);
		if (chapter != null) {
			holder.titleView.setText(chapter.getName());
			Spanned str = Html
					.fromHtml("<font color=#f64f00>收藏："
							+ chapter.getFavoriteCount()
							+ "</font>");
			holder.countView.setText(str);
			List list = chapter.getChildren();
			// Groups with no children and expanded groups both show the minus icon; only a
			// collapsed group with children shows the plus. When a group has no children and is
			// collapsed, the divider is left untouched, so a recycled row keeps its earlier
			// visibility.
			if ((list == null) || (list.size() < 1) || (isExpanded)) {
				holder.iconView.setImageDrawable(host.getResources()
						.getDrawable(R.drawable.exchange_minus));
				if (isExpanded)
					holder.dividerView.setVisibility(View.INVISIBLE);
			} else {
				holder.iconView.setImageDrawable(host.getResources()
						.getDrawable(R.drawable.exchange_add));
				if (!isExpanded)
					holder.dividerView
							.setVisibility(View.VISIBLE);
			}
		}
		// Both listeners are rebuilt on every bind because they capture isExpanded and the
		// position; a recycled row would otherwise act on a stale group or state.
		convertView.setOnClickListener(new GroupToggleListener(this,
				isExpanded, groupPosition));
		holder.toggleView.setOnClickListener(new GroupExamClickListener(this,
				groupPosition));
		return convertView;
	}

	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Children are not selectable by the list itself; taps on a child are handled only by its
	 * click view's own listener.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder3 holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(host.getActivity()).inflate(
					R.layout.item_section_child, null);
			holder = new ChildViewHolder3(this);
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.s06_sec_item_title));
			holder.countView = ((TextView) convertView
					.findViewById(R.id.s06_sec_item_count));
			holder.dividerView = convertView.findViewById(R.id.s06_sec_divider);
			holder.iconView = ((ImageView) convertView
					.findViewById(R.id.view_show_img));
			holder.clickView = convertView.findViewById(R.id.child_exam_button);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder3) convertView.getTag();
		}
		Chapter chapter = null;
		// These checks cover a child index outside the current data; in that case the row's texts
		// keep whatever the recycled view held.
		if ((this.host.groups != null)
				&& (groupPosition < this.host.groups.size())
				&& (this.host.groups.get(groupPosition) != null)
				&& (this.host.groups.get(groupPosition).getChildren() != null)
				&& (childPosition < this.host.groups.get(groupPosition).getChildren().size())
				&& (this.host.groups.get(groupPosition).getChildren()
						.get(childPosition) != null)) {
			// The divider shows only under the last child and the icon only on the first; with 3
			// children, index 0 shows the icon and index 2 shows the divider.
			if (childPosition == this.host.groups.get(groupPosition).getChildren()
					.size() - 1)
				holder.dividerView.setVisibility(View.VISIBLE);
			else {
				holder.dividerView.setVisibility(View.INVISIBLE);
			}
			if (childPosition == 0)
				holder.iconView.setVisibility(View.VISIBLE);
			else {
				holder.iconView.setVisibility(View.GONE);
			}
			chapter = this.host.groups.get(groupPosition).getChildren()
					.get(childPosition);
		}
		if (chapter != null) {
			holder.titleView.setText(chapter.getName());
			Spanned str = Html
					.fromHtml("<font color=#f64f00>收藏："
							+ chapter.getFavoriteCount()
							+ "</font>");
			holder.countView.setText(str);
		}
		// The listener is set even when no chapter was found, so it still captures these indices.
		holder.clickView.setOnClickListener(new ChildExamClickListener(this,
				groupPosition, childPosition));
		return convertView;
	}
}
