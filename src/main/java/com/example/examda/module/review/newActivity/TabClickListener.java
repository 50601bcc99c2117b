/*
 * Click handler that uses the same button-to-page mapping as TabCheckedListener. It chooses the
 * page from the clicked view's id rather than from a radio group change, so it works for any of
 * the four tab views. Unknown ids do nothing.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

class TabClickListener
        implements android.view.View.OnClickListener {

    final NR10_CourseDetailsActivity activity;

    TabClickListener(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
        super();
        activity = nr10_coursedetailsactivity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.examda.R.id.btnCourseInfo:
                activity.pager.setCurrentItem(0);
                break;

            case com.example.examda.R.id.btnChapter:
                activity.pager.setCurrentItem(1);
                break;

            case com.example.examda.R.id.btnEvaluation:
                activity.pager.setCurrentItem(2);
                break;

            case com.example.examda.R.id.btnAnswering:
                activity.pager.setCurrentItem(3);
                break;
        }
    }
}
