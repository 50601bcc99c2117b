/*
 * Opens the login screen for a result, using the request code 131842 that the invite-screen share
 * and send listeners also use.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class LoginRedirectClickListener implements android.view.View.OnClickListener {
    final O22_InviteFriendsActivity owner;

    LoginRedirectClickListener(O22_InviteFriendsActivity o22_invitefriendsactivity) {
        owner = o22_invitefriendsactivity;
    }

    @Override
    public void onClick(View view) {
        owner.startActivityForResult(new Intent(owner.activity, O01_UserLoginActivity.class), 131842);
    }
}
