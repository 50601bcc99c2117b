/*
 * Opens the screen for a tapped banner item, choosing it from the item's local and special flags
 * and the helper's type.
 */
package com.example.examda.module.consult.utils;

import android.content.Intent;
import android.view.View;

import com.example.examda.account.SessionManager;
import com.example.examda.model.ClassNewsItem;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class BannerClickListener implements View.OnClickListener {
	private final ClassNewsItem DataManager;
	final ConsultHelper mContext;

	BannerClickListener(ConsultHelper viewpagehelper, ClassNewsItem item) {
		mContext = viewpagehelper;
		DataManager = item;
	}

	@Override
	public void onClick(View arg0) {
		// Local items are checked first and hand their type and data to SessionManager.jumpToPage,
		// whatever their special flag.
		if (DataManager.getLocal() == 1) {
				SessionManager.getInstance().jumpToPage(
						mContext.activity,
						DataManager.getType(), DataManager.getData());
			
		} else if (DataManager.getSpecialFlag() == 1&&mContext.type==0) {
			// Special flags route only when the helper's type is 0; with type 1 every non-local
			// item falls through to news details.
			Intent intent = new Intent(mContext.activity, C18_Special.class);
			intent.putExtra("id", DataManager.getId());
			mContext.activity.startActivity(intent);
		} else if (DataManager.getSpecialFlag() == 2&&mContext.type==0) {
			// Flag 2 opens the web page activity with the item's title and url, plus type extra 3.
			Intent intent = new Intent(mContext.activity,
					O04_PublicWebActivity.class);
			intent.putExtra("title", DataManager.getTitle());
			intent.putExtra("url", DataManager.getUrl());
			intent.putExtra("type", 3);
			mContext.activity.startActivity(intent);

		} else {
			// Default case: news details, given id, title, summary and picture path.
			Intent intent = new Intent(mContext.activity, C20_NewsDetails.class);
			intent.putExtra("id", DataManager.getId());
			intent.putExtra("title", DataManager.getTitle());
			intent.putExtra("summary", DataManager.getSummary());
			intent.putExtra("picPath", DataManager.getPicPath());
			mContext.activity.startActivity(intent);
		}

	}
}
