/*
 * Turns the C23_MyComments list into rows. Every row shows the current user's nickname and avatar,
 * plus the comment's time, its content, an optional news title line and its nested reviews built
 * by the owner. Views are cached in a CommentViewHolder2 kept as the row tag. Tapping the title
 * line opens the news through CommentItemClickListener.
 */
package com.example.examda.module.consult.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NewsComment;
import com.example.examda.module.consult.utils.TimeFormat;
import com.ruking.library.handler.ImageLoader;

class CommentsAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	final C23_MyComments owner;

	public CommentsAdapter(C23_MyComments owner) {
		this.owner = owner;
		// The inflater comes from owner.activity, so the activity must already be set when the
		// adapter is constructed.
		inflater = LayoutInflater.from(owner.activity);
	}

	@Override
	public int getCount() {
		return owner.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder2 holder;
		// A new row is inflated once and its views are cached in a holder set as the tag. Recycled
		// rows read that tag back, so every row this adapter returns carries a CommentViewHolder2.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.c23_comments_item,
					parent, false);
			holder = new CommentViewHolder2(owner);
			holder.titleView = (TextView) convertView.findViewById(R.id.c23_comments_title);
			holder.nameView = (TextView) convertView.findViewById(R.id.c23_comments_time);
			holder.timeView = (TextView) convertView.findViewById(R.id.c23_comments_content);
			holder.replyView = (TextView) convertView.findViewById(R.id.c23_comments_newstitle);
			holder.divider = convertView.findViewById(R.id.c23_comments_divider);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.c23_comments_avatar);
			holder.imagesLayout = (LinearLayout) convertView.findViewById(R.id.c23_comments_content_images_layout);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder2) convertView.getTag();
		}
		// The time is formatted only when addTime is longer than 10 characters. A shorter value,
		// or any exception such as a null time, leaves whatever text the recycled row already had.
		try {
			if (owner.comments.get(position).getAddTime()
					.length() > 10) {
				holder.nameView.setText(TimeFormat.format(owner.comments.get(position).getAddTime()));
			}
		} catch (Exception e) {
		}
		holder.divider.setVisibility(View.GONE);
		// The name and avatar come from the app manager's current profile rather than from the
		// comment, so they are the same on every row.
		holder.titleView.setText(owner.appManager.getUserProfile(owner.activity).getNickName());
		// The avatar is cached under the profile's user id, and the numeric argument is passed as
		// it stands.
		ImageLoader.getImageLoader().loadImageCache2SD(
				owner.appManager.getUserProfile(owner.activity).getAvatarUrl(),
				owner.appManager.getUserProfile(owner.activity).getUserId(), "/.233/233/USERIMAGE",
				holder.avatarView, 8421509, R.drawable.c05_ic_login_default);
		// 如果是文章评论页面，则显示title
		if (owner.comments.get(position).getNewsTitle() != null
				&& !owner.comments.get(position).getNewsTitle().equals("")
				&& !owner.comments.get(position).getNewsTitle().equals("null")) {
			// This branch runs when the title is non-null, non-empty and not the literal "null".
			// It shows the consult_newscomment_comment string followed by the title; otherwise the
			// whole title layout is hidden.
			holder.replyView.setText(owner.getResources().getString(R.string.consult_newscomment_comment)
					+ owner.comments.get(position).getNewsTitle());
			convertView.findViewById(R.id.c23_comments_newstitle_layout)
					.setVisibility(View.VISIBLE);
		} else {
			convertView.findViewById(R.id.c23_comments_newstitle_layout)
					.setVisibility(View.GONE);
		}
		// A new listener is created on every bind, so the captured position always matches the
		// item now shown in this recycled row.
		holder.replyView.setOnClickListener(new CommentItemClickListener(this, position));
		holder.timeView.setText(owner.comments.get(position).getContent());
		// Both branches clear imagesLayout, so a recycled row never keeps another item's views.
		// Each review is cast to NewsComment and built by owner.buildCommentView in order; for
		// example, 3 reviews give 3 child views.
		if (owner.comments.get(position).getReviews().size() > 0) {
			holder.imagesLayout.removeAllViews();
			for (int i = 0; i < owner.comments.get(position).getReviews().size(); i++) {
				View view = owner.buildCommentView((NewsComment) owner.comments.get(position).getReviews().get(i));
				holder.imagesLayout.addView(view);
			}
		} else {
			holder.imagesLayout.removeAllViews();
		}
		return convertView;
	}
}
