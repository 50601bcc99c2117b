/*
 * Copies a tapped row's checkbox state into the isCollect flag of the NewsListItem at the position
 * captured at bind time. CheckedItemsClickListener later reads that flag to pick the items to
 * cancel.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.model.NewsListItem;

class ItemCheckClickListener implements View.OnClickListener {
	final InfoListAdapter adapter;
	private final InfoItemViewHolder holder;
	private final int position;

	ItemCheckClickListener(InfoListAdapter adapter,
			InfoItemViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	public void onClick(View view) {
		if (holder.checkBox.isChecked()) {
			((NewsListItem) adapter.activity.items
					.get(position)).setCollect(true);
		} else {
			((NewsListItem) adapter.activity.items
					.get(position)).setCollect(false);
		}
	}
}
