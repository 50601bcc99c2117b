/*
 * Feeds the points-detail list of I06_integralPayDetail from its items list, one PointRecord per
 * row, showing the record's day, a signed and colored value, and a label. Rows are inflated once
 * and then reused, with a PayDetailViewHolder kept in the view tag. Both value branches set the
 * color every time, so a reused row never keeps the previous record's color.
 */
package com.example.examda.module.integral.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.model.PointRecord;
import com.example.examda.module.integral.util.DateFormatUtil;

class PayDetailAdapter extends BaseAdapter {
	final I06_integralPayDetail activity;

	PayDetailAdapter(I06_integralPayDetail activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Reads items live, and PayDetailHandler calls notifyDataSetChanged after changing it.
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
		if (v == null) {
			v = activity.activity.getLayoutInflater().inflate(
					2130903186, null);
			PayDetailViewHolder holder = new PayDetailViewHolder(this, v);
			v.setTag(holder);
		}
		
		PayDetailViewHolder holder = (PayDetailViewHolder) v.getTag();
		holder.dateView.setText(DateFormatUtil.toDayString(((PointRecord)activity.items.get(pos)).getAddDate()));
		// Only values above zero get a plus sign and the first color. For example, 20 shows "+20",
		// while 0 and -15 show "0" and "-15" in the second color.
		if(((PointRecord)activity.items.get(pos)).getValue()>0){
			holder.pointsView.setText("+"+((PointRecord)activity.items.get(pos)).getValue());
			holder.pointsView.setTextColor(Color.parseColor("#e13b29"));
		}else {
			holder.pointsView.setText(((PointRecord)activity.items.get(pos)).getValue()+"");
			holder.pointsView.setTextColor(Color.parseColor("#6cc400"));
		}
		
		// With no type name, or the literal string "null", the name falls back to the first 4
		// characters of the remark. A remark of 4 or fewer characters is shown whole, and a null
		// remark throws.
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
