/*
 * Does what FirstSubAnswerClickListener does, for the second review under a comment. Outside free
 * mode, a user with a profile starts a state-4 load for that review when its score is 0. The
 * review's id, the row position and the holder are stored on the activity first. A user without a
 * profile goes to login, and free mode shows a toast.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.Discussion;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.core.util.ToastUtil;

class SecondSubAnswerClickListener implements View.OnClickListener {
    private final Discussion comment;
    private final int position;
    private final ReplyViewHolder holder;
    final CommentListAdapter adapter;

    SecondSubAnswerClickListener(CommentListAdapter adapter, Discussion comment, int position, ReplyViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.freeFlag == 0) {
            // The size check needs at least two reviews before get(1). With one review, or a
            // non-zero score, the tap is silently ignored.
            if (comment.getReviews().size() > 1 && comment.getReviews().get(1).getScore() == 0) {
                if (!adapter.activity.appManager.isUserProfileEmpty(adapter.activity.activity)) {
                    // commentId takes the second review's id, not the parent's, so the request
                    // targets that review.
                    adapter.activity.commentId = comment.getReviews().get(1).getId();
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
