/*
 * List adapter for the class index rows of NR05_VIPIamelloseActivity. Each bind reuses the row
 * through ReviewViewHolder and decides from getNewMyClassId whether the row has a second id. That
 * decision sets the title and its trailing drawable and is passed to the row's ItemClickListener.
 * The bind also picks a status icon from study progress and attaches a TouchColorListener.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.module.review.model.ClassIndex;

import java.util.ArrayList;
import java.util.List;

class ReviewListAdapter extends BaseAdapter {
	final NR05_VIPIamelloseActivity activity;
	Context context;

	private List items;
	
	public ReviewListAdapter(NR05_VIPIamelloseActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = new ArrayList();
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ReviewViewHolder holder;
		
		if(view == null) {
			view = ( (Activity) context).getLayoutInflater().inflate(2130903310, null);
			holder = new ReviewViewHolder(this, view);
			view.setTag(holder);
		}
		else {
			holder = (ReviewViewHolder)view.getTag();
		}
		
		ClassIndex item = (ClassIndex)items.get(position);
		
		boolean isEmptyClass = false;
		
		// An id that is null, empty, "0" or the text "null" counts as missing. For example, "0"
		// makes isEmptyClass true, so the row opens details directly.
		if(item.getNewMyClassId() == null || item.getNewMyClassId().equals("") ||
				item.getNewMyClassId().equals("0") || item.getNewMyClassId().equals("null"))
			isEmptyClass = true;
		
		if(isEmptyClass) {
			// The drawable is cleared explicitly because a recycled row may still show the one set
			// for a row that has an id.
			holder.titleView.setCompoundDrawables(null, null, null, null);
			holder.titleView.setText(item.getMyClassName());
		}
		else {
			// The trailing space keeps a gap before the right-hand drawable. The drawable's bounds
			// are set by hand because setCompoundDrawables uses them as given.
			holder.titleView.setText(item.getMyClassName() + " ");
			Drawable rightDrawable = activity.getResources().getDrawable(2130838148);
			rightDrawable.setBounds(0, 0, (int)activity.getResources().getDimension(2131099764),
					(int)activity.getResources().getDimension(2131099765));
			holder.titleView.setCompoundDrawables(null, null, rightDrawable, null);
		}
		
		if(position == items.size() - 1)
			holder.bottomLine.setVisibility(View.INVISIBLE);
		else
			holder.bottomLine.setVisibility(View.VISIBLE);
		
		// A study count of 0 gives the first icon, a count equal to getCourseNum gives the second,
		// and anything else gives the third. For example, 3 of 10 gives the third icon.
		if(item.getStudyCount() == 0)
			holder.statusIcon.setImageResource(2130837974);
		else
			if(item.getStudyCount() == item.getCourseNum())
				holder.statusIcon.setImageResource(2130837976);
			else
				holder.statusIcon.setImageResource(2130837975);
		
		holder.topLine.setVisibility(View.VISIBLE);
		
		holder.clickArea.setOnTouchListener(new TouchColorListener(this, holder));
		holder.clickArea.setOnClickListener(new ItemClickListener(this, isEmptyClass, item));
		
		return view;
	}
}
