/*
 * Loads the user's invitation info for the invite screen. Progress shows first, then either the
 * invite state or a status message. Every failure path gives inviteHandler to the status view,
 * together with an icon and a text chosen for that kind of error.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.api.AccountApi;
import com.example.examda.model.InvitationInfo;
import com.ruking.library.core.task.RequestCallback;

class InviteFriendsTask extends RequestCallback {
    final O22_InviteFriendsActivity owner;

    InviteFriendsTask(O22_InviteFriendsActivity o22_invitefriendsactivity) {
        owner = o22_invitefriendsactivity;
    }

    @Override
    public void onNetworkUnavailable(Message message) {
        // "Network unavailable" and "network error" show the same icon and message.
        owner.showStatusMessageWithAction(Integer.valueOf(2130837587), owner.getString(2131165233), owner.inviteHandler, true);
    }

    @Override
    public void onNetworkError(Message message) {
        owner.showStatusMessageWithAction(Integer.valueOf(2130837587), owner.getString(2131165233), owner.inviteHandler, true);
    }

    @Override
    public void onServerError(Message message) {
        owner.showStatusMessageWithAction(Integer.valueOf(2130837584), owner.getString(2131165232), owner.inviteHandler, true);
    }

    @Override
    public void onFailure(Message message) {
        owner.showStatusMessageWithAction(Integer.valueOf(2130837531), owner.getString(2131165234), owner.inviteHandler, true);
    }

    @Override
    public void onPreExecute() {
        owner.showProgress();
    }

    @Override
    public void onSuccess(Message message) {
        owner.hideProgress();
        // message.obj must be an InvitationInfo, and the progress view is hidden before the state
        // is drawn.
        owner.showInviteState((InvitationInfo)message.obj);
    }

    @Override
    public Message doInBackground() {
        return (new AccountApi()).getInvitationCode(owner.activity);
    }
}
