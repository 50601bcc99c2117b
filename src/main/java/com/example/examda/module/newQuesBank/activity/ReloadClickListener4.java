/*
 * Opens the filter popup anchored to the header view and flips the header arrow to match.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ReloadClickListener4 implements View.OnClickListener {

	final ChapterFilterFragment host;

	ReloadClickListener4(ChapterFilterFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		host.showPopup(host.headerView, 0);
		host.toggleArrow();
	}
}
