/*
 * Receives item clicks on the comments list and does nothing with them, so tapping a row has no
 * effect.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

class MoreCommentsItemClickListener implements AdapterView.OnItemClickListener {

	final C06_MoreComments outer;

	MoreCommentsItemClickListener(C06_MoreComments C06_MoreComments) {
		super();
		outer = C06_MoreComments;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int arg2, long arg3) {

	}
}
