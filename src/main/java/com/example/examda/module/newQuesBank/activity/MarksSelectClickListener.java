/*
 * Opens NQ19_QuestSelectMarksActivity from the collect activity with request code 2, so any result
 * comes back tagged with that code.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class MarksSelectClickListener implements View.OnClickListener {
    final NQ21_CollectActivity activity;

    MarksSelectClickListener(NQ21_CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.mContext, NQ19_QuestSelectMarksActivity.class);
        this.activity.startActivityForResult(intent, 2);
    }
}
