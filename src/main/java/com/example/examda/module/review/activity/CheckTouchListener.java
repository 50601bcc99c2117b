/*
 * Handles a touch on the row checkbox in edit mode: on ACTION_DOWN it performs the same toggle as
 * CheckRowClickListener, writing the checked state into the Discussion's top flag, then refreshing
 * the buttons and the list.
 */
package com.example.examda.module.review.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.model.Discussion;

class CheckTouchListener
    implements android.view.View.OnTouchListener
{

    final CommentsAdapter adapter;
    private final CommentViewHolder holder;
    private final int position;

    CheckTouchListener(CommentsAdapter commentsadapter, CommentViewHolder commentviewholder, int i)
    {
        adapter = commentsadapter;
        holder = commentviewholder;
        position = i;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        switch (motionevent.getAction())
        {
        default:
            break;

        case 0: // '\0'
            holder.checkBox.setChecked(holder.checkBox.isChecked() ^ true);
            ((Discussion)adapter.items.get(position)).setTop(holder.checkBox.isChecked());
            adapter.activity.updateButtonStates();
            adapter.notifyDataSetChanged();
            break;
        }
        // Returning true for every action consumes the touch, so the CheckBox's own click handling
        // never toggles it a second time.
        return true;
    }
}
