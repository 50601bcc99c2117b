/*
 * Caches a row's title TextView for ExamCheckAdapter so recycled rows skip findViewById.
 */
package com.example.examda.module.consult.activity;

import android.widget.TextView;

class ExamCheckViewHolder {
	final ExamCheckAdapter adapter;
	TextView nameView;

	ExamCheckViewHolder(ExamCheckAdapter examcheckadapter) {
		adapter = examcheckadapter;
	}
}
