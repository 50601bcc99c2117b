/*
 * A click opens the help page through ShareManager.openHelpPage, with the web screen's activity
 * field as context; nothing from the page itself is shared.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

class WebShareClickListener implements View.OnClickListener
{
    final O04_PublicWebActivity activity;

    WebShareClickListener(O04_PublicWebActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View v)
    {
        ShareManager shareManager = new ShareManager();
        shareManager.openHelpPage(activity.activity);
    }
}
