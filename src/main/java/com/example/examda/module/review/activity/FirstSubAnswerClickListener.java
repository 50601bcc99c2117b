/*
 * Does what FirstAnswerClickListener does, but for the first review under a comment instead of the
 * comment itself. Outside free mode, a user with a profile starts a state-4 load for that review
 * when its score is 0. A user without a profile is sent to login, and free mode shows a toast.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.Discussion;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.core.util.ToastUtil;

class FirstSubAnswerClickListener implements View.OnClickListener {
    private final Discussion comment;
    private final int position;
    private final ReplyViewHolder holder;
    final CommentListAdapter adapter;

    FirstSubAnswerClickListener(CommentListAdapter adapter, Discussion comment, int position, ReplyViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.freeFlag == 0) {
            // The size check runs first, so a comment with no reviews never reaches get(0). Both
            // an empty list and a non-zero score make the tap a silent no-op.
            if (comment.getReviews().size() > 0 && comment.getReviews().get(0).getScore() == 0) {
                if (!adapter.activity.appManager.isUserProfileEmpty(adapter.activity.activity)) {
                    // commentId is set to the review's id, not the parent comment's, so the
                    // state-4 request targets the review.
                    adapter.activity.commentId = comment.getReviews().get(0).getId();
                    adapter.activity.position = position;
                    adapter.activity.holder = holder;
                    adapter.activity.loader.load(4, adapter.activity.callback);
                } else {
                    adapter.activity.startActivity(new Intent(adapter.activity.activity, O01_UserLoginActivity.class));
                }
            }
        } else {
            ToastUtil.show(adapter.activity.activity, R.string.free_message);
        }
    }
}
