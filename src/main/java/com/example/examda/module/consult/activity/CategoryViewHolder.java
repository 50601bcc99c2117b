/*
 * Keeps the name TextView of one recycled category row, stored as that row's tag.
 */
package com.example.examda.module.consult.activity;

import android.widget.TextView;

class CategoryViewHolder {
	final CategoryAdapter adapter;
    TextView nameView;

	CategoryViewHolder(CategoryAdapter categoryAdapter) {
		adapter = categoryAdapter;
	}
}
