/*
 * Holds the views of one C23_MyComments row, so that CommentsAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 信息列表项视图缓存类
 */
class CommentViewHolder2 {
    TextView titleView;
    /**
     * CommentsAdapter fills nameView from the time id and timeView from the content id, so follow
     * its assignments rather than these names.
     */
    TextView nameView;
    TextView timeView;
    TextView replyView;
    ImageView avatarView;
    LinearLayout imagesLayout;
    View divider;

	final C23_MyComments owner;

    CommentViewHolder2(C23_MyComments owner) {
    	this.owner = owner;
    }
}
