/*
 * Builds a share link for the ranking from the current course's class id, the activity's rankType,
 * the user's uid and areaId. It then opens ShareManager's dialog with two string resources as the
 * title and content.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

//分享排行榜
class ShareRankingListener implements View.OnClickListener
{
	final NQ15_RankingListActivity03	activity;
	ShareRankingListener(NQ15_RankingListActivity03 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		String shareUrl = "http://m.wx.examsite.example/activity/tiku/ShareRanking?classId="
			+ activity.appManager.getCurrentCourse( activity.activity )
					.getClassId() + "&type="
			+ activity.rankType
			+ "&uid=" + activity.appManager.getUserProfile( activity.activity ).getUid() + "&area="
			+ activity.areaId;
		String title = activity.getString( 2131166108 );
		String content = activity.getString( 2131166109 );
		
		// userAgent and sessionKey on the shared appManager are set before the dialog opens.
		activity.appManager.userAgent = "0";
		activity.appManager.sessionKey = "分享排行榜";
		// The dialog is given the static instance of NQ15_RankingListActivity01, not this
		// listener's activity.
		ShareManager shareManager = new ShareManager();
		shareManager.showShareDialog( NQ15_RankingListActivity01.instance, title, content, shareUrl,
			"http://img3.examsite.example/2015-12/14/14500748777061.png" );
	}
}
