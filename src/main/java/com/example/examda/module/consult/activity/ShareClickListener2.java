/*
 * Opens the share dialog with the article's title, summary, share URL and picture path, after
 * writing fixed values into appManager.userAgent and appManager.sessionKey.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

class ShareClickListener2 implements View.OnClickListener {
	final C20_NewsDetails activity;

	ShareClickListener2(C20_NewsDetails c20_newsdetails) {
		activity = c20_newsdetails;
	}

	public void onClick(View view) {
		activity.appManager.userAgent = "650";
		activity.appManager.sessionKey = "新闻分享";
		(new ShareManager()).showShareDialog(activity.activity,
				activity.title, activity.summary, activity.shareUrl,
				activity.picPath);
	}
}
