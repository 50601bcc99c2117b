/*
 * Collects every NewsListItem whose isCollect flag is set. It joins their news ids into
 * activity.title, queues the items in pendingItems, then requests loader state 4, which
 * ConsultLoadTask uses to cancel those collections.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.model.NewsListItem;

class CheckedItemsClickListener implements View.OnClickListener {
	final C21_InformationCollectionActivity activity;

	CheckedItemsClickListener(
			C21_InformationCollectionActivity
					c21_informationcollectionactivity) {
		activity = c21_informationcollectionactivity;
	}

	public void onClick(View view) {
		// joins the ids of all checked items with commas
		for (int i = 0; i < activity.items.size(); i++) {
			if (((NewsListItem) activity.items.get(i)).isCollect()) {
				if (activity.title == null) {
					activity.title = ((NewsListItem) activity.items
							.get(i)).getNewsId();
				} else {
					// Ids are appended to whatever title already holds; with ids 7 and 9 checked
					// and title null, the result is "7,9".
					activity.title = (new StringBuilder(String
							.valueOf(activity.title))).append(",")
							.append(((NewsListItem) activity.items
									.get(i)).getNewsId()).toString();
				}
				activity.pendingItems
						.add((NewsListItem) activity.items
								.get(i));
			}
		}
		// With nothing checked, title stays null and no request is made.
		if (activity.title != null)
			activity.loader.request(4, activity.eventListener);
	}
}
