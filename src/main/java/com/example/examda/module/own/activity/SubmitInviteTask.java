/*
 * Binds the entered invitation code to the account behind a loading dialog. On success it redraws
 * the invite screen with status 3, and on failure it shows the server message in a dialog.
 */
package com.example.examda.module.own.activity;

import android.os.Message;
import android.widget.EditText;

import com.example.examda.api.AccountApi;
import com.example.examda.model.InvitationInfo;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class SubmitInviteTask extends RequestCallback {
    final SubmitInviteClickListener owner;
    private final InvitationInfo invitation;
    private final EditText input;

    SubmitInviteTask(SubmitInviteClickListener submitinviteclicklistener, InvitationInfo invitationinfo, EditText edittext) {
        owner = submitinviteclicklistener;
        invitation = invitationinfo;
        input = edittext;
    }

    @Override
    public void onFailure(Message message) {
        ConfirmDialog2.show(owner.owner.activity, 0x7f07002a, (String)message.obj, 0x7f07002c, null);
    }

    @Override
    public void onPostExecute() {
        // There is no null check here, because onPreExecute always sets the dialog before this
        // runs.
        owner.owner.loadingDialog.dismiss();
    }

    @Override
    public void onPreExecute() {
        // Any dialog still open is dismissed before it is replaced, so it is not left showing
        // without a reference.
        if (owner.owner.loadingDialog != null)
            owner.owner.loadingDialog.dismiss();
        owner.owner.loadingDialog = new LoadingDialog(owner.owner.activity, 2131165218, false);
    }

    @Override
    public void onSuccess(Message message) {
        // Changes the same InvitationInfo instance the listener was given, then has the activity
        // redraw from it.
        invitation.setInvitationStatus(3);
        owner.owner.showInviteState(invitation);
    }

    @Override
    public Message doInBackground() {
        // The code is trimmed, so surrounding spaces are never sent.
        return (new AccountApi()).bindInvitationCode(owner.owner.activity, input.getText().toString().trim());
    }
}
