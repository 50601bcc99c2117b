/*
 * Dialog button handler that restarts a paper download by starting network task 5 with the submit
 * listener, without queuing the paper again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ReloadListener implements View.OnClickListener {
    final PaperItemClickListener parent;

    ReloadListener(PaperItemClickListener paperitemclicklistener) {
        parent = paperitemclicklistener;
    }

    @Override
    public void onClick(View v) {
        parent.owner.activity.networkRequest.startTask(5, parent.owner.activity.submitListener);
    }
}
