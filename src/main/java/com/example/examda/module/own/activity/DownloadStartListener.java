/*
 * Handles downloads requested by a page in O04_PublicWebActivity by passing the URL to an outside
 * app through ACTION_VIEW, instead of downloading inside the WebView.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 功能：点击下载的监听方法
 * 详细：用外部程序打开下载链接
 */
class DownloadStartListener implements DownloadListener
{
    final O04_PublicWebActivity activity;

    DownloadStartListener(O04_PublicWebActivity activity)
    {this.activity = activity;}

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        // A null URL, or one not starting with "http" such as a data: link, is dropped with no
        // message.
        if(url != null)
        {
            if(url.startsWith("http") || url.startsWith("https"))
            {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        }
    }
}
