/*
 * Holds the child views of one book list row. They are looked up once, when
 * BookListAdapter.getView inflates the row, and the holder is then stored as the row view's tag. A
 * recycled row can be rebound through these fields without searching its views again.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;

class BookItemViewHolder {

	public View itemLayout;

	public ImageView coverImage;

	public TextView nameText, typeText, extraTypeText, authorText, publishDateText;

	/**
	 * getView shows only one of these two per row, chosen by the launching intent's type extra.
	 */
	public View startReadView, progressLayout;

	public ProgressBar progressBar;

	public TextView progressText;
	
	final BookListAdapter adapter;

	/**
	 * Each cast assumes its id resolves to that widget type inside convertView. findViewById
	 * returns null for an id it cannot find, so the first use of that field in getView would
	 * throw.
	 */
	public BookItemViewHolder(final BookListAdapter adapter, View convertView) {
		this.adapter = adapter;
		itemLayout = convertView.findViewById(R.id.ll_book_item);
		coverImage = (ImageView) convertView.findViewById(R.id.iv_icon);
		nameText = (TextView) convertView.findViewById(R.id.tv_book_name);
		typeText = (TextView) convertView.findViewById(R.id.tv_book_type);
		extraTypeText = (TextView) convertView.findViewById(R.id.tv_exte_type);
		authorText = (TextView) convertView.findViewById(R.id.tv_author_infoa);
		publishDateText = (TextView) convertView.findViewById(R.id.tv_publish_date);
		startReadView = convertView.findViewById(R.id.tv_start_read);
		progressLayout = convertView.findViewById(R.id.ll_book_progress);
		progressBar = (ProgressBar) convertView.findViewById(R.id.pb_progress);
		progressText = (TextView) convertView.findViewById(R.id.tv_book_progress);
	}
}
