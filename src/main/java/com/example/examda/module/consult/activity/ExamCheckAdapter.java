/*
 * Lists the Link entries in C22_ExamCheck.items by title and reuses rows through
 * ExamCheckViewHolder. ExamCheckTask fills the list and calls notifyDataSetChanged when more than
 * one link arrives.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.model.Link;

public class ExamCheckAdapter extends BaseAdapter {
	final C22_ExamCheck activity;

	public ExamCheckAdapter(C22_ExamCheck c22_examcheck) {
		super();
		activity = c22_examcheck;
	}

	public int getCount() {
		return activity.items.size();
	}

	public Object getItem(int i) {
		return activity.items.get(i);
	}

	public long getItemId(int i) {
		// The position doubles as the id, so ids do not stay stable when the list changes.
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		ExamCheckViewHolder examcheckviewholder;
		if (view == null) {
			// A new row is inflated without a parent and its TextView is cached in the tag;
			// recycled rows read the tag back instead of calling findViewById again.
			view = activity.getLayoutInflater().inflate(2130903113, null);
			examcheckviewholder = new ExamCheckViewHolder(this);
			examcheckviewholder.nameView = (TextView) view
					.findViewById(2131362195);
			view.setTag(examcheckviewholder);
		} else {
			examcheckviewholder = (ExamCheckViewHolder) view.getTag();
		}
		examcheckviewholder.nameView.setText(((Link) activity.items.get(i))
				.getTitle());
		// the divider is hidden below the last row
		if (i == activity.items.size() - 1)
			view.findViewById(2131362196).setVisibility(8);
		else
			view.findViewById(2131362196).setVisibility(0);
		return view;
	}
}
