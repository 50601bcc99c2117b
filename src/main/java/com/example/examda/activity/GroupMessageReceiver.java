/*
 * Broadcast receiver that turns the "message" string extra into an Integer and hands it, with the
 * context, to the group's onAttachContext. A missing or non-numeric value throws
 * NumberFormatException.
 */
package com.example.examda.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupMessageReceiver extends BroadcastReceiver {
    final BaseActivityGroup group;
    GroupMessageReceiver(BaseActivityGroup group) {
        this.group = group;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        group.onAttachContext(context, Integer.valueOf(intent.getStringExtra("message")));
    }
}
