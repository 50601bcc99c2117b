/*
 * Caches the views of one comment row; they are looked up once when the row is inflated and then
 * reused through the view's tag by CommentsAdapter.getView.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder
{

    final CommentsAdapter adapter;
    public ImageView avatar;
    public CheckBox checkBox;
    public TextView contentText;
    public TextView nameText;
    public View rootView;
    public TextView scoreText;
    public TextView timeText;

    public CommentViewHolder(CommentsAdapter commentsadapter, View view)
    {
        adapter = commentsadapter;
        // rootView takes the row click listener in edit mode and checkBox is shown or hidden per
        // edit mode; the other views hold the row's avatar and text.
        rootView = view.findViewById(2131363850);
        avatar = (ImageView)view.findViewById(2131363851);
        nameText = (TextView)view.findViewById(2131363852);
        timeText = (TextView)view.findViewById(2131363853);
        contentText = (TextView)view.findViewById(2131363854);
        scoreText = (TextView)view.findViewById(2131363855);
        checkBox = (CheckBox)view.findViewById(2131362228);
    }
}
