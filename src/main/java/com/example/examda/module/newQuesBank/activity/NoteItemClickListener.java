/*
 * Handles a tap on a note's title. It marks the row, stores the note's id in questionId for a
 * later delete or update, opens the item menu anchored on the title, and triggers the rebind that
 * draws the highlight.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class NoteItemClickListener implements View.OnClickListener {

    final NoteDetAdapter adapter;

    private final ViewHolder2 holder;
    private final int position;

    NoteItemClickListener(final NoteDetAdapter adapter, final ViewHolder2 holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        holder.titleView.setTag("click");
        adapter.activity.questionId = adapter.activity.items.get(position).getId();
        adapter.activity.showItemMenu(holder.titleView);

        adapter.notifyDataSetChanged();
    }
}
