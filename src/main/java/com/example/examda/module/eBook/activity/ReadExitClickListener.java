/*
 * Finishes the reading activity held by the owning ReadMessageHandler; onFailure passes it as the
 * error dialog's button listener.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

class ReadExitClickListener implements View.OnClickListener {
	
	final ReadMessageHandler handler;

	ReadExitClickListener(final ReadMessageHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View v) {
		handler.activity.finish();
	}
}
