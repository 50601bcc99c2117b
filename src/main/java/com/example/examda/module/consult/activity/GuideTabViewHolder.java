/*
 * Row cache for GuideTabAdapter, holding the label TextView found once per inflated row.
 */
package com.example.examda.module.consult.activity;

import android.widget.TextView;

class GuideTabViewHolder {
	final GuideTabAdapter adapter;
	TextView label;

	GuideTabViewHolder(GuideTabAdapter tabAdapter) {
		this.adapter = tabAdapter;
	}
}
