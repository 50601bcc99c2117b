/*
 * Click handler that starts a Weixin login through a new ShareManager, passing the course details
 * activity as the context. It reads no other activity state.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

class WxShareClickListener
        implements android.view.View.OnClickListener {

    final NR10_CourseDetailsActivity activity;

    WxShareClickListener(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
        super();
        activity = nr10_coursedetailsactivity;
    }

    public void onClick(View view) {
        (new ShareManager()).loginWithWeixin(activity.activity);
    }
}
