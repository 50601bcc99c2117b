/*
 * Ignores every list item click. Row taps take effect only through the per-view listeners that
 * NewsCommentsAdapter attaches.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {

	final C05_NewsComments owner;

	EmptyItemClickListener(C05_NewsComments owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
