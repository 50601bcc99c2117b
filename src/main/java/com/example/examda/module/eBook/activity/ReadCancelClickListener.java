/*
 * Finishes the reading activity held by the owning ReadMessageHandler when used as a confirm
 * dialog's button listener.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

class ReadCancelClickListener implements View.OnClickListener {

	final ReadMessageHandler handler;

	ReadCancelClickListener(final ReadMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.activity.finish();
	}
}
