/*
 * Handles a tap on a top-level course in the filter popup's first column, in mode 0 only. It
 * records the chosen name and position on the host and sets the course id. It then either fills
 * the second column with the sub-courses, or, for a course without them, hides that column, labels
 * the filter and reloads the chapters at once.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class PopupItemClickListener implements View.OnClickListener {
	final PopupOptionAdapter adapter;
	private final View itemView;
	private final int position;

	PopupItemClickListener(PopupOptionAdapter adapter, View itemView,
			int position) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.mode == 0) {
			itemView.setBackgroundColor(adapter.host.getResources().getColor(
					android.R.color.white));
			ClassTreeNode item = null;
			if (adapter.items != null)
				item = (ClassTreeNode) adapter.items.get(this.position);
			adapter.host.selectedId = item.getName();
			adapter.host.selectedChapter = this.position;
			List children = null;
			if (item != null)
				children = item.getChildren();
			// The course's own id is set first and then overwritten by its first child's id when
			// one exists; a course with children A and B ends with A's id.
			adapter.host.courseId = item.getId();
			ClassTreeNode sub = null;
			if ((item != null) && (item.getChildren() != null) && !item.getChildren().isEmpty())
				sub = (ClassTreeNode) item.getChildren().get(0);
			if (sub != null)
				adapter.host.courseId = sub.getId();
			// A non-null but empty children list also takes this branch, showing an empty second
			// column with no reload.
			if (children != null) {
				OptionAdapter adapter = new OptionAdapter(this.adapter.host, children);
				this.adapter.listView.setAdapter(adapter);
				adapter.notifyDataSetInvalidated();
				if (this.adapter.container != null)
					this.adapter.container.setVisibility(0);
			} else {
				if (this.adapter.container != null)
					this.adapter.container.setVisibility(8);
				if (adapter.host.filterView != null) {
					String label = item != null ? item.getName() : "";
					adapter.host.filterView.setText(label);
				}
				adapter.host.requestHelper.request(2, adapter.host.callback);
				adapter.host.popup.dismiss();
			}
			adapter.refresh();
		}
	}
}
