/*
 * Caches the child views of one paper row, so PaperListAdapter2 looks them up once per inflated
 * view and keeps this holder as the row's tag.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PaperViewHolder2 {
	public TextView countView;
	public TextView timeView;
	public TextView titleView;
	public ImageView statusIcon;
	public ImageView deleteButton;
	public View clickArea;

	final PaperListAdapter2 adapter;

	PaperViewHolder2(PaperListAdapter2 adapter) {
		this.adapter = adapter;
	}

}
