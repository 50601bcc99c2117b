/*
 * Closes the more-comments screen with RESULT_OK and hands back the screen's isView flag under the
 * "isview" extra, so the caller can tell whether a praise or edit happened there.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class BackClickListener6 implements android.view.View.OnClickListener {
	final NQ25_MoreComments activity;

	BackClickListener6(NQ25_MoreComments nq25_MoreComments) {
		activity=nq25_MoreComments;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		intent.putExtra("isview", activity.isView);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
