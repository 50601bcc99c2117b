/*
 * Does nothing. MoreCommentsCallback passes it as the cancel action of its login prompt, so
 * cancelling starts nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class EmptyClickListener5 implements android.view.View.OnClickListener {
	final MoreCommentsCallback callback;

	EmptyClickListener5(MoreCommentsCallback moreCommentsCallback) {
		callback=moreCommentsCallback;
	}

	@Override
	public void onClick(View v) {
	}
}
