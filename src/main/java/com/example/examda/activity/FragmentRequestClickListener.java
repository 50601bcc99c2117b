/*
 * Click listener that runs the stored request callback again through the BaseFragmentActivity's
 * loader on each tap. It uses the mode that loader currently reports.
 */
package com.example.examda.activity;

import android.view.View;

import com.ruking.library.core.task.RequestCallback;

class FragmentRequestClickListener implements View.OnClickListener {
    final BaseFragmentActivity activity;
    private final RequestCallback request;
    FragmentRequestClickListener(BaseFragmentActivity activity, RequestCallback request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        activity.loader.execute(activity.loader.getMode(), request);
    }
}
