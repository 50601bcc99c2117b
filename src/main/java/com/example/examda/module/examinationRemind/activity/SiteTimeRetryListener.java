/*
 * On click, finishes the activity that its owning SiteTimeCallback refers to.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class SiteTimeRetryListener implements View.OnClickListener {
    final SiteTimeCallback owner;

    SiteTimeRetryListener(SiteTimeCallback paramSiteTimeCallback) {
        this.owner = paramSiteTimeCallback;
    }

    @Override
    public void onClick(View paramView) {
        this.owner.activity.finish();
    }
}
