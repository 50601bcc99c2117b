/*
 * Lists the sub-courses of a chosen course in the filter popup's second column. The row at the
 * host's selectedSection position is drawn orange on white and the other rows gray, and tapping a
 * row hands its position, node and name to OptionSelectListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class OptionAdapter extends BaseAdapter {

	private List options;

	final ChapterFilterFragment host;

	public OptionAdapter(ChapterFilterFragment host, List options) {
		this.host = host;
		this.options = options;
	}

	public int getCount() {
		return this.options != null ? this.options.size() : 0;
	}

	public Object getItem(int position) {
		return this.options != null ? (ClassTreeNode) this.options
				.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ((LayoutInflater) host.getActivity()
					.getSystemService("layout_inflater")).inflate(
					R.layout.activity_recreation_category_item, null);
		}
		ClassTreeNode option = null;
		if (options != null) {
			option = (ClassTreeNode) options.get(position);
		}
		// When there is no node for the position, the recycled view keeps its old text, colors and
		// click listener.
		if (option != null) {
			String optionName = option.getName();
			TextView textView = (TextView) convertView
					.findViewById(R.id.fly_view);
			// A row with an empty name is also drawn as checked; with selectedSection 2, row 2 and
			// any unnamed row are highlighted.
			boolean isCheck = (host.selectedSection == position)
					|| optionName.equals("");
			if (textView != null) {
				textView.setText(optionName);
				textView.setTextColor(isCheck ? host.getResources()
						.getColor(R.color.orange) : host.getResources()
						.getColor(R.color.gray_dark));
			}
			convertView.setBackgroundColor(isCheck ? host.getResources()
					.getColor(android.R.color.white) : host.getResources()
					.getColor(R.color.ps_white_part));
			convertView.setOnClickListener(new OptionSelectListener(this,
					position, option, optionName));
		}
		return convertView;
	}
}
