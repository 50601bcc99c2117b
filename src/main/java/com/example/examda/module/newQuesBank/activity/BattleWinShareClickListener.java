/*
 * Builds a ranking share link from the current course's class ID and the user's uid with
 * type=battle, then shows ShareManager's dialog titled with NQ37_title.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareManager;

/**
 * Opens the share dialog of the battle points ranking on click.
 */
class BattleWinShareClickListener implements View.OnClickListener  {
    final NQ33_BattleWinIntegralActivity activity;

    BattleWinShareClickListener(NQ33_BattleWinIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String shareUrl = "http://m.wx.examsite.example/activity/tiku/ShareRanking?classId="
                + activity.appManager.getCurrentCourse(activity.activity).getClassId() + "&type=battle&uid="
                + activity.appManager.getUserProfile(activity.activity).getUid();
        // userAgent and sessionKey on appManager are set before the dialog opens, so anything
        // reading them during sharing sees "0" and the share title.
        activity.appManager.userAgent = "0";
        activity.appManager.sessionKey = activity.getString(R.string.NQ37_title);
        new ShareManager().showShareDialog(activity.activity, activity.getString(R.string.NQ37_title),
                activity.getString(R.string.tv_battle_title), shareUrl, null);
    }
}
