/*
 * Handles the reading activity's action popup. The first action finishes the activity. The second
 * sets shareId to "0" and shareImageUrl to empty, then opens a share dialog built from the
 * launching intent's title, description, fenxangID and imageUrl extras. When the popup is
 * dismissed, the reader goes to the current chapter's catalog index, or to 0 if no chapter has
 * loaded.
 */
package com.example.examda.module.eBook.activity;

import android.app.Activity;

import com.example.examda.module.eBook.popup.ActionPopup;
import com.example.examda.wxapi.ShareManager;

class ReaderActionsCallback extends ActionPopup {

	final EB03_EbookNewReadActivity activity;
	
	ReaderActionsCallback(final EB03_EbookNewReadActivity activity, final Activity context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onFirstAction() {
		activity.finish();
	}

	@Override
	public void onSecondAction() {
		activity.shareId = "0";
		activity.shareImageUrl = "";
		new ShareManager().showShareDialog(activity.mContext, 
			activity.getIntent().getStringExtra("title"), 
			activity.getIntent().getStringExtra("description"), 
			"http://m.wx.examprep.example/Activity/EBook/bookinfo/" + activity.getIntent().getStringExtra("fenxangID"), 
			activity.getIntent().getStringExtra("imageUrl"));
	}

	@Override
	public void onDismissed() {
		int page = activity.currentChapter != null ? activity.currentChapter.getCatalogIndex() : 0;
		activity.goToPage(page);
	}
}
