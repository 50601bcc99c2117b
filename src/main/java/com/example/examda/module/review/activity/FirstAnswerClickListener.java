/*
 * Handles a tap on the first-level action of a top-level comment. Outside free mode, and only
 * while the comment's score is 0, a user with a profile gets a state-4 load. Before that load, the
 * comment id, row position and holder are stored on the activity. A user without a profile is sent
 * to the login screen instead.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.Discussion;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.core.util.ToastUtil;

class FirstAnswerClickListener implements View.OnClickListener {
    private final Discussion comment;
    private final int position;
    private final ReplyViewHolder holder;
    final CommentListAdapter adapter;

    FirstAnswerClickListener(CommentListAdapter adapter, Discussion comment, int position, ReplyViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A non-zero freeFlag blocks the action with a toast, whatever the score.
        if (adapter.activity.freeFlag == 0) {
            // A non-zero score makes the tap do nothing, with no toast and no request.
            if (comment.getScore() == 0) {
                if (!adapter.activity.appManager.isUserProfileEmpty(adapter.activity.activity)) {
                    // These three fields must be set before load, because load is given only the
                    // state and callback; the comment and row reach the request and its reaction
                    // only through the activity.
                    adapter.activity.commentId = comment.getId();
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
