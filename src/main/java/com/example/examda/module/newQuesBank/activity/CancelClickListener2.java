/*
 * Closes the exam activity; NewExamLoadHandler pairs it with ReloadClickListener2 in its dialog
 * for code 10007.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final NewExamLoadHandler outer;

    CancelClickListener2(final NewExamLoadHandler outer_) {
        this.outer = outer_;
    }

    @Override
    public void onClick(final View view) {
        outer.activity.finish();
    }
}
