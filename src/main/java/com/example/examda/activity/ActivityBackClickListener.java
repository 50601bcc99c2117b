/*
 * Click listener that makes a tap act like the back key on the information screen, by calling its
 * onBackPressed.
 */
package com.example.examda.activity;

import android.view.View;

class ActivityBackClickListener implements View.OnClickListener {
    final E12_InformationActivity activity;
    ActivityBackClickListener(E12_InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
