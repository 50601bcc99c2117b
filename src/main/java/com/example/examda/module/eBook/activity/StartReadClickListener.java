/*
 * Opens a listed book in the reader when its row is clicked. A book of type 1 instead gets a
 * confirm dialog with no button action. The reader intent carries the ebook id, isFree and isMenu
 * of 0, and the title, subtitle and image that ReaderActionsCallback later shares. A read history
 * entry for the ebook id is recorded after the start.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.eBook.data.ReadHistoryRecorder;
import com.example.examda.module.eBook.model.Book;
import com.example.examda.view.dialog.ConfirmDialog2;

class StartReadClickListener implements View.OnClickListener {
	
	final BookListAdapter adapter;

	private final Book book;
	
	StartReadClickListener(final BookListAdapter adapter, final Book book) {
		this.adapter = adapter;
		this.book = book;
	}
	
	@Override
	public void onClick(View v) {
		if (book.getTypes() == 1) {
			ConfirmDialog2.show(adapter.activity.mContext, 
				2131165226, 
				adapter.activity.getString(2131166576), 
				2131165228, 
				null);
		} else {
			Intent intent = new Intent(adapter.activity.mContext, EB03_EbookNewReadActivity.class);
			intent.putExtra("eBookId", book.getEbookId());
			intent.putExtra("isFree", 0);
			intent.putExtra("isMenu", 0);
			intent.putExtra("title", book.getBookName());
			intent.putExtra("description", book.getSubtitle());
			intent.putExtra("imageUrl", book.getBookImg());
			// fenxangID is the bookId for type 2 and the ebookId for any other type reaching here.
			switch (book.getTypes()) {						
				case 1:
				case 2:
					intent.putExtra("fenxangID", book.getBookId());
					break;
				default:
					intent.putExtra("fenxangID", book.getEbookId());
					break;
			}			
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.activity.startActivity(intent);		
			ReadHistoryRecorder hds = new ReadHistoryRecorder(adapter.context);
			hds.record(book.getEbookId());
		}
	}
}
