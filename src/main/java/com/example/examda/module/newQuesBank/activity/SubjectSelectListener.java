/*
 * Handles the choice of a child node in the filter popup. It copies the selection into
 * NQ07_MockExamActivity, shows the stored text in the header when that view exists, refreshes the
 * question list and dismisses the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.model.ClassTreeNode;

class SubjectSelectListener implements View.OnClickListener {
    final ChoiceListAdapter owner;
    private final int position;
    private final String paperId;
    private final ClassTreeNode item;
    private final TextView titleView;

    SubjectSelectListener(ChoiceListAdapter adapter, int i, String s,
                          ClassTreeNode classtreenode, TextView textview) {
        owner = adapter;
        position = i;
        paperId = s;
        item = classtreenode;
        titleView = textview;
    }

    @Override
    public void onClick(View v) {
        // mainIndex takes the thirdIndex that the parent-node click in FilterItemClickListener
        // set, so that click must happen first.
        owner.activity.mainIndex = owner.activity.thirdIndex;
        owner.activity.subIndex = position;
        owner.activity.titleText = paperId;
        // emptyText is read from item without a null check, so the node passed in must be
        // non-null.
        owner.activity.emptyText = item.getClassId();
        if (titleView != null)
            titleView.setText(paperId);
        owner.activity.questionList.startRefresh();
        owner.activity.filterPopup.dismiss();
    }
}
