/*
 * Click listener that calls finish() on the activity it holds, whatever view was tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 点击后结束页面
 */
class FinishActivityListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    FinishActivityListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
