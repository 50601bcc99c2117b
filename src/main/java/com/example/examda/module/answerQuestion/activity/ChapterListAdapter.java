/*
 * Feeds the filter activity's typeItems into a list, one row per item, and draws the row whose id
 * equals myClassId in red and the rest in dark grey. Row views are recycled through a
 * ChapterViewHolder kept in the view's tag. Each row's container gets a ChapterItemClickListener,
 * which changes myClassId and asks this adapter to redraw.
 */
package com.example.examda.module.answerQuestion.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;

public class ChapterListAdapter extends BaseAdapter {
	final AQ08_FilterClassActivity this$0;

	public ChapterListAdapter(AQ08_FilterClassActivity activity) {
		super();
		this$0 = activity;
	}

	@Override
	public int getCount() {
		// A null typeItems shows as an empty list instead of failing.
		return this$0.typeItems != null ? this$0.typeItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this$0.typeItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup vp) {
		ChapterViewHolder holder = null;
		if (view == null) {
			view = this$0.activity.getLayoutInflater().inflate(
					R.layout.activity_filter_class_chapter_item, null);
			holder = new ChapterViewHolder(this);
			holder.nameText = (TextView) view.findViewById(R.id.nameText);
			holder.container = (RelativeLayout) view
					.findViewById(R.id.container);
			view.setTag(holder);
		} else {
			holder = (ChapterViewHolder) view.getTag();
		}
		if(position < this$0.typeItems.size()){
			if(this$0.typeItems.get(position).getName()!=null){
				holder.nameText.setText(this$0.typeItems.get(position).getName());
			}
		}
		
		// A fresh listener is bound on every bind because a recycled row may last have shown a
		// different position.
		holder.container.setOnClickListener(new ChapterItemClickListener(this,
				position));
		if (this$0.myClassId == this$0.typeItems.get(position).getId()) {
			holder.nameText.setTextColor(Color.parseColor("#e13b29"));
		} else {
			holder.nameText.setTextColor(Color.parseColor("#333333"));
		}
		return view;
	}

}
