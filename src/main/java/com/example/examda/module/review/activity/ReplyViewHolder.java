/*
 * Holds the views of one discussion row for CommentListAdapter. The holder is also handed to the
 * reply and answer click listeners, which store it on the activity for later updates. The fields
 * cover the count header, the author line, three alternative content layouts, and the reply
 * section with its more link and footers. firstReply and secondReply also use their tags as
 * markers: the reply listeners set them to "click" before showing the popup.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

public class ReplyViewHolder {
    public TextView countText;


    public ImageView avatar;
    public TextView nameText;
    public TextView timeText;
    public TextView contentText;
    public TextView dateText;


    public LinearLayout replyLayout;


    public TextView tagText;

    public LinearLayout firstLayout;
    public LinearLayout secondLayout;
    public LinearLayout thirdLayout;

    public TextView askText;
    public TextView answerText;
    public ImageView thumbImage;

    public TextView firstTitle;

    public TextView firstReply;
    public TextView secondReply;





    public LinearLayout answerLayout;

    public TextView moreText;

    public TextView footerText;
    public TextView secondFooterText;
    final CommentListAdapter adapter;

    public ReplyViewHolder(CommentListAdapter adapter, View view) {
        this.adapter = adapter;

        firstTitle = (TextView) view.findViewById(R.id.first_title);
        // These three tags start as "" so a freshly inflated row carries no "click" mark. No shown
        // code changes firstTitle's tag afterwards.
        firstTitle.setTag("");
        firstReply = (TextView) view.findViewById(R.id.first_reply);
        firstReply.setTag("");
        secondReply = (TextView) view.findViewById(R.id.second_reply);
        secondReply.setTag("");
        countText = (TextView) view.findViewById(R.id.discussion_count);






        avatar = (ImageView) view.findViewById(R.id.discussion_avatar);
        nameText = (TextView) view.findViewById(R.id.name_text);
        timeText = (TextView) view.findViewById(R.id.discussion_time);
        contentText = (TextView) view.findViewById(R.id.content_text);
        dateText = (TextView) view.findViewById(R.id.question_date);



        // secondLayout comes from reply_layout, while replyLayout below comes from
        // discussion_reply_layout, so the two names point at different views.
        firstLayout = (LinearLayout) view.findViewById(R.id.first_question_layout);
        secondLayout = (LinearLayout) view.findViewById(R.id.reply_layout);
        thirdLayout = (LinearLayout) view.findViewById(R.id.thumb_layout);
        askText = (TextView) view.findViewById(R.id.my_ask_text);
        answerText = (TextView) view.findViewById(R.id.my_answer_text);
        thumbImage = (ImageView) view.findViewById(R.id.thumb_img);

        replyLayout = (LinearLayout) view.findViewById(R.id.discussion_reply_layout);
        // answerLayout comes from comment_count_layout, not from an answer view.
        answerLayout = (LinearLayout) view.findViewById(R.id.comment_count_layout);
        tagText = (TextView) view.findViewById(R.id.discussion_tag);
        moreText = (TextView) view.findViewById(R.id.comment_more_text);

        footerText = (TextView) view.findViewById(R.id.tail_text);
        secondFooterText = (TextView) view.findViewById(R.id.second_tail_text);
    }
}
