/*
 * Opens the reply popup anchored on the first reply view. Before that, it stores on the activity
 * the row's position, its holder, the parent comment's id and, as the reply target, the id of the
 * comment's first review.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Discussion;

class FirstReplyClickListener implements View.OnClickListener {
    private final ReplyViewHolder holder;
    private final int position;
    private final Discussion comment;
    final CommentListAdapter adapter;

    FirstReplyClickListener(CommentListAdapter adapter, ReplyViewHolder holder, int position, Discussion comment) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Marks this view with "click" in place of the empty tag that ReplyViewHolder gives it.
        // The rebind at the end then redraws with the mark.
        holder.firstReply.setTag("click");
        adapter.activity.position = position;
        adapter.activity.holder = holder;
        adapter.activity.commentId = comment.getId();
        // With no reviews, replyTo becomes an empty string and the reply goes only to the parent
        // comment id.
        adapter.activity.replyTo = comment.getReviews().size() > 0 ? comment.getReviews().get(0).getId() : "";
        adapter.activity.showPopup(holder.firstReply);
        adapter.notifyDataSetChanged();
    }
}
