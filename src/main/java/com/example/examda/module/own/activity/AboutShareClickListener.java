/*
 * On click, creates a fresh ShareManager and asks it to open the help page, passing the about
 * activity's activity field as context.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

class AboutShareClickListener implements View.OnClickListener {
    AboutShareClickListener(O07_AboutActivity activity){
        this.activity = activity;
    }
    final O07_AboutActivity activity;
    @Override
    public void onClick(View view) {
        ShareManager manager = new ShareManager();
        manager.openHelpPage(activity.activity);
    }
}
