/*
 * Responds to a tap on a redo-mode child row's button by opening a confirm dialog; both dialog
 * actions are built from this listener and the stored group and child positions, so they act on
 * that single row.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.ConfirmDialog3;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final ErrorListAdapter adapter;

    private final int groupPosition;
    private final int childPosition;

    ConfirmDeleteClickListener(ErrorListAdapter errorListAdapter, int groupPosition, int childPosition) {
        this.adapter=errorListAdapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog3.show(adapter.activity.activity, null, new VipRedoAutoDeleteClickListener(this,groupPosition,childPosition), new VipRedoClickListener(this,groupPosition,childPosition));
    }
}
