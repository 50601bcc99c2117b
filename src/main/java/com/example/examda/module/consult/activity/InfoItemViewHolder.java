/*
 * Caches one collection row's checkbox and three TextViews; InfoListAdapter.getView builds it and
 * keeps it in the row's tag for reuse.
 */
package com.example.examda.module.consult.activity;

import android.widget.CheckBox;
import android.widget.TextView;

class InfoItemViewHolder {
	CheckBox checkBox;
	final C21_InformationCollectionActivity activity;
	TextView dateView;
	TextView summaryView;
	TextView titleView;

	InfoItemViewHolder(C21_InformationCollectionActivity c21_informationcollectionactivity) {
		activity = c21_informationcollectionactivity;
	}
}
