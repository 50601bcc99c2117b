/*
 * Handles taps on a comment row's replyLayout: a comment whose status is not 0 only gets a toast
 * from a string resource. Otherwise the choice is stored on C06_MoreComments and a type-4 load
 * starts.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.ruking.library.core.util.ToastUtil;
import com.example.examda.model.CommentReply;

class ReplyClickListener implements View.OnClickListener {
    private final CommentReply item;
    final CommentListAdapter adapter;
    private final CommentViewHolder holder;
    private final int position;

    ReplyClickListener(CommentListAdapter adapter, CommentReply item,
            int position, CommentViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (item.getStatus() != 0) {
            ToastUtil.show(
                    adapter.comments.activity,
                    adapter.comments.getResources().getString(2131165690));
        } else {
            // position, commentId and holder are set before loader.start so the activity already
            // holds this comment when the type-4 request begins.
            adapter.comments.position = position;
            adapter.comments.commentId = item.getId();
            adapter.comments.holder = holder;
            adapter.comments.loader.start(4, adapter.comments.responseHandler);
        }
    }
}
