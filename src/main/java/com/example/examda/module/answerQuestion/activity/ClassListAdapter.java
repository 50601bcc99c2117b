/*
 * Lists the filter activity's classItems. The row at index selectedSubject is drawn in red over
 * the ask_select_text background, and the others use the list text color on light grey. Row views
 * are recycled through a ClassViewHolder stored as the view tag. A ClassItemClickListener on each
 * row container changes the selection and starts a reload.
 */
package com.example.examda.module.answerQuestion.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

public class ClassListAdapter extends BaseAdapter {
	final AQ08_FilterClassActivity this$0;

	public ClassListAdapter(AQ08_FilterClassActivity activity3) {
		super();
		this$0 = activity3;
	}

	@Override
	public int getCount() {
		// A null classItems yields zero rows instead of failing.
		return this$0.classItems != null ? this$0.classItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this$0.classItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup vp) {
		ClassViewHolder holder = null;
		if (view == null) {
			view = this$0.activity.getLayoutInflater().inflate(
					R.layout.activity_filter_class_item, null);
			holder = new ClassViewHolder(this);
			holder.nameText = (TextView) view.findViewById(R.id.nameText);
			holder.container = (LinearLayout) view.findViewById(R.id.item);
			view.setTag(holder);
		} else {
			holder = (ClassViewHolder) view.getTag();
		}
		holder.nameText.setText(this$0.classItems.get(position).getName());
		holder.container.setOnClickListener(new ClassItemClickListener(this,
				position));
		// Selection is matched by row index, not class id; FilterClassCallback sets
		// selectedSubject to the index whose id equals classId.
		if (this$0.selectedSubject == position) {
			holder.nameText.setTextColor(Color.parseColor("#e13b29"));
			holder.nameText.setBackgroundResource(R.drawable.ask_select_text);
		} else {
			holder.nameText.setTextColor(this$0.getResources().getColor(
					R.color.listview_text_color));
			holder.nameText.setBackgroundColor(Color.parseColor("#f0f0f0"));
		}
		return view;
	}

}
