/*
 * Adapts the comments list held by C06_MoreComments to a list view, binding each CommentReply into
 * a reused row through CommentViewHolder. Binding also reacts to state that click listeners leave
 * behind: a "click" tag on likeView highlights that row once, and a status of 2 is turned into a
 * counted like. Each bind attaches new LikeClickListener and ReplyClickListener instances carrying
 * the current item and position, because a recycled holder may now show another row.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.model.CommentReply;

class CommentListAdapter extends BaseAdapter {
    final C06_MoreComments comments;
    
    CommentListAdapter(C06_MoreComments c06moreComments) {
        comments = c06moreComments;
    }

    @Override
    public int getCount() {
        return comments.comments.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return comments.comments.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder viewHolder = null;
        // A reused row already carries its holder as its tag, so only new rows are inflated and
        // have their views looked up.
        if (convertView == null) {
            convertView = comments.activity.getLayoutInflater().inflate(
                    2130903078, null);
            viewHolder = new CommentViewHolder(this, convertView);
            convertView.setTag(viewHolder); }
        else {
            viewHolder = (CommentViewHolder) convertView.getTag(); }

        CommentReply item = (CommentReply) comments.comments.get(position);
        viewHolder.contentView.setText(item.getNickName()); // 昵称
        viewHolder.nameView.setText(comments.comment.getNickName());

        // 顶的次数
        viewHolder.countView.setText(item.getDigg() + "");
        // 显示评论信息
        viewHolder.likeView.setText(item.getContent());
        // 回复文本框的点击状态设置
        if (viewHolder.likeView.getTag().equals("click")) {
            // Clearing the tag makes the highlight last for one bind only. The row's text is saved
            // to commentText here, and later binds use the other background color.
            viewHolder.likeView.setTag("");
            comments.commentText = viewHolder.likeView.getText().toString();
            viewHolder.likeView.setBackgroundColor(comments.getResources()
                    .getColor(2131296300));
        } else {
            viewHolder.likeView.setBackgroundColor(comments.getResources()
                    .getColor(2131296387));
        }
        // Statuses 1 and 0 only choose the icon. Status 2 is counted once: digg and countView each
        // go up by one, for example 5 to 6, and the status is set to 1 so later binds treat the
        // comment as liked.
        if (item.getStatus() == 1) {
            // 顶过了
            viewHolder.iconView.setImageResource(2130838056);
        } else if (item.getStatus() == 0) {
            // 没有顶
            viewHolder.iconView.setImageResource(2130838170);
        }  else if (item.getStatus() == 2) {
            // 自动赞
            item.setDigg(Integer.parseInt(viewHolder.countView.getText().toString()) + 1);
            viewHolder.countView.setText((Integer.parseInt(viewHolder.countView.getText().toString()) + 1) + "");
            // 顶过了
            viewHolder.iconView.setImageResource(2130838056);
            item.setStatus(1);
        } 
        
        viewHolder.likeView.setOnClickListener(new LikeClickListener(this,
                item, position, viewHolder));
        viewHolder.replyLayout.setOnClickListener(new ReplyClickListener(this,
                item, position, viewHolder));

        return convertView;
    }
}
