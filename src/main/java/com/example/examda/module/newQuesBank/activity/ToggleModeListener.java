/*
 * Switch listener between originalQuestions and the normal list: on, it copies originalQuestions
 * into currentQuestions and rebuilds the pager from page 1; off, it rebuilds from page 1 with
 * totalCount restored from savedTotal.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.CompoundButton;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class ToggleModeListener implements CompoundButton.OnCheckedChangeListener {
    final NQ09_NewExamActivity activity;

    ToggleModeListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isFilterOn follows the switch even when the branches below do nothing.
        activity.isFilterOn = isChecked;
        if (isChecked) {
            // An empty originalQuestions only shows a toast; 12 stored questions set totalCount
            // and the page count to 12.
            if (activity.originalQuestions.size() > 0) {
                activity.isInitialized = false;
                activity.pageIndex = 0;
                activity.currentPage = 1;
                if (activity.currentQuestions != null) {
                    activity.currentQuestions.clear();
                }
                activity.totalCount = activity.originalQuestions.size();
                activity.currentQuestions.addAll(activity.originalQuestions);
                activity.initPager();
                activity.questionAdapter.setPageCount(activity.currentQuestions.size());
            } else {
                ToastUtil.show(activity.activity, activity.getString(R.string.exam_recently_no_save));
            }
        } else if (activity.currentQuestions.size() > 0) {
            activity.pageIndex = 0;
            activity.currentPage = 1;
            activity.totalCount = activity.savedTotal;
            activity.initPager();
            activity.questionAdapter.setPageCount(activity.currentQuestions.size());
        }
    }
}
