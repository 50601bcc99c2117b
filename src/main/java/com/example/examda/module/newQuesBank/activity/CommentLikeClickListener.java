/*
 * Handles a tap on a comment's like control. It records the row's time, like-icon and count views,
 * its position and the comment's id in fields on the owning NQ25_MoreComments screen. It then runs
 * request code 4 with the screen's loader and listener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.Comment;

class CommentLikeClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    private final CommentViewHolder2 holder;
    private final int position;

    CommentLikeClickListener(CommentListAdapter adapter2, CommentViewHolder2 holder2, int position2) {
        this.adapter = adapter2;
        this.holder = holder2;
        this.position = position2;
    }

    @Override
    public void onClick(View v) {
        adapter.comments.selectedTimeView = this.holder.timeView;
        adapter.comments.selectedImageView = this.holder.imageView;
        adapter.comments.selectedCountView = this.holder.countView;
        adapter.comments.commentIndex = this.position;
        adapter.comments.targetId = ((Comment) adapter.comments.comments.get(this.position)).getId();
        adapter.comments.loader.execute(4, adapter.comments.listener);
    }

}
