/*
 * Looks up the views of one inflated c03_item row once, so SpecialExpandAdapter.getChildView can
 * refill a recycled row through the holder kept in its tag.
 */
package com.example.examda.module.consult.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class ChildViewHolder {
	final SpecialExpandAdapter adapter;
	public ImageView thumbnail;
    public TextView titleView;
    /**
     * Summary text, drawn by the custom wrapping and justifying view.
     */
    public TypesetTextView contentView;
    public ImageView expandIcon;
    public TextView dateView;
    public TextView labelView;
    
    public ChildViewHolder(SpecialExpandAdapter adapter,View convertView) {
    	this.adapter=adapter;
		this.thumbnail = (ImageView) convertView
				.findViewById(R.id.image_item_c11_thumbnail);
		// "no" means no thumbnail loaded yet. getChildView replaces it with the path it starts
		// loading.
		this.thumbnail.setTag("no");
		this.titleView = (TextView) convertView
				.findViewById(R.id.text_item_c11_title);
		this.contentView = (TypesetTextView) convertView
				.findViewById(R.id.text_item_c11_content);
		// Shown only for video items.
		this.expandIcon = (ImageView) convertView
				.findViewById(R.id.image_item_c11_is_video);
		this.dateView = (TextView) convertView
				.findViewById(R.id.text_item_c11_date);
		// Shows the topic or hot label, or is hidden.
		this.labelView = (TextView) convertView
				.findViewById(R.id.text_item_c11_label_type);
	}
}
