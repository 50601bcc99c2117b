/*
 * Closes the exam activity; NewExamLoadHandler offers it as the only choice for code 20001 once
 * forceReload is set.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class FinishClickListener4 implements View.OnClickListener {
    final NewExamLoadHandler outer;

    FinishClickListener4(final NewExamLoadHandler outer_) {
        this.outer = outer_;
    }

    @Override
    public void onClick(final View view) {
        outer.activity.finish();
    }
}
