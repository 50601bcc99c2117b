/*
 * Shares the invite link, built from the logged-in user's id, through ShareManager with a fixed
 * title, text and icon. A user without a stored profile is sent to log in instead.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.wxapi.ShareManager;

class InviteShareFavoriteListener implements android.view.View.OnClickListener {

    final O22_InviteFriendsActivity owner;

    InviteShareFavoriteListener(O22_InviteFriendsActivity o22_invitefriendsactivity) {
        owner = o22_invitefriendsactivity;
    }

    @Override
    public void onClick(View view) {
        // The last argument to shareToPlatform is the only value that differs among the five share
        // listeners. Without a profile, login uses request code 131842.
        if (owner.appManager.isUserProfileEmpty(owner.activity))
            owner.startActivityForResult(new Intent(owner.activity, O01_UserLoginActivity.class), 131842);
        else
            (new ShareManager()).shareToPlatform(owner.activity, owner.getString(2131166501), owner.getString(2131166502), (new StringBuilder("http://m.wx.exam-site.example/activity/home/Invitation?uid=")).append(owner.appManager.getUserProfile(owner.activity).getUserId()).toString(), "http://img.exam-site.example/m/img/app/512.android.png", 1179650);
    }
}
