/*
 * Starts a web page share by running task 1 on the web activity's loader with
 * ShareScreenshotHandler, which captures and uploads a screenshot first.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * 功能：网页分享
 */
class ShareClickListener implements View.OnClickListener
{
    final PublicWebChromeClient chromeClient;

    ShareClickListener(PublicWebChromeClient chromeClient)
    {this.chromeClient = chromeClient;}

    @Override
    public void onClick(View v)
    {
        // 上传分享图片
        chromeClient.activity.loader.execute(1, new ShareScreenshotHandler(this));
    }
}
