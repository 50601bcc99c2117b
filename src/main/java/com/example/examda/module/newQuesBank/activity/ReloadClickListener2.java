/*
 * Used by NewExamLoadHandler's dialog for code 10007; it restarts the loader in its current state
 * with the activity's retryAction.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
    final NewExamLoadHandler outer;

    ReloadClickListener2(final NewExamLoadHandler outer_) {
        this.outer = outer_;
    }

    @Override
    public void onClick(final View view) {
        outer.activity.loader.startLoad(outer.activity.loader.getState(), outer.activity.retryAction);
    }
}
