/*
 * Each click asks the detail page's loader for state 3, reporting to its eventListener; no login
 * check is made here.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class CollectClickListener implements View.OnClickListener {
	final C20_NewsDetails activity;

	CollectClickListener(C20_NewsDetails c20_newsdetails) {
		activity = c20_newsdetails;
	}

	public void onClick(View view) {
		activity.loader.request(3, activity.eventListener);
	}
}
