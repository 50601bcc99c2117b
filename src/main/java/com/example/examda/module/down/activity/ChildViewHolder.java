/*
 * Caches the four views of a chapter row, found once when the row is inflated and kept as the
 * row's tag, so a recycled row is rebound without another lookup.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class ChildViewHolder{
	public CheckBox checkBox;
	public ImageView icon;
	public TextView titleText;
	public View container;
	final DownloadExpandableAdapter adapter;
	
	public ChildViewHolder(DownloadExpandableAdapter adapter, View v){
		this.adapter =adapter;
		icon = (ImageView)v.findViewById(R.id.media_icon);
        checkBox = (CheckBox)v.findViewById(R.id.media_checkbox);
        container = v.findViewById(R.id.download_media_container);
        titleText = (TextView)v.findViewById(R.id.download_media_text_title);
	}
	
}
