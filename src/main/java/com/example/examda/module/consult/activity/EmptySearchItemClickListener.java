/*
 * Item click listener for C16_Seacher whose onItemClick has an empty body, so the row taps it
 * receives cause no action.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

class EmptySearchItemClickListener implements AdapterView.OnItemClickListener {
	final C16_Seacher activity;

	EmptySearchItemClickListener(final C16_Seacher c16_Seacher) {
		activity = c16_Seacher;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int row,
			long id) {

	}
}
