/*
 * Shares the exam result. It builds a share link from typeId and the user's id, picks a random
 * title from the shareResultTitles array and an image based on percentScore, and passes them to
 * ShareManager.shareToQQ.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareManager;

class ShareClickListener implements View.OnClickListener {

	ShareClickListener(NQ06_QuesResultActivity activity) {
		this.activity = activity;
	}

	final NQ06_QuesResultActivity activity;

	public void onClick(View v) {
		String userId = activity.appManager.getUserProfile(activity.activity).getUserId();
		// 试卷的url地址
		String url = "http://m.wx.examsite.example/tiku/exam/sharePaper?paperid=" + activity.typeId + "&userId="
				+ userId;
		String shareType = activity.getString(R.string.QZone);
		String[] resultTitles = activity.getResources().getStringArray(R.array.shareResultTitles);
		// Math.random() is below 1, so the index runs from 0 to length minus 1; with 4 titles, 0.6
		// gives index 2.
		int titleIndex = (int) (Math.random() * resultTitles.length);
		String title = resultTitles[titleIndex];
		String imgUrl;
		// A score below 21 takes the first image, 21 up to below 80 the second, and 80 or more the
		// third; a score of 50 takes the second.
		if (activity.percentScore < 21.000000) {
			imgUrl = "http://img.examsite.example/m/img/shareapp/comeon.png";
		} else if (activity.percentScore < 80.000000 && activity.percentScore >= 21.00000) {
			imgUrl = "http://img.examsite.example/m/img/shareapp/fighting.png";
		} else {
			imgUrl = "http://img.examsite.example/m/img/shareapp/winner.png";
		}

		// appManager's userAgent and sessionKey are set before the share call.
		activity.appManager.userAgent = "406";
		activity.appManager.sessionKey = "分享做题结果页";
		ShareManager shareManager = new ShareManager();
		shareManager.shareToQQ(activity.activity, shareType, title, url, imgUrl);
	}
}
