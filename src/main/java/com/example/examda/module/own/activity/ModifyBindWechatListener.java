/*
 * Click handler on the modify-bind screen that creates a new ShareManager on every click and opens
 * its help page for the activity.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

class ModifyBindWechatListener implements View.OnClickListener{


    final O18_ModifyBindActivity activity;

    ModifyBindWechatListener(O18_ModifyBindActivity outer){
        activity=outer;
    }

    @Override
    public void onClick(View v) {
        ShareManager manager = new ShareManager();
        manager.openHelpPage(activity.activity);
    }
}
