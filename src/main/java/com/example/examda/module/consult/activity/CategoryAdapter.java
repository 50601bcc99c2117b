/*
 * Binds a list of CourseCategory tags to rows that show each tag name, and gives the row at the
 * selected index a different background. ConsultListFragment creates it with index 0.
 * CategoryItemClickListener moves the mark through setItems. Rows are recycled: a new row inflates
 * the layout and stores a CategoryViewHolder as its tag, and a reused row reads that holder back.
 */
package com.example.examda.module.consult.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.CourseCategory;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
	private List items;
	private int selectedIndex;

	final ConsultListFragment fragment;
    public CategoryAdapter(ConsultListFragment fragment, List items, int index) {
        this.fragment = fragment;
		this.items = items;
		this.selectedIndex = index;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Replaces the data and the selected index before notifying, so one call both reloads the rows
	 * and moves the highlight.
	 */
	public void setItems(List items, int index) {
		this.items = items;
		this.selectedIndex = index;
		this.notifyDataSetChanged();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		CategoryViewHolder holder = null;
		if (arg1 == null) {
			arg1 = fragment.getActivity().getLayoutInflater().inflate(
					R.layout.consult_category_list_item, null);
			holder = new CategoryViewHolder(this);
			holder.nameView = (TextView) arg1
					.findViewById(R.id.category_item_text);
			arg1.setTag(holder);
		} else {
			holder = (CategoryViewHolder) arg1.getTag();
		}

		holder.nameView.setText(((CourseCategory) items.get(arg0)).getTagName());
		// Only the row whose position equals selectedIndex gets the drawable background. Every
		// other row gets black text, so the mark follows the index passed to setItems.
		if (selectedIndex == arg0) {
			holder.nameView.setTextColor(Color.parseColor(""));
			holder.nameView.setBackgroundResource(R.drawable.corepoint_consultlistitembg);

		} else {
			holder.nameView.setTextColor(fragment.getResources()
					.getColor(R.color.black));
			holder.nameView.setBackgroundColor(Color.parseColor(""));
		}
		return arg1;
	}
}
