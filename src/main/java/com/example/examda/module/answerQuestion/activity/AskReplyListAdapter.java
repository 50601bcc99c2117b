/*
 * Binds the rows of AQ05_Ask_Details. One layout serves both the question row and the reply rows,
 * and getView switches whole sections on and off with visibility on each bind. The question row
 * mixes its own AnswerDetail with the screen's detail, and both kinds of row write the screen's
 * quote text views as they bind. An item whose isNew is set is, on its next bind, marked checked,
 * given one more vote and the +1 animation, and handed to a one-second follow-up. Clicks go to
 * small listener classes that receive this adapter, and showPopup builds the menu that the screen
 * keeps in popupWindow.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.answerQuestion.model.ReplyItem;
import com.example.examda.module.answerQuestion.media.ImageStrip;
import com.example.examda.module.consult.utils.TimeFormat;
import com.ruking.library.handler.ImageLoader;

import java.util.List;

/**
 * List adapter for a question and its replies. Position 0 is expected to hold the question as an
 * AnswerDetail, and every later position a ReplyItem. Each view reports playback completion back
 * to the adapter.
 */
class AskReplyListAdapter extends BaseAdapter implements
		MediaPlayer.OnCompletionListener
{
	private Context		context;
	private LayoutInflater inflater;
	List						items;
	/**
	 * The owning screen: getView and showPopup read its detail and canManage, and write its
	 * contentText, nameText, replyId and popupWindow.
	 */
	final AQ05_Ask_Details	activity;

	/**
	 * Keeps a reference to the passed list rather than a copy, so changes to it show up on the
	 * next notifyDataSetChanged.
	 */
	public AskReplyListAdapter (AQ05_Ask_Details details, Context context, List items)
	{
		activity = details;
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the backing list and redraws every row.
	 */
	public void setItems(List items2)
	{
		// The old list is no longer referenced, so later changes to it are not shown.
		this.items = items2;
		notifyDataSetChanged();
	}

	/**
	 * Keeps characters 5 to 9 of a timestamp when it has at least 10 characters, e.g. "2015-03-08
	 * 10:00" becomes "03-08". Null, empty or shorter strings are returned unchanged.
	 */
	private String formatDate(String update_time)
	{
		if (update_time != null && !update_time.equals("")
				&& update_time.length() >= 10)
		{
			update_time = update_time.substring(5, 10);
		}
		return update_time;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is simply the position.
		return position;
	}


	/**
	 * Builds either the question row or a reply row from the same layout, switching sections on
	 * and off with visibility. Every section is reset on each call because rows are recycled and
	 * may still carry the state of their previous use.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		AnswerViewHolder holder = null;
		if (convertView == null)
		{
			// A new row inflates the shared layout and looks up every view once; the holder is
			// kept in the row's tag for reuse.
			convertView = inflater.inflate(R.layout.aq05_answer_list_item,
					parent, false);
			holder = new AnswerViewHolder (this);
			holder.titleView = (TextView) convertView.findViewById(R.id.ask_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.ask_time);
			holder.askCountView = (TextView) convertView.findViewById(R.id.ask_count);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.ask_content);
			holder.plusOneAskView = (TextView) convertView.findViewById(R.id.ask_content2);
			holder.updateTimeView = (TextView) convertView.findViewById(R.id.message_update_time);
			holder.createTimeView = (TextView) convertView.findViewById(R.id.message_create_time);
			holder.replyCountView = (TextView) convertView
					.findViewById(R.id.message_count);
			holder.plusOneReplyView = (TextView) convertView.findViewById(R.id.message_content2);
			holder.replyContentView = (TextView) convertView
					.findViewById(R.id.message_content);
			holder.extraView = (TextView) convertView
					.findViewById(R.id.nickname_calim);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.answer_list_avatar);
			holder.rankView = (ImageView) convertView
					.findViewById(R.id.answer_list_rank);
			holder.askLikeIcon = (ImageView) convertView
					.findViewById(R.id.ask_like);
			holder.replyLikeIcon = (ImageView) convertView
					.findViewById(R.id.message_like);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.ask_status_icon);
			holder.askImageContainer = (LinearLayout) convertView
					.findViewById(R.id.ask_image_container);
			holder.replyImageContainer = (LinearLayout) convertView
					.findViewById(R.id.message_image_container);

			holder.askQuoteContainer = (LinearLayout) convertView
					.findViewById(R.id.ask_quote_container);
			holder.replyQuoteContainer = (LinearLayout) convertView
					.findViewById(R.id.message_quote_container);

			holder.replyRoot = (RelativeLayout) convertView
					.findViewById(R.id.message_root);
			holder.askRoot = (RelativeLayout) convertView
					.findViewById(R.id.ask_root);
			convertView.setTag (holder);

		}
		else
		{
			// A recycled row reuses the holder saved in its tag, so its views may still show the
			// previous item until each section is set below.
			holder = (AnswerViewHolder) convertView.getTag ();
		}
		// The claim views are hidden on every bind, so a recycled row never shows them.
		holder.extraView.setVisibility(View.GONE);
		// The claim title is looked up on every bind, since the holder does not cache it.
		View callimView = convertView.findViewById(R.id.nickname_calim_title);
		callimView.setVisibility (View.GONE);

		// an item that is not a reply is the question itself
		boolean isAskItem = false;
		// A failed cast to ReplyItem marks the item as the question. The cast itself is the only
		// type test here.
		try
		{
			@SuppressWarnings("unused")
			ReplyItem item = (ReplyItem) items.get(position);
		}
		catch (Exception e)
		{
			isAskItem = true;
		}

		// Only position 0 can render as the question. Any other position is bound as a reply and
		// cast to ReplyItem.
		if (position == 0 && isAskItem)
		{
			// The question row shows both main message layouts and hides both +1 layouts.
			View ntpView = convertView.findViewById(R.id.message_ntp_layout);
			ntpView.setVisibility (View.VISIBLE);
			View rpView = convertView.findViewById(R.id.message_real_layout);
			rpView.setVisibility (View.VISIBLE);


			View ntpPluView = convertView.findViewById(R.id.message_real_plus_one_layout);
			ntpPluView.setVisibility (View.GONE);

			View rpPluView = convertView.findViewById(R.id.message_real_plus_one_2_layout);
			rpPluView.setVisibility (View.GONE);
			// Title, time, vote count and like state come from this row's AnswerDetail, while
			// status, images, voice, name and level come from activity.detail.
			AnswerDetail detail = (AnswerDetail) items.get(position);
			holder.titleView.setText(detail.getTitle());
			holder.timeView.setText(formatDate(detail.getTime()));
			// Appending "" turns the count into text; setText given a bare int would read it as a
			// resource id.
			holder.askCountView.setText(detail.getVoteCount() + "");
			if (detail.isChecked())
			{
				holder.askLikeIcon.setImageResource(R.drawable.ask_like_on);
			}
			else
			{
				holder.askLikeIcon.setImageResource(R.drawable.ask_like);
			}
			// Status 0 hides the tag, 1 shows the resolved tag and 2 shows the hot tag. Any other
			// value leaves the icon as the recycled row had it.
			if (activity.detail.getStatus() == 0)
			{
				holder.statusIcon.setVisibility(View.GONE);
			}
			else if (activity.detail.getStatus() == 1)
			{
				holder.statusIcon.setVisibility(View.VISIBLE);
				holder.statusIcon.setImageResource(R.drawable.answer_tag_resolve);
			}
			else if (activity.detail.getStatus() == 2)
			{
				holder.statusIcon.setVisibility(View.VISIBLE);
				holder.statusIcon.setImageResource(R.drawable.answer_tag_hot);
			}
			// A new ImageStrip is made on each bind and fills the container with the question's
			// images; with no images the container is hidden.
			if (activity.detail.getImages() != null
					&& activity.detail.getImages().size() > 0)
			{
				holder.askImageContainer.setVisibility(View.VISIBLE);
				ImageStrip strip = new ImageStrip();
				strip.showImages(context, activity.detail.getImages(), holder.askImageContainer, true);
			}
			else
			{
				holder.askImageContainer.setVisibility(View.GONE);
			}
			// The quote view is rebuilt from scratch each time. removeAllViews keeps a rebind from
			// stacking a second copy.
			if (activity.detail.getVoice() != null)
			{
				holder.askQuoteContainer.removeAllViews();
				// The quote is inflated with no parent, so it gets its placement from
				// askQuoteContainer when it is added.
				View quoteView = inflater.inflate(R.layout.answer_quote_layout, null);
				// These activity fields are overwritten on every bind, so they point at whichever
				// quote view was bound last.
				activity.contentText = (TextView) quoteView
						.findViewById(R.id.answer_quote_content);
				activity.nameText = (TextView) quoteView.findViewById(R.id.answer_quote_name);
				activity.nameText.setText(activity.detail.getName());
				activity.nameText.setOnClickListener(new ReplyPopupListener(this, holder));
				// The duration is shown in grey followed by a double quote, so a duration of 12
				// shows as 12".
				Spanned sp = Html.fromHtml("<font color=#a0a0a0>"
						+ activity.detail.getVoice().getDuration() + "\"</font>");
				activity.contentText.setText(sp);
				View bubbleView = quoteView.findViewById(R.id.answer_play_bubble);
				bubbleView.setOnClickListener(new QuestionVoiceClickListener(this, quoteView));
				holder.askQuoteContainer.addView(quoteView);
				holder.askQuoteContainer.setVisibility(View.VISIBLE);
				// With a voice, the quote replaces the plain content line.
				holder.contentView.setVisibility(View.GONE);
			}
			else
			{
				holder.askQuoteContainer.setVisibility(View.GONE);
				// The literal text "null" counts as no name, and the content line is hidden. A
				// real null here would throw.
				if (!detail.getName().equals("null"))
				{
					// Without a voice, the content line shows the question's name.
					holder.contentView.setText(detail.getName());
					holder.contentView.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.contentView.setVisibility(View.GONE);
				}
			}
			// Ranks other than 1, 2 and 3 leave the previous image in place.
			if (activity.detail.getLevel() == 1)
			{
				holder.rankView.setImageResource(R.drawable.master);
			}
			else if (activity.detail.getLevel() == 2)
			{
				holder.rankView.setImageResource(R.drawable.solid_star);
			}
			else if (activity.detail.getLevel() == 3)
			{
				holder.rankView.setImageResource(R.drawable.team);
			}
			// The avatar is requested through the shared ImageLoader with the item's url, its name
			// and the USERIMAGE folder path.
			ImageLoader.getImageLoader().loadImageCache2SD(
					detail.getAvatarUrl(), detail.getAvatarName(),
					"/.233/233/USERIMAGE", holder.avatarView, 0x808085,
					R.drawable.answer_default_avatar);
			// A click on the content line goes to ReplyTextClickListener with this row's holder.
			holder.contentView.setOnClickListener(new ReplyTextClickListener(this, holder));
		}
		else
		{
			// A reply hides the question layouts and shows both +1 layouts; the first layout is
			// only INVISIBLE, so it still takes up its space.
			View ntpView = convertView.findViewById(R.id.message_ntp_layout);
			ntpView.setVisibility (View.INVISIBLE);
			View rpView = convertView.findViewById(R.id.message_real_layout);
			rpView.setVisibility (View.GONE);

			View ntpPluView = convertView.findViewById(R.id.message_real_plus_one_layout);
			ntpPluView.setVisibility (View.VISIBLE);

			View rpPluView = convertView.findViewById(R.id.message_real_plus_one_2_layout);
			rpPluView.setVisibility (View.VISIBLE);
			// The update-time view is given the create time and the create-time view is given the
			// update time.
			ReplyItem item = (ReplyItem) items.get(position);
			holder.updateTimeView.setText(TimeFormat.format(item
					.getCreateTime()));
			holder.createTimeView.setText(TimeFormat.format(item
					.getUpdateTime()));
			// The liked icon follows the reply's checked flag.
			if (item.isChecked())
			{
				holder.replyLikeIcon.setImageResource(R.drawable.ask_like_on);
			}
			else
			{
				holder.replyLikeIcon.setImageResource(R.drawable.ask_like);
			}

			// Appending "" keeps setText from reading the count as a resource id.
			holder.replyCountView.setText(item.getVoteCount() + "");
			if (item.getImages() != null && item.getImages().size() > 0)
			{
				holder.replyImageContainer.setVisibility(View.VISIBLE);
				ImageStrip strip = new ImageStrip();
				strip.showImages(context, item.getImages(), holder.replyImageContainer, true);
			}
			else
			{
				holder.replyImageContainer.setVisibility(View.GONE);
			}
			if (item.getVoice() != null)
			{
				// As with the question, the old quote is removed before a new one is added, so a
				// rebind never shows two.
				holder.replyQuoteContainer.removeAllViews();
				View quoteView = inflater.inflate(
					R.layout.answer_quote_layout, null);
				activity.contentText = (TextView) quoteView.findViewById(
							R.id.answer_quote_content);
				activity.nameText = (TextView) quoteView.findViewById(R.id.answer_quote_name);
				activity.nameText.setText(item.getName());
				Spanned sp = Html.fromHtml("<font color=#a0a0a0>"
						+ item.getVoice().getDuration() + "\"</font>");
				activity.contentText.setText(sp);
				// A click on the reply's name goes to AskItemClickListener with the position, the
				// item and the holder.
				activity.nameText.setOnClickListener(new AskItemClickListener(this, position, item, holder));
				final ReplyItem item2 = item;
				View bubbleView = quoteView.findViewById(R.id.answer_play_bubble);
				bubbleView.setOnClickListener(new AudioPlayClickListener(this, quoteView, item2));
				holder.replyQuoteContainer.addView(quoteView);
				holder.replyQuoteContainer.setVisibility(View.VISIBLE);
				holder.replyContentView.setVisibility(View.GONE);
			}
			else
			{
				holder.replyQuoteContainer.setVisibility(View.GONE);
				// Content equal to the literal "null" hides the line; otherwise the content and
				// its short date are joined by a tab, e.g. "Thanks\t03-08".
				if (!item.getContent().equals("null"))
				{
					holder.replyContentView.setVisibility(View.VISIBLE);
					holder.replyContentView.setText(item.getContent() + "\t"
							+ formatDate(item.getTime()));
				}
				else
				{
					holder.replyContentView.setVisibility(View.GONE);
				}
			}
			// A click on the reply text goes to ItemTextClickListener with the position, the item
			// and the holder.
			holder.replyContentView.setOnClickListener(new ItemTextClickListener(this, position, item, holder));
		}
		// The ask area gets a click listener on every row, not only the question row, and the
		// listener carries the position.
		holder.askRoot.setOnClickListener(new CorePointFragmentB(this, position));
		// Position 0 is cast to AnswerDetail unconditionally, so the list must hold an
		// AnswerDetail there. isNew is cleared and checked is set before the count is bumped, so
		// the +1 and its animation happen only once per like.
		if (position == 0
				&& ((AnswerDetail) items.get(position)).isNew())
		{
			((AnswerDetail) items.get(position)).setChecked(true);
			((AnswerDetail) items.get(position)).setNew(false);
			Animation anim = AnimationUtils.loadAnimation(context,
					R.anim.ask_plus_one);
			holder.plusOneAskView.setVisibility(View.VISIBLE);
			// The raised count is written back to the item, so later binds keep it: 4 votes become
			// 5 in both the item and the text.
			int count = ((AnswerDetail) items.get(position)).getVoteCount() + 1;
			((AnswerDetail) items.get(position)).setVoteCount(count);
			holder.askCountView.setText(count + "");
			holder.askLikeIcon.setImageResource(R.drawable.ask_like_on);
			holder.plusOneAskView.startAnimation(anim);
			// After one second the +1 label is handed to OnEmailClickListener, which receives this
			// row's holder.
			new Handler ().postDelayed(new OnEmailClickListener(this, holder), 1000);
		}
		// Every position after 0 is cast to ReplyItem, so a non-reply there throws.
		if (position > 0
				&& ((ReplyItem) items.get(position)).isNew())
		{
			((ReplyItem) items.get(position)).setChecked(true);
			((ReplyItem) items.get(position)).setNew(false);
			Animation anim = AnimationUtils.loadAnimation(context,
					R.anim.ask_plus_one);
			holder.plusOneReplyView.setVisibility(View.VISIBLE);
			final ReplyItem item = (ReplyItem) items.get(position);
			// Remembers which reply was just liked so that later requests from the activity can
			// refer to it.
			activity.replyId = item.getId();
			// Example: a reply with 4 votes is stored and shown with 5.
			int count = item.getVoteCount() + 1;
			((ReplyItem) items.get(position)).setVoteCount(count);
			holder.replyCountView.setText(count + "");
			holder.replyLikeIcon.setImageResource(R.drawable.ask_like_on);
			holder.plusOneReplyView.startAnimation(anim);
			Handler mHandler = new Handler ();
			// After 1000 ms, CourseIntroHandler receives this row's holder, just as
			// OnEmailClickListener does for the question row.
			mHandler.postDelayed(new CourseIntroHandler(this, holder), 1000);
		}
		// The reply area's listener carries the position and is set on every row.
		holder.replyRoot.setOnClickListener(new AvatarUploadCallback(this, position));
		return convertView;
	}

	/**
	 * Shows the copy, report and refresh menu above the tapped text. Type 2 is the question and
	 * always gets the narrow layout without delete. When canManage is set, other types get the
	 * wider layout with delete.
	 */
	public void showPopup(TextView contentView2, int type,
			String string, boolean nameClick, boolean checked)
	{
		// The menu is inflated fresh on each call with no parent, and the new PopupWindow replaces
		// the screen's previous reference.
		ViewGroup contentView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pop_menu,
				null);
		if (activity.canManage && type != 2)
		{
			// A manager's menu for an item other than type 2 uses pop_width; every other menu uses
			// pop_width_other.
			activity.popupWindow = new PopupWindow(contentView,
												activity.activity.getResources().getDimensionPixelOffset(R.dimen.pop_width),
												LayoutParams.WRAP_CONTENT, true);
		}
		else
		{
			activity.popupWindow = new PopupWindow(contentView,
												activity.activity.getResources().getDimensionPixelOffset(R.dimen.pop_width_other),
												LayoutParams.WRAP_CONTENT, true);
		}

		// Focus and outside touch, together with the blank BitmapDrawable background, let a tap
		// outside the menu or the back key dismiss it.
		activity.popupWindow.setFocusable(true);
		activity.popupWindow.setOutsideTouchable(true);
		activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The soft input resizes the window rather than covering it while the menu is up.
		activity.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		int[] location = new int[2];
		contentView2.getLocationInWindow(location);
		// The popup is measured with unspecified specs so its height is known before it is placed.
		// The y offset subtracts that height to sit the menu above the anchor.
		activity.popupWindow.getContentView().measure(0, 0);

		int popHeight = activity.popupWindow.getContentView().getMeasuredHeight();

		// Example: an anchor at y 600 and a menu 150 high place the menu's top at 450, or at 600 -
		// 150 + 240 = 690 for a name tap.
		if (!nameClick)
		{
			activity.popupWindow.showAtLocation(contentView2, Gravity.LEFT
					| Gravity.TOP, location[0], location[1] - popHeight);
		}
		else
		{
			// A tap on the name shifts the menu down by a fixed 240 pixels from the position above
			// the anchor.
			activity.popupWindow.showAtLocation(contentView2, Gravity.LEFT
					| Gravity.TOP, location[0], location[1] - popHeight
					+ 240);
		}
		activity.popupWindow.update();
		// PopupDismissListener receives this adapter for when the menu is dismissed.
		activity.popupWindow
				.setOnDismissListener(new PopupDismissListener(this));

		View copy = contentView.findViewById(R.id.pop_copy);
		// The copy entry receives the tapped text view.
		copy.setOnClickListener(new CopyTextClickListener(this, contentView2));

		View report = contentView.findViewById(R.id.pop_report);
		// The report entry receives the item's type and its checked flag.
		report.setOnClickListener(new PopupActionClickListener(this, type, checked));
		View refresh = contentView.findViewById(R.id.pop_refresh);
		refresh.setOnClickListener(new PopupRefreshListener(this));
		// Delete and its divider are shown only to a manager and never for type 2; the like entry
		// and its line are hidden in every case.
		if (activity.canManage && type != 2)
		{
			contentView.findViewById(R.id.pop_delete).setVisibility (View.VISIBLE);
			contentView.findViewById(R.id.pop_like_line).setVisibility (View.GONE);
			contentView.findViewById(R.id.pop_like).setVisibility (View.GONE);
			contentView.findViewById(R.id.pop_delete_line).setVisibility (View.VISIBLE);
		}
		else
		{
			contentView.findViewById(R.id.pop_delete).setVisibility (View.GONE);
			contentView.findViewById(R.id.pop_like_line).setVisibility (View.GONE);
			contentView.findViewById(R.id.pop_delete_line).setVisibility (View.GONE);
			contentView.findViewById(R.id.pop_like).setVisibility (View.GONE);
		}
		View delete = contentView.findViewById(R.id.pop_delete);
		// The delete listener is set even when the entry is hidden; a hidden view receives no
		// clicks.
		delete.setOnClickListener(new DeleteReplyClickListener(this));
	}

	/**
	 * Fires when playback ends. It stops the play animation and redraws the rows so the bubbles
	 * show their idle state again.
	 */
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		activity.stopAnimation();
		notifyDataSetChanged();
	}

}
