/*
 * Holds the views of one comment row so CommentListAdapter can rebind a recycled row without
 * looking the views up again; the adapter keeps each holder as its row's tag.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 评论列表ViewHolder
 * */
class CommentViewHolder {
    final CommentListAdapter adapter;
    public TextView contentView;
    public TextView nameView;
    public TextView countView;
    public TextView likeView;
    public TextView timeView;
    public LinearLayout replyLayout;
    public ImageView iconView;
    
    public CommentViewHolder(CommentListAdapter commentlistadapter, View view) {        
        adapter = commentlistadapter;
        contentView = (TextView) view.findViewById(R.id.comment_content_view);
        iconView = (ImageView) view.findViewById(R.id.like_btn);
        nameView = (TextView) view.findViewById(R.id.comment_name_view);
        countView = (TextView) view.findViewById(R.id.like_count);
        likeView = (TextView) view.findViewById(R.id.comment_like_view);
        // The empty tag is needed because the adapter calls likeView.getTag().equals(...), which
        // would throw on a null tag.
        likeView.setTag("");
        replyLayout = (LinearLayout) view.findViewById(R.id.reply_layout);
        timeView = (TextView) view.findViewById(R.id.comment_time_view);
    }
}
