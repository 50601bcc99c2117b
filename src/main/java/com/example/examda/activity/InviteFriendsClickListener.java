/*
 * Opens the invite-friends screen on every click, with no login check, starting it from the
 * activity's context.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O22_InviteFriendsActivity;

class InviteFriendsClickListener implements View.OnClickListener {
    final E07_MyPronActivity activity;

    InviteFriendsClickListener(E07_MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.mContext, O22_InviteFriendsActivity.class));
    }
}
