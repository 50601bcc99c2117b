/*
 * List adapter for C13_BeginGuide's guide tabs. Each row shows a CourseCategory tag name, and the
 * row at selectedIndex gets a fixed highlight colour and background. setItems swaps both the list
 * and the selection and then calls notifyDataSetChanged, so the tab list redraws with the new
 * highlight.
 */
package com.example.examda.module.consult.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.model.CourseCategory;

import java.util.List;

public class GuideTabAdapter extends BaseAdapter {
	final C13_BeginGuide outer;
	/**
	 * Position drawn highlighted, compared against each row position in getView.
	 */
	private int selectedIndex;
	private List items;

	public GuideTabAdapter(C13_BeginGuide guide, List items, int selectedIndex) {
		this.outer = guide;
		this.items = items;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	public void setItems(List items, int selectedIndex) {
		this.items = items;
		this.selectedIndex = selectedIndex;
		this.notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GuideTabViewHolder holder;
		View view = convertView;
		// Rows are recycled. A view is inflated only when convertView is null, and its
		// GuideTabViewHolder is stored as the view tag, so later calls skip findViewById.
		if(view == null) {
			view = this.outer.activity.getLayoutInflater().inflate(2130903094, null);
			holder = new GuideTabViewHolder(this);
			holder.label = (TextView)view.findViewById(2131362111);
			view.setTag(holder);
		}
		else {
			holder = (GuideTabViewHolder)view.getTag();
		}
		holder.label.setText(((CourseCategory)this.items.get(position)).getTagName());
		// Both branches set a text colour and a background, so a recycled row that was highlighted
		// before loses its highlight.
		if(this.selectedIndex == position) {
			holder.label.setTextColor(Color.parseColor("#e13b29"));
			holder.label.setBackgroundResource(2130838746);
		}
		else {
			holder.label.setTextColor(this.outer.getResources().getColor(2131296299));
			holder.label.setBackgroundColor(Color.parseColor("#f0f0f0"));
		}

		return view;
	}
}
