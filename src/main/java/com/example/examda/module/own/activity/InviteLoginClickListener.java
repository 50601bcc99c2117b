/*
 * Holds the invite activity, which serves both as the caller of startActivityForResult and,
 * through its activity field, as the context of the intent.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

/**
 * Not logged in: opens the login screen; request code 131842 makes the invite screen reload when
 * it comes back.
 */
class InviteLoginClickListener implements View.OnClickListener {
    final O22_InviteFriendsActivity activity;

    InviteLoginClickListener(O22_InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity.activity, O01_UserLoginActivity.class), 131842);
    }
}
