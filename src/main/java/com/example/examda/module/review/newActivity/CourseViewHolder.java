/*
 * Caches the child views of one course-home list row, looked up once by id, so
 * CourseListAdapter.getView can rebind recycled rows without searching the layout again. The
 * fields are public and assigned only here. container receives the row's click listener, and
 * tagView and flagView are shown or hidden for each course.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class CourseViewHolder {

	final CourseListAdapter adapter;
	public View container;
	public ImageView cover;
	public TextView title;
	public TextView count;
	public TextView price;
	public TextView originalPrice;
	public TextView discountLabel;
	public View tagView;
	public View flagView;

	public CourseViewHolder(CourseListAdapter adapter, View convertView) {
		this.adapter = adapter;
		container = convertView
				.findViewById(R.id.main_list_item_review_container);
		tagView = (View) convertView.findViewById(R.id.iv_gift_tag);
		flagView = (View) convertView.findViewById(R.id.iv_exclusive_tag);
		cover = (ImageView) convertView.findViewById(R.id.img_cover);
		title = (TextView) convertView.findViewById(R.id.txt_title);
		count = (TextView) convertView.findViewById(R.id.txt_count);
		price = (TextView) convertView.findViewById(R.id.txt_price);
		discountLabel = (TextView) convertView.findViewById(R.id.txt_discount);
		originalPrice = (TextView) convertView
				.findViewById(R.id.txt_origin_price);
	}

}
