/*
 * Caches the three TextViews of one list row, so ExpenditureAdapter looks them up once per
 * inflated row and not on every bind.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

public class ExpenditureViewHolder {
	public TextView nameView;
	public TextView pointsView;
	public TextView dateView;
	final ExpenditureAdapter adapter;

	public ExpenditureViewHolder(ExpenditureAdapter adapter, View v) {
		this.adapter = adapter;
		nameView = (TextView) v.findViewById(R.id.name);
		pointsView = (TextView) v.findViewById(R.id.points);
		dateView = (TextView) v.findViewById(R.id.date);
	}
}
