/*
 * Mirrors FirstReplyClickListener for the second reply slot. It marks secondReply with "click" and
 * stores the position, holder, parent comment id and the second review's id as the reply target.
 * It then shows the popup at secondReply and rebinds the list.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Discussion;

class SecondReplyClickListener implements View.OnClickListener {
    private final ReplyViewHolder holder;
    private final int position;
    private final Discussion comment;
    final CommentListAdapter adapter;


    SecondReplyClickListener(CommentListAdapter adapter, ReplyViewHolder holder, int position, Discussion comment) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        holder.secondReply.setTag("click");
        adapter.activity.position = position;
        adapter.activity.holder = holder;
        adapter.activity.commentId = comment.getId();
        // Index 1 needs at least two reviews. With zero or one review, replyTo is an empty string,
        // while commentId still holds the parent comment's id.
        adapter.activity.replyTo = comment.getReviews().size() > 1 ? comment.getReviews().get(1).getId() : "";
        adapter.activity.showPopup(holder.secondReply);
        adapter.notifyDataSetChanged();
    }
}
