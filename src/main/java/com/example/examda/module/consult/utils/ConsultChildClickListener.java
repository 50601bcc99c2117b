/*
 * Handles a tap on a news row: marks the item read, redraws the list, then opens the item
 * according to its special flag.
 */
package com.example.examda.module.consult.utils;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.ClassNewsItem;
import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.example.examda.module.consult.cache.NewsDetailDbHelper;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class ConsultChildClickListener implements View.OnClickListener {

	private final ClassNewsItem item;
	final SpecialExpandAdapter adapter;
	ConsultChildClickListener(SpecialExpandAdapter specialExpandAdapter,
			ClassNewsItem item) {
		this.adapter=specialExpandAdapter;
		this.item=item;
	}

	@Override
	public void onClick(View arg0) {
			// Records the id through NewsDetailDbHelper and in the shared selectedIds;
			// notifyDataSetChanged then redraws so getChildView greys this title.
			new NewsDetailDbHelper(adapter.context)
					.insertIfAbsent(item.getId());

			// The contains check keeps each id in the list once.
			if (!adapter.selectedIds.contains(item.getId()))
				adapter.selectedIds.add(item.getId());
			adapter.notifyDataSetChanged();
			
		// Flag 0 opens news details by id, flag 2 opens the web page with the content as url; any
		// other flag opens nothing, though the row is still marked read.
		if (item.getSpecialFlag() == 0) {
				Intent intent = new Intent(adapter.context, C20_NewsDetails.class);
				intent.putExtra("id", item.getId());
				adapter.context.startActivity(intent);
		} else if (item.getSpecialFlag() == 2) {
			Intent intent = new Intent(adapter.context, O04_PublicWebActivity.class);
			intent.putExtra("title", item.getTitle());
			intent.putExtra("url", item.getContent());
			intent.putExtra("type", 3);
			adapter.context.startActivity(intent);

		}
	}

}
