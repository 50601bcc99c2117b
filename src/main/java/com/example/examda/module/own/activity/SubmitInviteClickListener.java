/*
 * Checks that the invitation code field is not empty, then submits it through SubmitInviteTask
 * with load type 1.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.EditText;

import com.example.examda.model.InvitationInfo;
import com.ruking.library.core.util.ToastUtil;

class SubmitInviteClickListener implements android.view.View.OnClickListener {
    final O22_InviteFriendsActivity owner;
    private final EditText input;
    private final InvitationInfo invitation;

    SubmitInviteClickListener(O22_InviteFriendsActivity o22_invitefriendsactivity, EditText edittext, InvitationInfo invitationinfo) {
        owner = o22_invitefriendsactivity;
        input = edittext;
        invitation = invitationinfo;
    }

    @Override
    public void onClick(View view) {
        // An empty field shows its hint as a toast. The length check runs before trimming, so
        // input of only spaces passes and is trimmed to an empty code in SubmitInviteTask.
        if (input.getText().length() <= 0)
            ToastUtil.showText(owner.activity, input.getHint().toString());
        else
            owner.loader.execute(1, new SubmitInviteTask(this, invitation, input));
    }
}
