/*
 * Opens an SMS composer with the invitation code in the message body. Users without a stored
 * profile are sent to the login screen first.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.examda.model.InvitationInfo;

class SmsInviteClickListener implements android.view.View.OnClickListener {

    final O22_InviteFriendsActivity owner;
    private final InvitationInfo invitation;

    SmsInviteClickListener(O22_InviteFriendsActivity o22_invitefriendsactivity, InvitationInfo invitationinfo) {
        owner = o22_invitefriendsactivity;
        invitation = invitationinfo;
    }

    @Override
    public void onClick(View view) {
        if (owner.appManager.isUserProfileEmpty(owner.activity))
        {
            owner.startActivityForResult(new Intent(owner.activity, O01_UserLoginActivity.class), 131842);
            return;
        }
        // Any exception from building or starting the composer intent is swallowed, so the tap
        // then has no effect.
        try {
            // The bare smsto: URI leaves the recipient empty, and the text goes in the "sms_body"
            // extra.
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
            intent.putExtra("sms_body", owner.getString(2131166503, new Object[] {
                invitation.getCode()
            }));
            owner.startActivity(intent);
        } catch (Exception exception) { }
    }

}
