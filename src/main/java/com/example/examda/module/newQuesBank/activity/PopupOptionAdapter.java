/*
 * Backs the filter popup's first column of top-level courses. Only mode 0 shows anything; any
 * other mode reports zero items and leaves rows unbound. The host sets the items through setItems,
 * and bindViews supplies the second-column list and its container, which PopupItemClickListener
 * fills or hides when a course is tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class PopupOptionAdapter extends BaseAdapter {
	/**
	 * Package-private so PopupItemClickListener can read the items, the list and the container
	 * directly.
	 */
	List items;

	ListView listView;
	LinearLayout container;

	int mode;
	final ChapterFilterFragment host;

	public PopupOptionAdapter(ChapterFilterFragment host, int mode) {
		this.host = host;
		this.mode = mode;
	}

	final void refresh() {
		notifyDataSetChanged();
	}

	public void bindViews(ListView listView, LinearLayout container) {
		this.listView = listView;
		this.container = container;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public int getCount() {
		if (this.mode == 0)
			return this.items != null ? this.items.size() : 0;
		return 0;
	}

	public Object getItem(int position) {
		if (this.mode == 0)
			return this.items != null ? (ClassTreeNode) this.items
					.get(position) : null;
		return null;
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
		// The unchecked background is set first, so a recycled row drops a highlight before mode 0
		// decides again.
		convertView.setBackgroundColor(host.getResources().getColor(
				R.color.ps_white_part));
		TextView textView = (TextView) convertView.findViewById(R.id.fly_view);
		if (this.mode == 0) {
			ClassTreeNode item = null;
			if (items != null)
				item = ((ClassTreeNode) items.get(position));
			String label = item != null ? item.getName() : "";

			// A row is checked when its name matches selectedId, or when it matches the filter
			// label while selectedChapter is 0.
			boolean isCheck = ((label.equals(host.filterView != null ? host.filterView
					.getText().toString() : "")) && (host.selectedChapter == 0))
					|| (label.equals(host.selectedId));
			if (label != null) {
				textView.setTextColor(isCheck ? host.getResources().getColor(
						R.color.orange) : host.getResources().getColor(
						R.color.gray_dark));
				textView.setText(label);
			}
			ImageView iconCheck = ((ImageView) convertView
					.findViewById(R.id.service_check));
			iconCheck.setImageResource(isCheck ? R.drawable.icon_category_s
					: R.drawable.icon_category_un);
			// The check icon appears only for courses with sub-courses, so a leaf course shows
			// none.
			if ((item != null) && (item.getChildren() != null)
					&& (item.getChildren().size() > 0))
				iconCheck.setVisibility(View.VISIBLE);
			else {
				iconCheck.setVisibility(View.GONE);
			}
			convertView.setBackgroundColor(isCheck ? host.getResources()
					.getColor(android.R.color.white) : host
					.getResources().getColor(R.color.ps_white_part));
		}
		// Attached in every mode, but the listener acts only in mode 0.
		convertView.setOnClickListener(new PopupItemClickListener(this,
				convertView, position));
		return convertView;
	}
}
