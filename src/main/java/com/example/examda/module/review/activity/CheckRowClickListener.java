/*
 * Handles a row click in edit mode: it flips the row's checkbox and stores the new state in the
 * Discussion through setTop, which the adapter reads as the selection flag.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Discussion;

class CheckRowClickListener
    implements android.view.View.OnClickListener
{

    final CommentsAdapter adapter;
    private final CommentViewHolder holder;
    private final int position;

    CheckRowClickListener(CommentsAdapter commentsadapter, CommentViewHolder commentviewholder, int i)
    {
        adapter = commentsadapter;
        holder = commentviewholder;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        holder.checkBox.setChecked(holder.checkBox.isChecked() ^ true);
        ((Discussion)adapter.items.get(position)).setTop(holder.checkBox.isChecked());
        // The activity's buttons are refreshed from the new selection, then the list redraws so
        // every row's checkbox matches its Discussion.
        adapter.activity.updateButtonStates();
        adapter.notifyDataSetChanged();
    }
}
