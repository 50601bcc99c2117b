/*
 * Opens a related entry from the detail page according to its specialFlag: 0 opens another
 * C20_NewsDetails, 2 opens O04_PublicWebActivity, and any other value makes the click do nothing.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.NewsDetail;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class NewsItemClickListener2 implements View.OnClickListener {
	final C20_NewsDetails activity;
	private final int position;

	NewsItemClickListener2(C20_NewsDetails c20_newsdetails, int i) {
		activity = c20_newsdetails;
		// The index is fixed when the listener is created, so relatedItems must still hold that
		// entry when the click arrives.
		position = i;
	}

	public void onClick(View view) {
		if (((NewsDetail) activity.relatedItems.get(position)).getSpecialFlag() == 0) {
			Intent intent = new Intent(activity.activity,
					C20_NewsDetails.class);
			// The extras match the keys InfoItemClickListener sends, so both paths open the detail
			// page the same way.
			intent.putExtra(
					"id",
					((NewsDetail) activity.relatedItems
							.get(position)).getNewsId());
			intent.putExtra(
					"title",
					((NewsDetail) activity.relatedItems
							.get(position)).getTitle());
			intent.putExtra(
					"summary",
					((NewsDetail) activity.relatedItems
							.get(position)).getSummary());
			intent.putExtra(
					"picPath",
					((NewsDetail) activity.relatedItems
							.get(position)).getPicPath());
			activity.startActivity(intent);
		} else if (((NewsDetail) activity.relatedItems.get(position))
				.getSpecialFlag() == 2) {
			Intent intent = new Intent(activity.activity,
					O04_PublicWebActivity.class);
			intent.putExtra(
					"title",
					((NewsDetail) activity.relatedItems
							.get(position)).getTitle());
			// For flag 2 the entry's content field is passed as the page URL, together with type
			// 3.
			intent.putExtra(
					"url",
					((NewsDetail) activity.relatedItems
							.get(position)).getContent());
			intent.putExtra("type", 3);
			activity.startActivity(intent);
		}
	}
}
