/*
 * Click listener that restarts the stored request callback through the activity group's loader on
 * every tap, using the loader's current mode.
 */
package com.example.examda.activity;

import android.view.View;

import com.ruking.library.core.task.RequestCallback;

class GroupRequestClickListener implements View.OnClickListener {
    final BaseActivityGroup group;
    private final RequestCallback request;
    GroupRequestClickListener(BaseActivityGroup group, RequestCallback request) {
        this.group = group;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        group.loader.execute(group.loader.getMode(), request);
    }
}
