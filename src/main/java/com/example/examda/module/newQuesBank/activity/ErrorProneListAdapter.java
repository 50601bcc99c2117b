/*
 * Fills an expandable list straight from the activity's resultList, where each group is a
 * ChapterNode whose children are ChapterNodes too. Groups and children share one plain TextView
 * row and differ only in their left padding. Tapping a child starts NQ04_NewExActivity for that
 * node's chapter, with the activity's keyword passed as typeId. The adapter keeps no data of its
 * own, so callers change resultList and then call refresh.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.model.ChapterNode;

/**
 * The error-prone points: chapters with their points, each showing done over total; a point opens
 * its questions in the exercise screen.
 */
class ErrorProneListAdapter extends BaseExpandableListAdapter {
	final NQ14_ErrorProneActivity activity;

	ErrorProneListAdapter(NQ14_ErrorProneActivity activity) {
		this.activity = activity;
	}

	final void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		// A null resultList gives an empty list instead of failing.
		return activity.resultList != null ? activity.resultList.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ChapterNode group = (ChapterNode) getGroup(groupPosition);
		// A chapter whose children list is null counts zero points and so cannot expand.
		return group.getChildren() != null ? group.getChildren().size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.resultList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((ChapterNode) getGroup(groupPosition)).getChildren().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, and hasStableIds returns false, so the list does not expect an
		// id to survive a data change.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private TextView bind(View convertView, ChapterNode node, int padding) {
		// A recycled row is reused only when it is a TextView, because groups and children share
		// this one row kind.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		view.setPadding(padding, 20, 20, 20);
		// For example, a node named Ch1 with a down count of 3 and an exam count of 10 reads "Ch1
		// 3/10".
		view.setText(node.getChapterName() + "  " + node.getDownCount() + "/" + node.getExamCount());
		return view;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return bind(convertView, (ChapterNode) getGroup(groupPosition), 20);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final ChapterNode node = (ChapterNode) getChild(groupPosition, childPosition);
		TextView view = bind(convertView, node, 60);
		// The listener is set again on every bind, so a recycled row always opens the node it now
		// shows.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity.activity, NQ04_NewExActivity.class);
				intent.putExtra("chapterId", node.getChapterId());
				intent.putExtra("typeId", activity.keyword);
				intent.putExtra("isEandom", 0);
				intent.putExtra("errorIsRedo", 0);
				intent.putExtra("isContinue", node.getIsContinue());
				intent.putExtra("examFlag", 5);
				activity.startActivity(intent);
			}
		});
		return view;
	}
}
