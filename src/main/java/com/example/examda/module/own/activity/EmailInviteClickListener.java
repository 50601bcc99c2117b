/*
 * Opens an email composer with an invite subject and a body that holds the invitation code. A user
 * without a stored profile is sent to the login screen instead.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.examda.model.InvitationInfo;

class EmailInviteClickListener implements android.view.View.OnClickListener {

    final O22_InviteFriendsActivity owner;
    private final InvitationInfo invitation;

    EmailInviteClickListener(O22_InviteFriendsActivity o22_invitefriendsactivity, InvitationInfo invitationinfo) {
        owner = o22_invitefriendsactivity;
        invitation = invitationinfo;
    }

    @Override
    public void onClick(View view) {
        // Without a profile the login screen is started for a result and no mail is composed.
        if (owner.appManager.isUserProfileEmpty(owner.activity))
        {
            owner.startActivityForResult(new Intent(owner.activity, O01_UserLoginActivity.class), 131842);
            return;
        }
        // Exceptions from building or starting the intent, such as no app handling it, are
        // swallowed, so the tap then has no effect.
        try {
            Intent intent = new Intent("android.intent.action.SENDTO");
            // The bare mailto: URI leaves the recipient empty.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.SUBJECT", owner.getString(2131166501));
            intent.putExtra("android.intent.extra.TEXT", owner.getString(2131166503, new Object[] {
                invitation.getCode()
            }));
            owner.startActivity(intent);
        } catch (Exception exception) {}
    }
}
