/*
 * Picks a target screen from the clicked view's id and starts it. The current screen's "isVip"
 * extra, false when absent, is copied onto the new Intent so that each target knows which bank it
 * serves.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;

/**
 * 我的题库: records, error-prone points, favourites and wrong questions; the VIP bank's flag goes
 * along.
 */
class MyQuesDbClickListener implements View.OnClickListener {
	final NQ16_MyQuesDbActivity activity;

	MyQuesDbClickListener(NQ16_MyQuesDbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Class<?> target;
		switch (v.getId()) {
		case R.id.answer_used:
			target = NQ17_DoQuesRecordActivity.class;
			break;
		case R.id.error_prone_points:
			target = NQ14_ErrorProneActivity.class;
			break;
		case R.id.collect:
			target = NQ21_CollectActivity.class;
			break;
		// Any id not matched above opens NQ20_QuestErrorActivity, not only the wrong-question
		// entry.
		default:
			target = NQ20_QuestErrorActivity.class;
			break;
		}
		Intent intent = new Intent(activity.activity, target);
		intent.putExtra("isVip", activity.getIntent().getBooleanExtra("isVip", false));
		activity.startActivity(intent);
	}
}
