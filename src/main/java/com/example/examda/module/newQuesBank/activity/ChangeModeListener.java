/*
 * Switches the question pager between review mode, which pages through filteredQuestions, and
 * normal mode, which pages through questionList, each time the check box changes. Both branches
 * reset savedPage and pageState, set totalCount, rebuild the pager and then give the pager
 * controller the page count of the chosen list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.CompoundButton;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class ChangeModeListener implements CompoundButton.OnCheckedChangeListener {
    final NQ04_NewExActivity exActivity;

    ChangeModeListener(NQ04_NewExActivity exActivity) {
        this.exActivity = exActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The flag is stored before any check, so it follows the box even when the filtered list
        // turns out empty and the pager is left unchanged.
        this.exActivity.reviewMode = isChecked;
        if (isChecked) {
            if (this.exActivity.filteredQuestions.size() > 0) {
                this.exActivity.needReload = false;
                this.exActivity.savedPage = 0;
                this.exActivity.pageState = 1;
                this.exActivity.totalCount = this.exActivity.filteredQuestions.size();
                this.exActivity.initViewPager();
                this.exActivity.pagerController.setPageCount(this.exActivity.filteredQuestions.size());
                return;
            }
            ToastUtil.show(this.exActivity.activity, this.exActivity.getString(R.string.review_mode_none));
            return;
        } else if (this.exActivity.questionList.size() > 0) {
            this.exActivity.savedPage = 0;
            this.exActivity.pageState = 1;
            // Normal mode takes totalCount from fullCount instead of from the list size.
            this.exActivity.totalCount = this.exActivity.fullCount;
            this.exActivity.initViewPager();
            this.exActivity.pagerController.setPageCount(this.exActivity.questionList.size());
        }
    }
}
