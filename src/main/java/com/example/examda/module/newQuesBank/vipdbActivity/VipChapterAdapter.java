/*
 * Feeds a two-level expandable list of chapters and their child points, where group rows and child
 * rows share one layout and one holder type. Each bind attaches new listeners to the row. The
 * group header toggles expansion, the left button opens a confirm dialog that starts an exam, and
 * the right button opens the VIP wrong-question exercise. Every data change refreshes both this
 * adapter and the activity's listAdapter.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.KnowledgePoint;

import java.util.ArrayList;
import java.util.List;

class VipChapterAdapter extends BaseExpandableListAdapter {

	/**
	 * A raw list of KnowledgePoint groups. setGroups stores the caller's list itself, so later
	 * appendGroups calls add to that same list.
	 */
	private List groups = new ArrayList();
	final VA04_VipSubjectListActivity activity;

	public VipChapterAdapter(VA04_VipSubjectListActivity activity) {
		this.activity = activity;
	}

	public void setGroups(List groups) {
		this.groups = groups;
		this.notifyDataSetChanged();
		activity.listAdapter.notifyDataSetChanged();
	}

	public void appendGroups(List list) {
		// If setGroups stored null, this throws NullPointerException.
		this.groups.addAll(list);
		this.notifyDataSetChanged();
		activity.listAdapter.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Indexes straight into the group's children with no null checks, unlike getChildrenCount,
		// so positions must lie within the counts this adapter reports.
		return ((KnowledgePoint) groups.get(groupPosition)).getChildren().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions and hasStableIds returns false, so an id follows the position,
		// not the item.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		SpotListHolder holder;
		// A null convertView means a new row is inflated and its holder is kept as the tag. A
		// recycled row's holder is read back from that tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.n06_error_sport_chapter_list_item, null);
			holder = new SpotListHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SpotListHolder) convertView.getTag();
		}
		KnowledgePoint chapter = (KnowledgePoint) ((KnowledgePoint) groups.get(groupPosition)).getChildren().get(childPosition);
		if (chapter != null) {
			// Child rows get a tinted background to tell them apart from the white group rows of
			// the same layout.
			convertView.setBackgroundColor(activity.getResources().getColor(R.color.common_list_child_bg_color2));
			holder.titleText.setText(chapter.getChapterName());
			holder.countText.setText(activity.getString(R.string.question_num) + ":" + chapter.getProblemCount());
			// Child rows always hide the loading and empty views, which group rows show depending
			// on position and expansion.
			holder.loadingView.setVisibility(View.GONE);
			holder.emptyView.setVisibility(View.GONE);
			// The left button asks through a dialog before starting an exam. The right button goes
			// straight to the wrong-question exercise, choosing vipType from the knowledge id.
			holder.leftButton.setOnClickListener(new ChapterPromptListener(this, chapter));
			holder.rightButton.setOnClickListener(new ErrorRedoClickListener(this, chapter));
		}
		return convertView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		SpotListHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.n06_error_sport_chapter_list_item, null);
			holder = new SpotListHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SpotListHolder) convertView.getTag();
		}
		KnowledgePoint chapter = (KnowledgePoint) groups.get(groupPosition);
		if (chapter != null) {
			convertView.setBackgroundColor(Color.WHITE);
			// Group rows hide the check view and list container with INVISIBLE, so those views
			// still take up their layout space.
			holder.checkView.setVisibility(View.INVISIBLE);
			holder.listContainer.setVisibility(View.INVISIBLE);
			if (isExpanded) {
				holder.icon.setImageResource(R.drawable.b11_vip_question_list_arrow_up_icon);
			} else {
				holder.icon.setImageResource(R.drawable.b11_vip_question_list_arrow_down_icon);
			}
			holder.titleText.setText(chapter.getChapterName());
			holder.countText.setText(activity.getString(R.string.question_num) + ":" + chapter.getProblemCount());

			// The empty view is hidden only on the first group. For example, with 3 groups it
			// shows on positions 1 and 2.
			holder.emptyView.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
			// The loading view shows on expanded groups and on the last group. With 3 groups,
			// position 2 always shows it, while positions 0 and 1 show it only while expanded.
			holder.loadingView.setVisibility(isExpanded || groupPosition == groups.size() - 1 ? View.VISIBLE : View.GONE);
			// isExpanded is fixed in the listener at bind time, so the toggle direction is the one
			// this row was last bound with.
			holder.headerView.setOnClickListener(new GroupExpandListener(this, isExpanded, groupPosition));

			holder.leftButton.setOnClickListener(new ExamPointPromptListener(this, chapter));
			// Group rows use VipRedoClickListener, which always sends vipType 1, while child rows
			// use ErrorRedoClickListener.
			holder.rightButton.setOnClickListener(new VipRedoClickListener(this, chapter));
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null group or null children count as 0 rows, but a position past the end of groups
		// still throws from groups.get.
		if (groups != null && groups.get(groupPosition) != null && ((KnowledgePoint) groups.get(groupPosition)).getChildren() != null)
			return ((KnowledgePoint) groups.get(groupPosition)).getChildren().size();
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// A null list gives null here and 0 from getGroupCount.
		return groups != null ? (KnowledgePoint) groups.get(groupPosition) : null;
	}

	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
