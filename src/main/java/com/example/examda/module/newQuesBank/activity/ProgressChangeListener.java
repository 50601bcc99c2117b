/*
 * Forwards brightness bar moves to the activity's applyBrightness, passing the raw progress value
 * unchanged.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.SeekBar;

/**
 * The settings popup's brightness bar: each move sets the screen brightness.
 */
class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
	final NQ04_NewExActivity activity;

	ProgressChangeListener(NQ04_NewExActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only drags by the user apply; progress set from code changes nothing.
		if (fromUser) {
			activity.applyBrightness(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
