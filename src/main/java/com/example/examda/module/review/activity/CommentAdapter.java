/*
 * Binds the comment list held by R22_MoreComments to rows of the r22_comment_item layout. Each row
 * view is reused through a CommentViewHolder2 stored as its tag. The adapter keeps no list of its
 * own: count, items and row contents are read from activity.comments on every call, so the
 * activity changes that list and then notifies the adapter. Tapping a row's content text hands the
 * row to a CommentAdapterClickListener, which tags that view "click", and the next bind of that
 * view highlights it.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.Comment;
import com.example.examda.module.consult.utils.TimeFormat;
import com.example.examda.module.consult.utils.TimeFormatUtil;

class CommentAdapter extends BaseAdapter {

	final R22_MoreComments activity;

	CommentAdapter(R22_MoreComments activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.comments.size();
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position, so ids shift whenever the comment list changes.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return activity.comments.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder2 holder = null;

		if (convertView == null) {
			convertView = activity.activity.getLayoutInflater().inflate(
					R.layout.r22_comment_item, null);
			holder = new CommentViewHolder2(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder2) convertView.getTag();
		}

		final Comment item = activity.comments.get(position);
		holder.timeView.setText(TimeFormat.format(item.getAddTime()));
		holder.titleView.setText(TimeFormatUtil.truncate(item.getNickname()));
		holder.priceView.setText(TimeFormatUtil.truncate(item.getToNickname()));
		holder.actionView.setText(item.getContent());
		// The holder sets this tag to "" when it is created, and the only other value is "click",
		// so equals is never called on a null tag for rows built here.
		if (holder.actionView.getTag().equals("click")) {
			// item was just clicked: reset the tag and keep it highlighted
			holder.actionView.setTag("");
			// pendingText is the text CopyClickListener later puts on the clipboard.
			activity.pendingText = holder.actionView.getText().toString();
			holder.actionView.setBackgroundColor(activity.getResources()
					.getColor(R.color.grey_98));
		} else {
			holder.actionView.setBackgroundColor(activity.getResources()
					.getColor(R.color.white));
		}

		holder.actionView.setOnClickListener(new CommentAdapterClickListener(
				this, item, holder));

		return convertView;
	}

}
