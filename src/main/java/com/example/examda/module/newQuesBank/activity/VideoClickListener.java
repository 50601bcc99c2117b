/*
 * Click handler that opens the video player with the URL given at construction, a "type" extra of
 * 0, and the R.string.noun text as the "name" extra.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.video.activity.VD01_VideoActivity;

/**
 * 去听课程讲解
 */
class VideoClickListener implements View.OnClickListener {
	private final String url;
	final NQ04_NewExActivity activity;

	VideoClickListener(NQ04_NewExActivity paramNQ04_NewExActivity, String paramString) {
		this.activity = paramNQ04_NewExActivity;
		this.url = paramString;
	}

	public void onClick(View paramView) {
		Intent intent = new Intent(activity.activity, VD01_VideoActivity.class);
		// Each click starts a new player activity with the same three extras.
		intent.putExtra("url", this.url);
		intent.putExtra("type", 0);
		intent.putExtra("name", activity.getString(R.string.noun));
		activity.startActivity(intent);
	}
}
