/*
 * Radio group listener that turns a checked tab button into a pager page: course info is page 0,
 * chapter page 1, evaluation page 2 and answering page 3. Any other checked id leaves the pager
 * alone. TabPageChangeListener maps the pages back to the same buttons.
 */
package com.example.examda.module.review.newActivity;

import android.widget.RadioGroup;

class TabCheckedListener
        implements android.widget.RadioGroup.OnCheckedChangeListener {

    final NR10_CourseDetailsActivity activity;

    TabCheckedListener(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
        super();
        activity = nr10_coursedetailsactivity;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        switch (i) {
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
