/*
 * Click handler on the orders screen that opens the help page through a new ShareManager on each
 * click.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

class WechatPayClickListener
    implements android.view.View.OnClickListener
{

    final R14_MyOrdersActivity activity;

    WechatPayClickListener(R14_MyOrdersActivity r14_myordersactivity)
    {
        activity = r14_myordersactivity;
    }

    @Override
    public void onClick(View view)
    {
        ShareManager sharemanager = new ShareManager();
        sharemanager.openHelpPage(activity.activity);
    }
}
