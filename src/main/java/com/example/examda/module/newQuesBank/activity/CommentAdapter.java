/*
 * Binds the comment list of the question-evaluation screen, reading rows straight from the
 * activity's items list. Each row shows avatar, name, short date, praise state and count, content,
 * and one inflated row per reply the comment carries. Clicks go to listener objects built fresh on
 * every bind: one praises the comment, one opens the action menu on its text, and one opens the
 * full reply thread. The content view's tag carries a one-time "click" marker set by
 * ReplyTextClickListener, and the next bind uses it up to highlight the pressed text and store it
 * as the activity's commentText.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Comment;
import com.ruking.library.handler.ImageLoader;

class CommentAdapter extends BaseAdapter {
	final NQ24_QuestEvaluationActivity activity;

	CommentAdapter(NQ24_QuestEvaluationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is zero while items is null, but getItem and getView index items directly, so
		// they assume the list is set whenever the count is above zero.
		return activity.items != null ? activity.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// Child views are looked up once per inflated row and kept in a CommentViewHolder stored
		// on the row's tag, so a recycled row skips the lookups.
		if (convertView == null) {
			convertView = activity.activity.getLayoutInflater().inflate(
					R.layout.nq24_comments_list_item, null);
			holder = new CommentViewHolder(this);
			holder.replyContainer = (LinearLayout) convertView
					.findViewById(R.id.nq24_comments_reply_container);
			holder.hintView = (TextView) convertView
					.findViewById(R.id.nq24_comments_hint);
			holder.itemRoot = (RelativeLayout) convertView
					.findViewById(R.id.nq24_comments_root);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.nq24_comments_avatar);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.nq24_comments_name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.nq24_comments_time);
			holder.praiseCountView = (TextView) convertView
					.findViewById(R.id.nq24_comments_praise_count);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.nq24_comments_content);
			holder.moreRepliesView = (TextView) convertView
					.findViewById(R.id.nq24_comments_more_reply);
			holder.praiseIcon = (ImageView) convertView
					.findViewById(R.id.nq24_comments_praise_icon);
			holder.markerView = (ImageView) convertView
					.findViewById(R.id.nq24_comments_marker);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.nq24_comments_item_container);
			// The tag starts empty so that the equals("click") check further down never meets a
			// null tag.
			holder.contentView.setTag("");
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		Comment comment = null;
		// An out-of-range position leaves comment null, so a recycled row keeps its old texts and
		// only gets new listeners.
		if (position < activity.items.size()) {
			comment = activity.items.get(position);
		}
		if (comment != null) {
			ImageLoader.getImageLoader().loadImageCache2SD(
					comment.getAvatar(), "",
					"/.233/233/USERIMAGE", holder.avatarView,
					8421509, 0);
			holder.nameView.setText(comment.getNickName());
			// Shows characters 5 to 9 of the add date; a date string shorter than 10 characters
			// would throw here.
			holder.timeView.setText(comment.getAddDate().substring(5, 10));
			holder.praiseCountView.setText(comment.getDiggCount() + "");
			holder.contentView.setText(comment.getContent());
			// Flags are compared as strings, and only "true" counts as set; a null flag would
			// throw.
			if (comment.getIsDigg().equals("true")) {
				holder.praiseIcon.setImageResource(R.drawable.nq24_praise_after);
			} else {
				holder.praiseIcon.setImageResource(R.drawable.nq24_praise_before);
			}
			if (comment.getReplies() != null
					&& comment.getReplies().size() > 0) {
				// The hint counts the replies beyond two: a count of 5 shows 3 more.
				if (comment.getCount() > 2) {
					holder.moreRepliesView.setVisibility(View.VISIBLE);
					int temp = comment.getCount() - 2;
					holder.moreRepliesView.setText("更多" + temp + "条回复...");
				} else {
					holder.moreRepliesView.setVisibility(View.GONE);
				}
				// The container is cleared first because a recycled row still holds the reply
				// views of the comment it showed before.
				holder.replyContainer.removeAllViews();
				for (int i = 0; i < comment.getReplies().size(); i++) {
					addReplyView(
							holder.replyContainer,
							activity.items.get(position).getReplies()
									.get(i), position, i);
				}
			} else {
				holder.replyContainer.removeAllViews();
				holder.moreRepliesView.setVisibility(View.GONE);
			}

			if (comment.getIsMyNotes().equals("true")) {
				holder.markerView.setVisibility(View.VISIBLE);
				holder.itemLayout
						.setBackgroundResource(R.color.nq24_comments_item_mark_bg);
			} else {
				holder.markerView.setVisibility(View.GONE);
				holder.itemLayout
						.setBackgroundResource(R.color.nq24_comments_item_bg);
			}
			// The "click" marker is used once: it is reset, the text is copied to commentText, and
			// the gray highlight lasts only for this bind. Later binds fall back to the marked or
			// plain background.
			if (holder.contentView.getTag().equals("click")) {
				holder.contentView.setTag("");
				activity.commentText = holder.contentView.getText().toString();
				holder.contentView.setBackgroundColor(Color.parseColor("#d9d9d9"));
			} else {
				if (comment.getIsMyNotes().equals("true")) {
					holder.contentView
							.setBackgroundColor(activity.activity.getResources()
									.getColor(R.color.nq24_comments_item_mark_bg));
				} else {
					holder.contentView
							.setBackgroundColor(activity.activity.getResources()
									.getColor(R.color.nq24_comments_item_bg));
				}
			}
		}
		// Listeners are rebuilt on each bind so they capture this row's current position, not the
		// position a recycled view had before.
		holder.itemRoot.setOnClickListener(new DiggClickListener(this, position, holder));
		holder.contentView.setOnClickListener(new ReplyTextClickListener(this, holder, position, comment));
		holder.moreRepliesView.setOnClickListener(new MoreCommentsClickListener(this, position));
		return convertView;
	}

	/**
	 * Inflates one reply row per call. The row's root is wired to praise the reply and its content
	 * to open the action menu, and both get the row's own views so that results show up there.
	 */
	private void addReplyView(LinearLayout replyContainer, final Comment reply,
			final int position, final int i) {
		View replyView = View.inflate(activity.activity, R.layout.nq24_comments_list_reply_item, null);
		TextView nameView = (TextView) replyView
				.findViewById(R.id.nq24_comments_item_reply_name);
		TextView replyNameView = (TextView) replyView.findViewById(R.id.nq24_comments_item_reply_name_01);
		TextView praiseCountView = (TextView) replyView
				.findViewById(R.id.nq24_comments_item_reply_praise_count);
		TextView replyTextView = (TextView) replyView.findViewById(R.id.nq24_comments_item_reply_text);
		ImageView praiseIcon = (ImageView) replyView
				.findViewById(R.id.nq24_comments_item_reply_praise_icon);
		TextView contentView = (TextView) replyView
				.findViewById(R.id.nq24_comments_item_reply_content);
		
		nameView.setText(reply.getNickName());
		replyNameView.setText(reply.getReplyUserName());
		if (reply.getIsDigg().equals("true")) {
			praiseIcon.setImageResource(R.drawable.nq24_praise_after);
		} else {
			praiseIcon.setImageResource(R.drawable.nq24_praise_before);
		}
		replyView.findViewById(R.id.nq24_comments_item_reply_root)
				.setOnClickListener(new ReplyClickListener(this, replyTextView, praiseIcon, praiseCountView, position, i, reply));
		praiseCountView.setText(reply.getDiggCount() + "");
		contentView.setText(reply.getContent());
		contentView.setOnClickListener(new ReplyContentClickListener(this, position, reply, contentView, replyTextView, praiseIcon, praiseCountView));
		replyContainer.addView(replyView);
	}
	
}
