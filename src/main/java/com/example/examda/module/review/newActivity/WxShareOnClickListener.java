/*
 * Click handler that starts a Weixin login through a new ShareManager, giving it the course
 * details activity as the context. Nothing else on the activity is read or changed.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

class WxShareOnClickListener
        implements android.view.View.OnClickListener {

    final NR10_CourseDetailsActivity activity;

    WxShareOnClickListener(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
        super();
        activity = nr10_coursedetailsactivity;
    }

    public void onClick(View view) {
        (new ShareManager()).loginWithWeixin(activity.activity);
    }
}
