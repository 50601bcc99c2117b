/*
 * Opens R22_MoreComments on tap, passing the whole comment rather than its id.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.Discussion;

class MoreCommentsClickListener implements View.OnClickListener {
    private final Discussion comment;
    final CommentListAdapter adapter;

    MoreCommentsClickListener(CommentListAdapter adapter, Discussion comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.activity, R22_MoreComments.class);
        // Passing an object as an extra requires Discussion to be Serializable or Parcelable, and
        // the screen reads it back under the "all" key.
        intent.putExtra("all", comment);
        adapter.activity.startActivity(intent);
    }
}
