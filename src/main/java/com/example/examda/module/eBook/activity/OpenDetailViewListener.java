/*
 * Starts EB04_EBookDetailActivity with the captured Book's bookId. BookListAdapter attaches it to
 * the start-read view in detail mode, and it builds the same intent as OpenDetailClickListener.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.eBook.model.Book;

class OpenDetailViewListener implements View.OnClickListener {

	final BookListAdapter adapter;
	
	private final Book book;

	OpenDetailViewListener(final BookListAdapter adapter, final Book book) {
		this.adapter = adapter;
		this.book = book;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.mContext, EB04_EBookDetailActivity.class);
		intent.putExtra("bookId", book.getBookId());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.activity.startActivity(intent);
	}
}
