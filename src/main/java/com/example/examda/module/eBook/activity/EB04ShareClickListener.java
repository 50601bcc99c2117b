/*
 * Starts Weixin login through ShareManager for the detail activity. Despite the class name, it
 * does not share anything itself.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

class EB04ShareClickListener implements View.OnClickListener {

    final EB04_EBookDetailActivity activity;

    EB04ShareClickListener(EB04_EBookDetailActivity ebbookdetailactivity) {
        super();
        activity = ebbookdetailactivity;
    }

    public void onClick(View v) {
        new ShareManager().loginWithWeixin(activity.activity);
    }
}
