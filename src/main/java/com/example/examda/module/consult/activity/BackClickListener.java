/*
 * Turns a click on its view into a Back press on the activity it holds.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final C04_Html outer;

	BackClickListener(C04_Html htmlactivity) {
		super();
		outer = htmlactivity;
	}

	@Override
	public void onClick(View v) {
		outer.onBackPressed();
	}

}
