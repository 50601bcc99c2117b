/*
 * Holds the name text and linear container of one row for ClassListAdapter, together with the
 * adapter that made it.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one exam class row in the filter.
 */
class ClassViewHolder {
	final ClassListAdapter adapter;
	TextView nameText;
	LinearLayout container;

	ClassViewHolder(ClassListAdapter adapter) {
		this.adapter = adapter;
	}
}
