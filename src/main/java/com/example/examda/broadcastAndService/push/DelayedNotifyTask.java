/*
 * Shows a push notification after a delay only if no newer push arrived in the meantime. It
 * compares the sequence number captured at scheduling with PushReceiver.pendingCount. On a match
 * it shows the item and resets the count to 0.
 */
package com.example.examda.broadcastAndService.push;

import android.content.Context;

import com.example.examda.model.PushMessage;

class DelayedNotifyTask implements Runnable {
    
    final PushReceiver receiver;
    private final int requestId;
    private final PushMessage item;
    private final Context context;

    DelayedNotifyTask(PushReceiver receiver, int requestId, Context context, PushMessage item) {
        this.receiver = receiver;
        this.requestId = requestId;
        this.context = context;
        this.item = item;
    }

    @Override
    public void run() {
        if (requestId == PushReceiver.pendingCount) {
            receiver.showNotification(context, item);
            PushReceiver.pendingCount = 0;
        }
    }
}
