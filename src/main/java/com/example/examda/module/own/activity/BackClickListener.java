/*
 * Click handler that finishes the retrieve-password activity, reached through its
 * RetrievePasswordTaskCallback; it is the dialog button shown after task 4 succeeds.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final RetrievePasswordTaskCallback parent;

    BackClickListener(RetrievePasswordTaskCallback forumserviceui) {
        this.parent = forumserviceui;
    }

    @Override
    public void onClick(View v) {
        parent.activity.finish();
    }
}
