/*
 * Handles taps on the category list: it records the tapped position as the fragment's selected
 * tag, moves the adapter highlight there, and reloads news for that tag as request type 1.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final ConsultListFragment fragment;

	CategoryItemClickListener(final ConsultListFragment consultListFragment) {
		super();
		fragment = consultListFragment;
	}

	@Override
	public void onItemClick(AdapterView a, View v, int i, long l) {
        fragment.selectedPosition = i;
        fragment.categoryAdapter.setItems(fragment.childNode.getClassTagList(), i);
        fragment.loader.start(1, this.fragment.messageHandler);
	}
}
