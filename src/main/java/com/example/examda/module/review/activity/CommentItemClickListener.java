/*
 * Item-click listener for the comment list whose onItemClick body is empty, so tapping a row
 * itself changes nothing.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.AdapterView;

class CommentItemClickListener implements AdapterView.OnItemClickListener {

	final R22_MoreComments activity;

	CommentItemClickListener(R22_MoreComments activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

}
