/*
 * Binds C05_NewsComments comments to rows showing the author, content, avatar, time, praise count
 * and status icon. Up to two replies appear inline, and a footer counts the rest. A tapped text
 * view is tagged "click" by its listener, and the rebind that follows highlights it and copies its
 * text into owner.selectedText. Every bind attaches new listeners that capture the row's position,
 * item and holder.
 */
package com.example.examda.module.consult.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.CommentReply;
import com.example.examda.module.consult.utils.TimeFormat;
import com.ruking.library.handler.ImageLoader;

class NewsCommentsAdapter extends BaseAdapter {

	final C05_NewsComments owner;

	NewsCommentsAdapter(C05_NewsComments owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.comments.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return owner.comments.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder3 holder;
		if (convertView == null) {
			// The row is inflated with a null parent. The software layer is set only on new rows,
			// and recycled rows keep it.
			convertView = owner.activity.getLayoutInflater().inflate(R.layout.c11_newscomments_detail_item,
					null);
			holder = new CommentViewHolder3(this, convertView);
			convertView.setTag(holder);
			convertView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		} else {
			holder = (CommentViewHolder3) convertView.getTag();
		}

		final CommentReply item = owner.comments.get(position);
		// Holder names differ from what they show here: dateView gets the nickname, countView the
		// time and replyTextView the digg count.
		holder.dateView.setText(item.getNickName());
		holder.titleView.setText(item.getContent());
		ImageLoader.getImageLoader().loadImageCache2SD(item.getPicPath(),
				item.getId(), "/.233/233/CONSULT", holder.avatarView,
				8421509, R.drawable.c11_consult_ic_startnav_default);
		holder.countView.setText(TimeFormat.format(item.getAddTime()));
		// The digg count is concatenated with "" because setText(int) would treat the number as a
		// resource id.
		holder.replyTextView.setText(item.getDigg() + "");
		// Status 1 shows the enabled icon, and any other value the disabled one.
		// PopupActionListener starts its action only for status 0.
		if (item.getStatus() == 1) {
			holder.replyIcon.setImageResource(R.drawable.c11_consult_ic_reply_enable);
		} else {
			holder.replyIcon.setImageResource(R.drawable.c11_consult_ic_reply_disable);
		}
		// The first reply is filled only when one exists. Otherwise its layout is hidden, so a
		// recycled row's old reply cannot show.
		if (item.getReplies().size() > 0) {
			holder.subCommentLayout.setVisibility(View.VISIBLE);
			holder.timeView.setText(item.getReplies().get(0).getContent());
			if (item.getReplies()
					.get(0).getStatus() == 1) {
				holder.supportIcon.setImageResource(R.drawable.c11_consult_ic_reply_enable);
			} else {
				holder.supportIcon.setImageResource(R.drawable.c11_consult_ic_reply_disable);
			}
			holder.supportTextView.setText(item.getReplies().get(0)
					.getDigg() + "");
			// The nickname and location go through abbreviate to keep the inline reply short.
			holder.nameView.setText(abbreviate(item.getReplies().get(0).getNickName()));
			holder.supportCountView.setText(abbreviate(item.getReplies().get(0).getLocation()));
		} else {
			holder.subCommentLayout.setVisibility(View.GONE);
		}
		// The second reply follows the same pattern, using the subActionLayout views.
		if (item.getReplies().size() > 1) {
			holder.subActionLayout.setVisibility(View.VISIBLE);
			holder.replyCountView.setText(item.getReplies().get(1).getContent());
			if (item.getReplies()
					.get(1).getStatus() == 1) {
				holder.moreIcon.setImageResource(R.drawable.c11_consult_ic_reply_enable);
			} else {
				holder.moreIcon.setImageResource(R.drawable.c11_consult_ic_reply_disable);
			}
			holder.subContentView.setText(item.getReplies().get(1)
					.getDigg() + "");
			holder.contentView.setText(abbreviate(item.getReplies().get(1).getNickName()));
			holder.supportView.setText(abbreviate(item.getReplies().get(1).getLocation()));
		} else {
			holder.subActionLayout.setVisibility(View.GONE);
		}
		// The footer counts the replies beyond the two shown inline. For example, 5 replies show 2
		// inline and the footer reports 3.
		if (item.getReplies().size() > 2) {
			holder.footerView.setVisibility(View.VISIBLE);
			holder.footerView.setText(owner.getResources().getString(R.string.consult_look_more)
					+ (item.getReplies().size() - 2)
					+ owner.getResources().getString(R.string.news_comments_item));
		} else {
			holder.footerView.setVisibility(View.GONE);
		}

		// 高亮被点击选中的文本
		if (holder.titleView.getTag().equals("click")) {
			// The tag is cleared at once, so the highlight lasts one bind only. The next rebind,
			// such as the one from PopupDismissListener2, restores the transparent background. The
			// equals call needs a non-null tag on these three views.
			holder.titleView.setTag("");
			owner.selectedText = holder.titleView.getText().toString();
			holder.titleView.setBackgroundColor(Color.parseColor("#d9d9d9"));
		} else {
			holder.titleView.setBackgroundColor(owner.getResources().getColor(R.color.transparency));
		}
		if (holder.timeView.getTag().equals("click")) {
			// The same single-bind highlight, for the first inline reply.
			holder.timeView.setTag("");
			owner.selectedText = holder.timeView.getText().toString();
			holder.timeView.setBackgroundColor(Color.parseColor("#d9d9d9"));
		} else {
			holder.timeView.setBackgroundColor(owner.getResources().getColor(R.color.transparency));
		}
		if (holder.replyCountView.getTag().equals("click")) {
			// The same single-bind highlight, for the second inline reply.
			holder.replyCountView.setTag("");
			owner.selectedText = holder.replyCountView.getText().toString();
			holder.replyCountView.setBackgroundColor(Color.parseColor("#d9d9d9"));
		} else {
			holder.replyCountView.setBackgroundColor(owner.getResources().getColor(R.color.transparency));
		}

		// New listeners are created on each bind, so a recycled row never keeps a previous item's
		// position or item.
		holder.titleView.setOnClickListener(new CommentPraiseClickListener(this, holder, position, item));
		holder.timeView.setOnClickListener(new SecondReplyClickListener(this, holder, position, item));
		holder.replyCountView.setOnClickListener(new ThirdReplyClickListener(this, holder, position, item));
		holder.replyLayout.setOnClickListener(new SingleItemClickListener(this,
				item, position, holder));
		holder.supportLayout.setOnClickListener(new FirstOptionClickListener(this, item, position, holder));
		holder.actionLayout.setOnClickListener(new SecondOptionClickListener(this, item, position, holder));
		holder.footerView.setOnClickListener(new MoreCommentsClickListener(this, item));

		return convertView;
	}

	/**
	 * Values longer than 5 characters keep their first 5 plus "...", so "Beijing City" becomes
	 * "Beiji...". Shorter values are returned unchanged, and the value must be non-null.
	 */
	private String abbreviate(String value) {
		if (value.length() > 5) {
			value = value.substring(0, 5) + "...";
		}
		return value;
	}
}
