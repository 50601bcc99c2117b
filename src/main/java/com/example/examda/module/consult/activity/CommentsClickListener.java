/*
 * Opens C05_NewsComments for the current article, passing source as "domain" and newsId as "id",
 * the extras NewsCommentsLoadTask reads; with an empty source the click does nothing.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

class CommentsClickListener implements View.OnClickListener {
	final C20_NewsDetails activity;

	CommentsClickListener(C20_NewsDetails c20_newsdetails) {
		activity = c20_newsdetails;
	}

	public void onClick(View view) {
		if (!activity.source.equals("")) {
			Intent intent = new Intent(activity.activity,
					C05_NewsComments.class);
			intent.putExtra("domain", activity.source);
			intent.putExtra("id", activity.newsId);
			activity.startActivity(intent);
		}
	}
}
