/*
 * Opens the message center on every click, with no login check, starting it from the activity's
 * context.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O14_MsgCenter;

class MsgCenterClickListener implements View.OnClickListener {
    final E07_MyPronActivity activity;

    MsgCenterClickListener(E07_MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.mContext, O14_MsgCenter.class));
    }
}
