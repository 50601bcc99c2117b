/*
 * Starts EB04_EBookDetailActivity with the bookId of the Book captured when the row was bound.
 * BookListAdapter attaches it to the whole row in detail mode. It builds the same intent as
 * OpenDetailViewListener.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.eBook.model.Book;

class OpenDetailClickListener implements View.OnClickListener {

	final BookListAdapter adapter;
	
	private final Book book;
	
	OpenDetailClickListener(final BookListAdapter adapter, final Book book) {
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
