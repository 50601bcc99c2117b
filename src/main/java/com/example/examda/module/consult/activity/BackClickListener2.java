/*
 * Routes a click on the detail page's back control to C20_NewsDetails.onBackPressed, the same
 * handling the system back key triggers.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
	final C20_NewsDetails activity;

	BackClickListener2(C20_NewsDetails c20_newsdetails) {
		activity = c20_newsdetails;
	}

	public void onClick(View view) {
		activity.onBackPressed();
	}
}
