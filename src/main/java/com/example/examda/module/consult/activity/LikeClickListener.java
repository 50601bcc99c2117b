/*
 * When a comment's text is tapped, records the chosen comment on C06_MoreComments, opens the
 * comment popup anchored to that text and refreshes the list.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.model.CommentReply;

class LikeClickListener implements View.OnClickListener {
    private final CommentReply item;
    final CommentListAdapter adapter;
    private final CommentViewHolder holder;
    private final int position;

    LikeClickListener(CommentListAdapter adapter, CommentReply item,
            int position, CommentViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        adapter.comments.commentId = item.getId();
        adapter.comments.position = position;
        // 标记被点击的条目，刷新列表时高亮显示
        holder.likeView.setTag("click");
        adapter.comments.holder = holder;
        adapter.comments.showCommentPopup(holder.likeView);
        // The refresh makes CommentListAdapter rebind its rows, and the rebind finds the "click"
        // tag set above and highlights this row once.
        adapter.notifyDataSetChanged();
        
    }

}
