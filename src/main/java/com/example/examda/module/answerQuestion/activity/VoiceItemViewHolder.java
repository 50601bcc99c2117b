/*
 * Holds the views of one recording row plus the adapter that made it, so each view is looked up
 * once and then reused; every view field stays null until assigned from outside this class.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one recording row in the question screen.
 */
class VoiceItemViewHolder {
	final VoiceListAdapter adapter;
	RelativeLayout itemLayout;
	RelativeLayout leftLayout;
	RelativeLayout rightLayout;
	ImageButton deleteButton;
	TextView timeText;
	ImageView playImage;

	VoiceItemViewHolder(VoiceListAdapter adapter) {
		this.adapter = adapter;
	}
}
