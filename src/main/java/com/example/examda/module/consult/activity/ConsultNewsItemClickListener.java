/*
 * Opens a news item from the list. It marks the item's id as read in NewsDetailDbHelper and in the
 * fragment's readIds, redraws so the title turns gray, then starts C20_NewsDetails with the item's
 * id, title, summary and picPath as extras.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.model.ClassNewsItem;
import com.example.examda.module.consult.cache.NewsDetailDbHelper;

class ConsultNewsItemClickListener implements AdapterView.OnItemClickListener {

    final ConsultListFragment fragment;

	ConsultNewsItemClickListener(final ConsultListFragment consultListFragment) {
		super();
		fragment= consultListFragment;
	}

	@Override
	public void onItemClick(AdapterView a, View v, int i, long l) {
		// List position 0 is not a news item, so rows map to newsItems with an offset of one:
		// position 3 opens newsItems[2].
		if (i > 0) {
			Intent intent = new Intent(fragment.getActivity(), C20_NewsDetails.class);

            new NewsDetailDbHelper(fragment.getActivity()).insertIfAbsent(((ClassNewsItem) fragment.newsItems.get(i-1)).getId());
            // The contains check keeps readIds free of duplicates.
            if (!fragment.readIds.contains(((ClassNewsItem) fragment.newsItems.get(i-1)).getId())) {
                fragment.readIds.add(((ClassNewsItem) fragment.newsItems.get(i-1)).getId());
            }
            fragment.newsAdapter.notifyDataSetChanged();

			intent.putExtra("id",
					((ClassNewsItem) fragment.newsItems.get(i - 1)).getId());
			intent.putExtra("title",
					((ClassNewsItem) fragment.newsItems.get(i - 1)).getTitle());
			intent.putExtra("summary", ((ClassNewsItem) fragment.newsItems
					.get(i - 1)).getSummary());
			intent.putExtra("picPath", ((ClassNewsItem) fragment.newsItems
					.get(i - 1)).getPicPath());
			fragment.startActivity(intent);

		}
	}
}
