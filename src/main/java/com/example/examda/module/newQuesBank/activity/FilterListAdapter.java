/*
 * Lists subjects as padded TextViews and marks the row at the activity's categoryIndex as
 * selected. A tap stores the tapped position in the activity and shows or hides the second column
 * depending on whether the node has children. It then gives that column a new ChapterListAdapter
 * over those children and redraws this list. The second column comes from bindViews, which must
 * run before any tap on a node with children reaches subView.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

/**
 * The filter popup's first column: the subjects; choosing one lists its chapters in the second
 * column.
 */
class FilterListAdapter extends BaseAdapter {
	final NQ14_ErrorProneActivity activity;
	private List items;
	private ListView subView;
	private LinearLayout subLayout;

	FilterListAdapter(NQ14_ErrorProneActivity activity) {
		this.activity = activity;
	}

	/**
	 * The list is held by reference, so a caller must call notifyDataSetChanged itself after
	 * changing it.
	 */
	void setItems(List items) {
		this.items = items;
	}

	void bindViews(ListView subView, LinearLayout subLayout) {
		this.subView = subView;
		this.subLayout = subLayout;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only when it is a TextView, otherwise a new one is made.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		final ClassTreeNode node = (ClassTreeNode) items.get(position);
		view.setPadding(20, 20, 20, 20);
		view.setText(node.getName());
		view.setSelected(position == activity.categoryIndex);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.categoryIndex = position;
				// Clearing subIndex to -1 leaves no chapter chosen from the previously selected
				// subject.
				activity.subIndex = -1;
				boolean hasChildren = node.getChildren() != null && node.getChildren().size() > 0;
				if (subLayout != null) {
					// A subject without chapters hides the second column entirely, and its old
					// adapter is left in place behind it.
					subLayout.setVisibility(hasChildren ? View.VISIBLE : View.GONE);
				}
				if (hasChildren) {
					subView.setAdapter(new ChapterListAdapter(activity, node.getChildren()));
				}
				// The redraw moves the selected look from the old row to the tapped one.
				notifyDataSetChanged();
			}
		});
		return view;
	}
}
