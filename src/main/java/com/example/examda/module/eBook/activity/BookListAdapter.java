/*
 * Feeds book rows to a list view, binding each Book in items to a recycled row through the
 * BookItemViewHolder kept in the row's tag. The launching intent's type extra picks the row mode.
 * With 0, a row shows a start-read button and opens the book's detail page. Any other value shows
 * reading progress from BookCacheManager and opens the reader through StartReadClickListener.
 * setList replaces the backing list and addList appends to it, and each then asks the list view to
 * refresh.
 */
package com.example.examda.module.eBook.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.module.eBook.data.BookCacheManager;
import com.example.examda.module.eBook.model.Book;
import com.ruking.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class BookListAdapter extends BaseAdapter {

	Context context;

	final EB02_EBookListActivity activity;

	/**
	 * Holds the very list passed to setList, not a copy, so addList also grows the caller's list.
	 */
	private List items;

	public BookListAdapter(final EB02_EBookListActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		items = new ArrayList();
	}

	public void setList(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	public void addList(List items) {
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int index) {
		// Ids are row positions, so they shift when items are replaced or added.
		return index;
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		BookItemViewHolder holder = null;
		// A null convertView means there is no row to reuse, so one is inflated and its holder is
		// attached as the tag. Otherwise the holder stored earlier is read back.
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(2130903146, null);
			holder = new BookItemViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (BookItemViewHolder) convertView.getTag();
		}
		Book book = (Book) items.get(index);
		//获取书籍封面, 并缓存至本地
		ImageLoader.getImageLoader().loadImageCache2SD(
			activity.appManager.appendImageSize(book.getBookImg(), 196, 0), "", 
			"/.examapp/examapp/COURSE",
			holder.coverImage, 0x808081, Integer.valueOf(2130838313));
		holder.nameText.setText(book.getBookName());
		// Type 1 shows only typeText, type 2 shows both labels, and any other value shows only
		// extraTypeText. Both visibilities are set on every bind because a recycled row keeps the
		// previous book's settings.
		switch (book.getTypes()) {
			case 1:
				holder.typeText.setVisibility(View.VISIBLE);
				holder.extraTypeText.setVisibility(View.GONE);
				break;
			case 2:
				holder.typeText.setVisibility(View.VISIBLE);
				holder.extraTypeText.setVisibility(View.VISIBLE);
				break;
			default:
				holder.typeText.setVisibility(View.GONE);
				holder.extraTypeText.setVisibility(View.VISIBLE);
				break;
		}
		holder.authorText.setText(activity.getString(2131166557, book.getEditor()));
		holder.publishDateText.setText(activity.getString(2131166558, book.getPublishDate()));
		// Bundle.getInt returns 0 for a missing type key, so that case also takes this detail
		// branch. Click listeners are reassigned on every bind so a recycled row never acts on the
		// book it showed before.
		if (activity.getIntent().getExtras().getInt("type") == 0) {
			holder.progressLayout.setVisibility(View.GONE);
			holder.startReadView.setVisibility(View.VISIBLE);
			holder.startReadView.setOnClickListener(new OpenDetailViewListener(this, book));
			//view open detail
			holder.itemLayout.setOnClickListener(new OpenDetailClickListener(this, book));
		} else {
			holder.startReadView.setVisibility(View.GONE);
			holder.progressLayout.setVisibility(View.VISIBLE);
			BookCacheManager cache = BookCacheManager.getInstance(context);
			holder.progressBar.setMax(100);
			// A stored progress of 35 sets the bar to 35 of 100 and formats the text with "35%". A
			// value of 0 or less resets the bar to 0 and shows a fixed text in another color.
			int progress = cache.getProgress(book.getEbookId());
			if (progress > 0) {
				holder.progressBar.setProgress(progress);
				holder.progressText.setText(activity.getString(2131166560, progress + "%"));
				holder.progressText.setTextColor(activity.getResources().getColor(2131296293));
			} else {
				holder.progressBar.setProgress(0);
				holder.progressText.setText(2131166561);
				holder.progressText.setTextColor(activity.getResources().getColor(2131296333));
			}
			holder.itemLayout.setOnClickListener(new StartReadClickListener(this, book));
		}		
		return convertView;
	}
}
