/*
 * Holds the image, title, count and root views of one row for CourseAdapter. The adapter that
 * created it is fixed at construction.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one album folder row.
 */
class CourseViewHolder {
	final CourseAdapter adapter;
	ImageView courseImage;
	TextView titleText;
	TextView countText;
	RelativeLayout rootLayout;

	CourseViewHolder(CourseAdapter adapter) {
		this.adapter = adapter;
	}
}
