/*
 * Holds the name text and row container of one row for ChapterListAdapter, together with the
 * adapter that made it.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one course row in the filter.
 */
class ChapterViewHolder {
	final ChapterListAdapter adapter;
	TextView nameText;
	RelativeLayout container;

	ChapterViewHolder(ChapterListAdapter adapter) {
		this.adapter = adapter;
	}
}
