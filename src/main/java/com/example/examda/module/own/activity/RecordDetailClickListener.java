/*
 * On tap, shows the invitation's message text in a confirmation dialog with a fixed title and OK
 * button and no callback.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.model.InvitationInfo;
import com.example.examda.view.dialog.ConfirmDialog2;

class RecordDetailClickListener implements android.view.View.OnClickListener
{

    final O22_InviteFriendsActivity owner;
    private final InvitationInfo invitation;

    RecordDetailClickListener(O22_InviteFriendsActivity o22_invitefriendsactivity, InvitationInfo invitationinfo)
    {
        owner = o22_invitefriendsactivity;
        invitation = invitationinfo;
    }

    @Override
    public void onClick(View view)
    {
        ConfirmDialog2.show(owner.activity, R.string.hint, invitation.getMsg(), R.string.ok, null);
    }
}
