/*
 * Lists the names in owner.types. The entry whose index equals owner.countStatus is marked with a
 * visible icon and dark_green text, while the others get a hidden icon and loading_text color.
 * Views are cached in an ExamPointTypeViewHolder kept as the row tag.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;

class ExamPointTypeAdapter extends BaseAdapter {

	final C24_ExamPoint_Type owner;

	ExamPointTypeAdapter(C24_ExamPoint_Type owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.types.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return owner.types.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExamPointTypeViewHolder holder;
		if (convertView == null) {
			// The row is inflated with a null parent, so no parent layout params are applied at
			// inflation.
			convertView = owner.getLayoutInflater().inflate(R.layout.c24_exampoint_type_download_item,
					null);
			holder = new ExamPointTypeViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ExamPointTypeViewHolder) convertView.getTag();
		}

		holder.nameView.setText(owner.types.get(position));
		// Both branches set the icon and the color, because a recycled row may still carry the
		// other state. For example, countStatus 2 marks only row 2, and INVISIBLE keeps the icon's
		// space.
		if (position == owner.countStatus) {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.nameView.setTextColor(owner.getResources().getColor(R.color.dark_green));
		} else {
			holder.iconView.setVisibility(View.INVISIBLE);
			holder.nameView.setTextColor(owner.getResources().getColor(R.color.loading_text));
		}

		return convertView;
	}
}
