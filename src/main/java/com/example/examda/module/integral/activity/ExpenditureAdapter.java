/*
 * Feeds the expenditure list of I05_integralExpenditure: each row reads one PointRecord from the
 * host's shared items list and shows its day, its value and a label. Rows are inflated once and
 * then reused, with an ExpenditureViewHolder kept in the view's tag. Unlike PayDetailAdapter,
 * every value gets the same color and no sign is added.
 */
package com.example.examda.module.integral.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.model.PointRecord;
import com.example.examda.module.integral.util.DateFormatUtil;

class ExpenditureAdapter extends BaseAdapter {
	final I05_integralExpenditure activity;

	ExpenditureAdapter(I05_integralExpenditure activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Reads the host list live, so the host must call notifyDataSetChanged after every change
		// to items.
		return activity.items.size();
	}

	@Override
	public long getItemId(int pos) {
		return (long) pos;
	}

	@Override
	public Object getItem(int pos) {
		return activity.items.get(pos);
	}

	@Override
	public View getView(int pos, View v, ViewGroup viewGroup) {
		// A recycled row already carries its holder in the tag, so only a fresh inflation builds
		// one and attaches it.
		if (v == null) {
			v = activity.activity.getLayoutInflater().inflate(
					2130903186, null);
			ExpenditureViewHolder holder = new ExpenditureViewHolder(this, v);
			v.setTag(holder);
		}
		
		ExpenditureViewHolder holder = (ExpenditureViewHolder) v.getTag();
		holder.dateView.setText(DateFormatUtil.toDayString(((PointRecord)activity.items.get(pos)).getAddDate()));
		holder.pointsView.setTextColor(Color.parseColor("#6cc400"));
		holder.pointsView.setText(((PointRecord)activity.items.get(pos)).getValue()+"");
		// When getTypeFlagsName is missing or equals "null", the label comes from getBeizhu, cut
		// to its first 4 characters. For example, "abcdef" shows as "abcd" and "abc" shows whole.
		if((((PointRecord)activity.items.get(pos)).getTypeFlagsName()==null||((PointRecord)activity.items.get(pos)).getTypeFlagsName().equals("null"))&&((PointRecord)activity.items.get(pos)).getBeizhu().length()>4){
			holder.nameView.setText(((PointRecord)activity.items.get(pos)).getBeizhu().substring(0,4));
		}else if(((PointRecord)activity.items.get(pos)).getTypeFlagsName()==null||((PointRecord)activity.items.get(pos)).getTypeFlagsName().equals("null")){
			holder.nameView.setText(((PointRecord)activity.items.get(pos)).getBeizhu());
		}else {
			holder.nameView.setText(((PointRecord)activity.items.get(pos)).getTypeFlagsName());
		}
		return v;

	}
}
