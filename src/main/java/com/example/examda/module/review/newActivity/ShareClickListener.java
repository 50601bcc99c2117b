/*
 * Click handler that opens the share dialog for the current course. It first writes fixed values
 * into the app manager's userAgent and sessionKey fields, then passes slots 5, 6, 8 and 7 of the
 * URL info, in that order, to ShareManager.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.wxapi.ShareManager;

class ShareClickListener
        implements android.view.View.OnClickListener {

    final NR10_CourseDetailsActivity activity;

    ShareClickListener(NR10_CourseDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        String courseInfo[] = activity.getCourseInfo(activity.url);
        activity.appManager.userAgent = "300";
        activity.appManager.sessionKey = "\u8BB2\u8BFE\u7A0B\u677F\u5757\u5206\u4EAB\u5230\u5404\u5927\u5FAE\u535A\uFF0C\u5FAE\u4FE1\u5E73\u53F0\u7B49";
        (new ShareManager()).showShareDialog(activity.activity, courseInfo[5], courseInfo[6], courseInfo[8], courseInfo[7]);
    }
}
