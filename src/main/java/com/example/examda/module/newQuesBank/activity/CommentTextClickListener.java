/*
 * Handles a tap on a comment's action text. It tags the text view with "click" so the next getView
 * marks it grey, and it stores the row position and comment id on the screen. When the comment's
 * action flag is "true" it calls NQ25_MoreComments.updateActionText with true. Otherwise it first
 * records the row's time, image and count views and passes false. The list is then redrawn so the
 * tag takes effect.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.Comment;

class CommentTextClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    private final CommentViewHolder2 holder;
    private final int position;

    CommentTextClickListener(CommentListAdapter adapter2, CommentViewHolder2 holder2, int position2) {
        this.adapter = adapter2;
        this.holder = holder2;
        this.position = position2;
    }

    @Override
    public void onClick(View v) {
        this.holder.actionText.setTag("click");
        adapter.comments.commentIndex = this.position;
        adapter.comments.targetId = ((Comment) adapter.comments.comments.get(this.position)).getId();
        if (((Comment) adapter.comments.comments.get(this.position)).getActionFlag().equals("true")) {
            NQ25_MoreComments.updateActionText(adapter.comments, this.holder.actionText, true);
        } else {
            adapter.comments.selectedTimeView = this.holder.timeView;
            adapter.comments.selectedImageView = this.holder.imageView;
            adapter.comments.selectedCountView = this.holder.countView;
            NQ25_MoreComments.updateActionText(adapter.comments, this.holder.actionText, false);
        }
        adapter.notifyDataSetChanged();
    }

}
