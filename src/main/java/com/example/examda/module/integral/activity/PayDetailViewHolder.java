/*
 * Holds the name, points and date TextViews of one points-detail row, looked up once when
 * PayDetailAdapter inflates the row.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

public class PayDetailViewHolder {
	public TextView nameView;
	public TextView pointsView;
	public TextView dateView;
	final PayDetailAdapter adapter;

	public PayDetailViewHolder(PayDetailAdapter adapter, View v) {
		this.adapter = adapter;
		nameView = (TextView) v.findViewById(R.id.name);
		pointsView = (TextView) v.findViewById(R.id.points);
		dateView = (TextView) v.findViewById(R.id.date);
	}
}
