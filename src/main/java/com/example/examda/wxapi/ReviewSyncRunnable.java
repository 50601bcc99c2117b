/*
 * Background task started by ShareManager.syncReviewData after a successful share or action; it
 * calls MyClassApi.shardIntegral with the session's user agent and session key.
 */
package com.example.examda.wxapi;

import android.os.Looper;

import com.example.examda.account.SessionManager;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.review.myclass.MyClassApi;

class ReviewSyncRunnable implements Runnable {

    final ShareManager outer;
    private final SessionManager userManager;

    ReviewSyncRunnable(ShareManager outer, SessionManager userManager) {
        this.outer = outer;
        this.userManager = userManager;
    }

    @Override
    public void run() {
        // prepare lets Handlers be created on this worker thread; it throws if called twice on one
        // thread, so each instance must run on a new Thread, as syncReviewData does.
        Looper.prepare();
        MyClassApi api = new MyClassApi();
        api.shardIntegral(CrashApplication.getInstance().getApplicationContext(), userManager.userAgent, userManager.sessionKey);
        // No loop runs on this Looper, so the thread ends after the sync call.
    }
}
