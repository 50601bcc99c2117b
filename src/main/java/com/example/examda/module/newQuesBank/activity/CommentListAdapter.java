/*
 * Feeds the comments of an NQ25_MoreComments screen into a list view, holding no data of its own:
 * count and items come from the screen's comments list. Each row builds or reuses a
 * CommentViewHolder2 and fills it from a Comment. Its like and action-text taps are wired to
 * CommentLikeClickListener and CommentTextClickListener, which write back into the screen's shared
 * fields.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Comment;

public class CommentListAdapter extends BaseAdapter {

    final NQ25_MoreComments comments;

    public CommentListAdapter(NQ25_MoreComments comments2) {
        this.comments = comments2;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return this.comments.comments != null ? this.comments.comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.comments.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow row order rather than comment
        // identity.
        return (long) position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        final CommentViewHolder2 holder;
        Comment comment;
        // A fresh row inflates the layout, looks up its child views once and keeps them in a
        // holder stored in the view's tag; a recycled row reads the holder back from the tag.
        if (v == null) {
            v = this.comments.mContext.getLayoutInflater().inflate(R.layout.n25_comment_item, null);
            holder = new CommentViewHolder2(this);
            holder.title = (TextView) v.findViewById(R.id.title);
            holder.subtitle = (TextView) v.findViewById(R.id.subtitle);
            holder.countView = (TextView) v.findViewById(R.id.tv_like_count);
            holder.timeView = (TextView) v.findViewById(R.id.tv_comment_time);
            holder.imageView = (ImageView) v.findViewById(R.id.iv_txs_let);
            holder.actionText = (TextView) v.findViewById(R.id.tv_comment_text);
            // The tag starts as an empty string so the equals check during binding never meets a
            // null tag.
            holder.actionText.setTag("");
            v.setTag(holder);
        } else {
            holder = (CommentViewHolder2) v.getTag();
        }
        // A position past the end of the list gives no comment, and the row is then returned
        // without being filled.
        if (position < this.comments.comments.size()) {
            comment = (Comment) this.comments.comments.get(position);
        } else {
            comment = null;
        }
        if (comment != null) {
            // CommentTextClickListener sets the "click" tag. On the next bind the tag is cleared,
            // the tapped text is copied to the screen's clickedText and the background turns grey.
            // Every other row gets the blue color, so the grey mark lasts for one bind only.
            if (holder.actionText.getTag().equals("click")) {
                holder.actionText.setTag("");
                this.comments.clickedText = holder.actionText.getText().toString();
                holder.actionText.setBackgroundColor(Color.parseColor("#d9d9d9"));
            } else {
                holder.actionText.setBackgroundColor(this.comments.getResources().getColor(R.color.ns02_text_blue));
            }
            holder.title.setText(comment.getNickName());
            holder.subtitle.setText(comment.getContent());
            // isLiked is compared as text, so only the exact string "true" shows the pressed like
            // icon.
            if (comment.getIsLiked().equals("true")) {
                holder.imageView.setImageResource(R.drawable.n01_icon_like_p);
            } else {
                holder.imageView.setImageResource(R.drawable.n01_icon_like);
            }
            // New listeners are made on every bind so a recycled row always carries the position
            // it now shows.
            v.findViewById(2131363113).setOnClickListener(new CommentLikeClickListener(this, holder, position));
            holder.countView.setText(new StringBuilder(String.valueOf(comment.getLikeCount())).toString());
            holder.actionText.setText(comment.getActionText());
            holder.actionText.setOnClickListener(new CommentTextClickListener(this, holder, position));
        }
        return v;
    }

}
