/*
 * On a tap of a row's action view, shows a ConfirmDialog3 with a null second argument and two
 * listeners for the same row, ErrorPracticeClickListener first and ErrorRestartClickListener
 * second.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ConfirmDialog3;

class ErrorDeleteClickListener implements View.OnClickListener {
    final ErrorListAdapter3 adapter;
    private final int position;

    ErrorDeleteClickListener(ErrorListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog3.show(this.adapter.activity.mContext, null, new ErrorPracticeClickListener(this, position), new ErrorRestartClickListener(this, position));
    }
}
