/*
 * Closes the fragment's filter popup when the bound view is clicked; the popup must already exist.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {

	final ChapterFilterFragment host;

	PopupCloseClickListener(ChapterFilterFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		host.popup.dismiss();
	}

}
