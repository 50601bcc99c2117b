/*
 * Supplies the chapter rows of the filter popup from a raw list of ClassTreeNode items. The row
 * that matches the activity's current selection is highlighted, and each row gets a
 * ChapterClickListener that changes that selection. A null list gives zero rows.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class ChapterListAdapter extends BaseAdapter {
	final NQ14_ErrorProneActivity activity;

	/**
	 * Raw list whose elements getView casts to ClassTreeNode, so any other element type fails
	 * there.
	 */
	private List chapters;

	public ChapterListAdapter(NQ14_ErrorProneActivity activity, List chapters) {
		this.activity = activity;
		this.chapters = chapters;
	}

	@Override
	public int getCount() {
		return chapters != null ? chapters.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return chapters != null ? chapters.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_cousultation, null);
		}
		// Default background. It stays when there is no item; otherwise it is replaced below.
		convertView.setBackgroundColor(activity.getResources().getColor(R.color.layout_bg));
		ClassTreeNode item = null;
		if(chapters != null) {
			item = (ClassTreeNode) chapters.get(position);
		}
		if (item != null) {
			String title = item.getName();
			TextView titleTv = (TextView) convertView.findViewById(R
					.id.item_cou_1);
			// A row is selected when its position equals subIndex or its name equals bankId. After
			// the callback sets subIndex to -1 and bankId to a child's name, only the name match
			// can pick the row.
			boolean selected = activity.subIndex == position || title.equals(activity.bankId);
			if (titleTv != null) {
				titleTv.setText(title);
				titleTv.setTextColor(selected ? activity.getResources().getColor(R
						.color.blue4) : activity.getResources().getColor(R.color.text_9_color));
			}
			convertView.setBackgroundColor(selected ? activity.getResources()
                .getColor(android.R.color.white) : activity.getResources().getColor
                (R.color.layout_bg));
			convertView.setOnClickListener(new ChapterClickListener(this, position, title, item));
		}
		return convertView;

	}

}
