/*
 * Opens C20_NewsDetails for a tapped collection row, passing the same id, title, summary and
 * picPath extras that NewsItemClickListener2 uses.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.model.NewsListItem;

class InfoItemClickListener implements AdapterView.OnItemClickListener {
	final C21_InformationCollectionActivity activity;

	InfoItemClickListener(C21_InformationCollectionActivity c21_informationcollectionactivity) {
		activity = c21_informationcollectionactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// position 0 is the list header
		if (i > 0) {
			Intent intent = new Intent(activity.activity,
					C20_NewsDetails.class);
			// Positions are shifted by one, so tapping position 3 opens items.get(2).
			intent.putExtra("id",
					((NewsListItem) activity.items.get(i - 1))
							.getNewsId());
			// The title extra always carries getSubTitle, even when it is empty and
			// InfoListAdapter shows getTitle instead.
			intent.putExtra("title",
					((NewsListItem) activity.items.get(i - 1))
							.getSubTitle());
			intent.putExtra("summary",
					((NewsListItem) activity.items.get(i - 1))
							.getSummary());
			intent.putExtra("picPath",
					((NewsListItem) activity.items.get(i - 1))
							.getPicPath());
			activity.startActivity(intent);
		}
	}
}
