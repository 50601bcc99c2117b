/*
 * Keeps the O04_PublicWebActivity title bar and share button in step with the page. The page title
 * replaces the header only when the caller passed a blank "title" extra. Once loading reaches 100,
 * it applies the title again and adds a share button for pages opened with type 3.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 功能：公众H5网页类
 * 详细：加载进度、标题
 */
class PublicWebChromeClient extends WebChromeClient
{
    final O04_PublicWebActivity activity;

    PublicWebChromeClient(O04_PublicWebActivity activity)
    {this.activity = activity;}

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
        Intent intent = activity.getIntent();
        // A title given by the caller takes precedence; for example, HelpClickListener's
        // help_center title is kept whatever the page calls itself.
        if(intent.getStringExtra("title").trim().equals(""))
        {
            TextView titleText = (TextView) activity.findViewById(R.id.titleText);
            titleText.setText(view.getTitle());
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        // 加载完毕后，获取标题
        if(newProgress == 100)
        {
            onReceivedTitle(view, view.getTitle());
            int type = activity.getIntent().getExtras().getInt("type");
            if(type == 3)
            {activity.setRightIconButton(new ShareClickListener(this), R.drawable.share);} // 图片分享
        }
    }
}
