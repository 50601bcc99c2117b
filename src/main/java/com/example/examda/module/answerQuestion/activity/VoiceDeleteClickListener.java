/*
 * Handles the delete tap on one recording row: playback is stopped, that entry is dropped from the
 * activity's recordings, and the adapter redraws the list.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * 删除一段录音: playback stops first, as the player may be playing this very one.
 */
class VoiceDeleteClickListener implements View.OnClickListener {
	final VoiceListAdapter adapter;
	private final int position;

	VoiceDeleteClickListener(VoiceListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.stopPlaying();
		// position is fixed when the listener is made, so it indexes recordings as they stood when
		// this row was bound.
		adapter.activity.recordings.remove(position);
		adapter.refresh();
	}
}
