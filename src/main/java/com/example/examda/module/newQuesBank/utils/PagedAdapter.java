/*
 * Subclasses supply the three hooks. createItemView runs only when no fitting recycled row exists,
 * while bindItemView runs on every call, so it must set all state that changes.
 */
package com.example.examda.module.newQuesBank.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter that splits getView into creating a row (once per recycled view) and binding it.
 * getItemLayoutId gives an id resource under which a row keeps its position as tag.
 */
public abstract class PagedAdapter extends BaseAdapter {

	public abstract int getItemLayoutId(int position);

	public abstract View createItemView(int position, ViewGroup parent);

	public abstract void bindItemView(int position, View convertView);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The key must be a resource id, because View.setTag with a key rejects other values.
		int key = getItemLayoutId(position);
		// A row's listeners are bound to its position when created, so rows are reused only for
		// the same position.
		if (convertView == null || !Integer.valueOf(position).equals(convertView.getTag(key))) {
			convertView = createItemView(position, parent);
			convertView.setTag(key, position);
		}
		// Runs for new and reused rows alike.
		bindItemView(position, convertView);
		return convertView;
	}
}
