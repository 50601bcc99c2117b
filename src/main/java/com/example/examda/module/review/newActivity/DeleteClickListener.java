/*
 * Delete button handler for a playback record row. Each click starts a DeleteRecordTask for the
 * record bound when the row was last drawn, with no confirmation step.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.module.review.model.PlaybackRecord;
import com.ruking.library.common.task.NetworkRequest;

class DeleteClickListener implements View.OnClickListener {
	final CourseRecordAdapter adapter;
	private final PlaybackRecord item;
	
	DeleteClickListener(CourseRecordAdapter adapter, PlaybackRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		new NetworkRequest().execute(1, new DeleteRecordTask(this, item));
	}
}
