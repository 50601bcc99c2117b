/*
 * Click listener that reloads the information screen's data through refreshData each time its view
 * is tapped.
 */
package com.example.examda.activity;

import android.view.View;

class ActivityRefreshClickListener implements View.OnClickListener {
    final E12_InformationActivity activity;
    ActivityRefreshClickListener(E12_InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshData();
    }
}
