/*
 * Binds the activity's discussions list to list rows, reusing row views through a ReplyViewHolder
 * kept as the view tag. Each row shows one comment with its nickname, avatar, date, agree count
 * and liked state, up to two preview replies and a "more replies" line for the rest. Highlighting
 * works through view tags: a click listener sets a "click" tag and calls notifyDataSetChanged, and
 * getView turns that tag into a grey background, clears it and copies the text into the activity's
 * text field for the copy action. Each bind creates fresh listeners that carry the current
 * position and item.
 */
package com.example.examda.module.review.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.Discussion;
import com.example.examda.module.consult.utils.TimeFormat;
import com.example.examda.module.consult.utils.TimeFormatUtil;
import com.ruking.library.handler.ImageLoader;

class CommentListAdapter extends BaseAdapter {
	final R07_CourseEvaluationActivity activity;
	
	CommentListAdapter(R07_CourseEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The activity's list is the only data source and the adapter keeps no copy, so the list
		// must be changed before notifyDataSetChanged is called.
		return activity.discussions.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.discussions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id; no id is derived from the discussion data.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyViewHolder holder = null;
		if (convertView == null) {
			// Rows are inflated without a parent, so layout params declared on the item's root
			// view are not applied.
			convertView = activity.activity.getLayoutInflater().inflate(R.layout.adapter_course_review_item, null);
			holder = new ReplyViewHolder(this, convertView);
			convertView.setTag(holder);
			try {
				// Software layer rendering is set inside a try block, so an exception thrown here
				// does not stop the row from binding.
				convertView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
			} catch (Exception e) { }
		} else {
			holder = (ReplyViewHolder)convertView.getTag();
		}
		
		Discussion item = (Discussion) activity.discussions.get(position);
		
		holder.timeText.setText(TimeFormatUtil.truncate(item.getNickname()));
		holder.firstTitle.setText(item.getContent());
		
		ImageLoader.getImageLoader().loadImageCache2SD(item.getPicPath(), item.getId(), "/.233/233/CONSULT", 
				holder.avatar, 8421509, R.drawable.logo);
		
		holder.secondFooterText.setText(TimeFormat.format(item.getAddDate()));
		holder.askText.setText(item.getAgreeNum() + "");
		
		// A score of 1 shows the filled heart icon; any other value shows the empty one.
		if (item.getScore() == 1) {
			holder.thumbImage.setImageResource(R.drawable.homepage_dic_xin_after);
		} else {
			holder.thumbImage.setImageResource(R.drawable.homepage_dic_xin);
		}
		
		// The first reply shows only when both the count field and the loaded reviews list have at
		// least one entry, so a count larger than the list cannot index past the list's end.
		if (item.getSpNum() > 0 && item.getReviews().size() > 0) {
			holder.replyLayout.setVisibility(View.VISIBLE);
			holder.firstReply.setText(((Discussion) item.getReviews().get(0)).getContent());
			holder.nameText.setText(((Discussion) item.getReviews().get(0)).getDisplayName());
			// A display name that is empty or the literal string "null" hides the tag label and
			// blanks the nickname text; otherwise the comment's own nickname is shown next to the
			// reply.
			if (!((Discussion) item.getReviews().get(0)).getDisplayName().equals("") && !((Discussion) item.getReviews().get(0)).getDisplayName().equals("null")) {
				holder.tagText.setVisibility(View.VISIBLE);
				holder.contentText.setText(item.getNickname());
			} else {
				holder.tagText.setVisibility(View.GONE);
				holder.contentText.setText("");
			}
		} else {
			holder.replyLayout.setVisibility(View.GONE);
		}
		
		// The second reply follows the same rules as the first, but it needs at least two entries
		// in both the count and the list.
		if (item.getSpNum() > 1 && item.getReviews().size() > 1) {
			holder.answerLayout.setVisibility(View.VISIBLE);
			holder.secondReply.setText(((Discussion) item.getReviews().get(1)).getContent());
			holder.countText.setText(((Discussion) item.getReviews().get(1)).getDisplayName());
			if (!((Discussion) item.getReviews().get(1)).getDisplayName().equals("") && !((Discussion) item.getReviews().get(1)).getDisplayName().equals("null")) {
				holder.footerText.setVisibility(View.VISIBLE);
				holder.dateText.setText(item.getNickname());
			} else {
				holder.footerText.setVisibility(View.GONE);
				holder.dateText.setText("");
			}
		} else {
			holder.answerLayout.setVisibility(View.GONE);
		}
		
		// Example: spNum 5 shows "更多3条回复", because the two preview replies are subtracted; with 2
		// or fewer the line is hidden.
		if (item.getSpNum() > 2) {
			holder.moreText.setVisibility(View.VISIBLE);
			holder.moreText.setText("更多" + (item.getSpNum() - 2) + "条回复");
		} else {
			holder.moreText.setVisibility(View.GONE);
		}
		
		// The three highlight checks run on every bind. Each tag is cleared once it is read, so
		// the grey background lasts only until the next redraw, and the text whose tag is read
		// last is what the activity will copy.
		if (holder.firstTitle.getTag().equals("click")) {
			holder.firstTitle.setTag("");
			activity.text = holder.firstTitle.getText().toString();
			holder.firstTitle.setBackgroundColor(Color.parseColor("#d9d9d9"));
		} else {
			holder.firstTitle.setBackgroundColor(activity.getResources().getColor(R.color.white));
		}
		
		if (holder.firstReply.getTag().equals("click")) {
			holder.firstReply.setTag("");
			activity.text = holder.firstReply.getText().toString();
			holder.firstReply.setBackgroundColor(Color.parseColor("#d9d9d9"));
		} else {
			holder.firstReply.setBackgroundColor(activity.getResources().getColor(R.color.white));
		}
		
		if (holder.secondReply.getTag().equals("click")) {
			holder.secondReply.setTag("");
			activity.text = holder.secondReply.getText().toString();
			holder.secondReply.setBackgroundColor(Color.parseColor("#d9d9d9"));
		} else {
			holder.secondReply.setBackgroundColor(activity.getResources().getColor(R.color.white));
		}

		// Listeners are rebuilt on every bind because a recycled view must point at the current
		// position and item, not at those of the row it showed before.
		holder.firstTitle.setOnClickListener(new CommentItemClickListener2(this, holder, position, item));
		holder.firstReply.setOnClickListener(new FirstReplyClickListener(this, holder, position, item));
		holder.secondReply.setOnClickListener(new SecondReplyClickListener(this, holder, position, item));
		holder.firstLayout.setOnClickListener(new FirstAnswerClickListener(this, item, position, holder));
		holder.secondLayout.setOnClickListener(new FirstSubAnswerClickListener(this, item, position, holder));
		holder.thirdLayout.setOnClickListener(new SecondSubAnswerClickListener(this, item, position, holder));
		holder.moreText.setOnClickListener(new MoreCommentsClickListener(this, item));
		
		return convertView;
	}
	
	
}
