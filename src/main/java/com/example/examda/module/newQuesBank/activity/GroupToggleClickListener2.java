/*
 * Toggles one challenge group in ClassListAdapter when its header row is clicked, using the
 * expansion state and arrow view captured at bind time.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class GroupToggleClickListener2 implements View.OnClickListener {
    final ClassListAdapter adapter;
    private final boolean expanded;
    private final int groupPosition;
    private final GroupViewHolder4 holder;

    GroupToggleClickListener2(ClassListAdapter adapter, boolean expanded, int groupPosition, GroupViewHolder4 holder) {
        this.adapter = adapter;
        this.expanded = expanded;
        this.groupPosition = groupPosition;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder's arrow is passed, so the image change lands on the row that was clicked.
        this.adapter.toggleGroup(this.expanded, this.groupPosition, this.holder.arrow);
    }
}
