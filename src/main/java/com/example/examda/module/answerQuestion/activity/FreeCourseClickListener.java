/*
 * Starts AQ07_GridviewPicLoader for the tapped row and waits for its result as request 1. The row
 * position is passed as the mImgDir extra.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the image grid of the tapped album folder (request 1 of the album screen).
 */
class FreeCourseClickListener implements View.OnClickListener {
	final CourseAdapter adapter;
	private final int position;

	FreeCourseClickListener(CourseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.loader.activity, AQ07_GridviewPicLoader.class);
		// The extra holds the int position, not a folder path, so the receiving screen has to read
		// it as an int.
		intent.putExtra("mImgDir", position);
		adapter.loader.startActivityForResult(intent, 1);
	}
}
