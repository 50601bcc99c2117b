/*
 * Click listener that makes a tap act like the back key by calling the activity group's
 * onBackPressed.
 */
package com.example.examda.activity;

import android.view.View;

class GroupBackClickListener implements View.OnClickListener {
    final BaseActivityGroup group;
    GroupBackClickListener(BaseActivityGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        group.onBackPressed();
    }
}
