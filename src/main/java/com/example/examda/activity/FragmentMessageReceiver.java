/*
 * Broadcast receiver that parses the "message" string extra as an integer and passes it, with the
 * context, to the activity's onContextReady. A missing or non-numeric extra makes Integer.valueOf
 * throw NumberFormatException.
 */
package com.example.examda.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FragmentMessageReceiver extends BroadcastReceiver {
    final BaseFragmentActivity activity;
    FragmentMessageReceiver(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onContextReady(context, Integer.valueOf(intent.getStringExtra("message")));
    }
}
