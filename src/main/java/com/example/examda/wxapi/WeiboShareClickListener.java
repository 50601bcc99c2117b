/*
 * Share-dialog button handler that captures the share content when built and, on click, calls
 * ShareManager.shareToPlatform with code 1179649, which checks the Weibo app is installed and then
 * downloads the thumbnail for shareToWeibo.
 */
package com.example.examda.wxapi;

import android.app.Activity;
import android.view.View;

class WeiboShareClickListener implements View.OnClickListener {

    final ShareManager outer;
    private final Activity activity;
    private final String title;
    private final String summary;
    private final String targetUrl;
    private final String imageUrl;

    WeiboShareClickListener(ShareManager outer, Activity activity, String title, String summary, String targetUrl, String imageUrl) {
        this.outer = outer;
        this.activity = activity;
        this.title = title;
        this.summary = summary;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        outer.shareToPlatform(activity, title, summary, targetUrl, imageUrl, 1179649);
    }
}
