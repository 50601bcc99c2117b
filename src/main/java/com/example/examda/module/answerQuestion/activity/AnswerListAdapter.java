/*
 * Binds each AnswerDetail of the activity's list to a reused row: the question's time, trimmed
 * date, praise count, status, type, text or playable audio clip, images and avatar, plus the first
 * reply with the same kinds of content. getView caches the row's views in an AnswerHolder kept as
 * the view tag. On every bind it creates fresh click listeners that capture the position, holder
 * and item and call back into the shared AQ04_Answer_Details. State flows both ways: binding
 * writes activity fields such as adopted, quoteText, contentText, audioId and replyAudioId, and
 * reads playPending to pick which pending praise animation to play. The adapter also handles
 * MediaPlayer completion, which stops the activity's animation and redraws the list.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.answerQuestion.model.ReplyItem;
import com.example.examda.module.answerQuestion.media.ImageStrip;
import com.example.examda.module.consult.utils.TimeFormat;
import com.ruking.library.handler.ImageLoader;

import java.util.List;

class AnswerListAdapter extends BaseAdapter implements MediaPlayer.OnCompletionListener {
    /**
     * Owning screen; listener classes reach it through adapter.activity to read and write shared
     * playback and selection state.
     */
    final AQ04_Answer_Details activity;
	  private Context context;
     /**
      * Package-private so the reply listeners can look up the first reply of a row at click time.
      */
     List<AnswerDetail> items;
    private LayoutInflater inflater;

    /**
     * The raw list is kept by reference and each element is cast to AnswerDetail in getView, so it
     * must hold only AnswerDetail objects.
     */
    public AnswerListAdapter(AQ04_Answer_Details aQ04_Answer_Details, Context context, List items) {
    	super();
        this.activity = aQ04_Answer_Details;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null, empty or shorter-than-10 strings unchanged; otherwise keeps characters 5 to 9,
     * so a "YYYY-MM-DD hh:mm" string becomes "MM-DD".
     */
    private String trimDate(String date) {
        if (date == null || date.equals("") || date.length() < 10) {
            return date;
        }
        return date.substring(5, 10);
    }

    /**
     * Swaps in a new list and redraws; rows bound earlier keep the items their listeners captured.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The position doubles as the id, so ids are not stable across list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rebinds every view on each call because recycled rows still hold the previous item's text,
     * icons, visibility and child views.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        AnswerHolder holder = null;
        // Inflation and view lookup happen only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.aq_answer_list_item, parent, false);
            holder = new AnswerHolder(this);
            holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
            holder.contentText = (TextView) convertView.findViewById(R.id.text_content);
            holder.supportText = (TextView) convertView.findViewById(R.id.text_support);
            holder.questionText = (TextView) convertView.findViewById(R.id.text_question);
            holder.addOneText = (TextView) convertView.findViewById(R.id.text_add_one_question);
            holder.likeIcon = (ImageView) convertView.findViewById(R.id.image_like);
            holder.replyNameText = (TextView) convertView.findViewById(R.id.text_reply_name);
            holder.replyTimeText = (TextView) convertView.findViewById(R.id.text_reply_time);
            holder.replyPraiseText = (TextView) convertView.findViewById(R.id.text_reply_support);
            holder.replyContentText = (TextView) convertView.findViewById(R.id.text_reply_content);
            holder.moreRepliesText = (TextView) convertView.findViewById(R.id.text_more_replies);
            holder.replyAddOneText = (TextView) convertView.findViewById(R.id.text_reply_add_one_question);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.image_avatar);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.image_type);
            holder.replyLikeIcon = (ImageView) convertView.findViewById(R.id.image_reply_like);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.image_status);
            holder.audioLayout = (LinearLayout) convertView.findViewById(R.id.layout_audio);
            holder.replyAudioLayout = (LinearLayout) convertView.findViewById(R.id.layout_reply_audio);
            holder.referenceLayout = (LinearLayout) convertView.findViewById(R.id.layout_reference);
            holder.replyReferenceLayout = (LinearLayout) convertView.findViewById(R.id.layout_reply_reference);
            convertView.setTag(holder);
        } else {
            holder = (AnswerHolder) convertView.getTag();
        }

        // Items are read at this position on every bind, so the list must not shrink without
        // setItems or notifyDataSetChanged.
        AnswerDetail question = (AnswerDetail) items.get(position);
        if (question != null) {
            holder.timeText.setText(TimeFormat.format(question.getTime()));
            // The content view is filled with the trimmed date, not the question text; the text
            // goes to questionText or the audio clip below.
            holder.contentText.setText(trimDate(question.getDate()));
            holder.supportText.setText(question.getPraiseCount() + "");

            int replies = question.getReplyCount();
            // With one reply or none the "more replies" link is hidden. With three replies it
            // shows a label containing 3.
            if (replies > 1) {
                holder.moreRepliesText.setText("查看更多" + replies + "条回复");
                holder.moreRepliesText.setVisibility(View.VISIBLE);
            } else {
                holder.moreRepliesText.setVisibility(View.GONE);
            }
            if (question.isPraised()) {
                holder.likeIcon.setImageResource(R.drawable.xml_ic_question_praise_selected);
            } else {
                holder.likeIcon.setImageResource(R.drawable.xml_ic_question_praise_unselected);
            }
            // Status 0 hides the badge, and 1 and 2 show different badges.
            if (question.getStatus() == 0) {
                holder.statusIcon.setVisibility(View.GONE);
            } else if (question.getStatus() == 1) {
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.xml_ic_qestion_item_l_view);
                // Binding any status-1 row marks the whole answer as adopted. Nothing here sets it
                // back, and DismissClickListener reads it to refuse edits.
                activity.adopted = true;
            } else if (question.getStatus() == 2) {
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.xml_ic_qestion_item_d_view);
            }
            // Type 1, 2 or 3 selects the category icon; other values leave whatever icon the view
            // already had.
            if (question.getType() == 1) {
                holder.typeIcon.setImageResource(R.drawable.aq_study);
            } else if (question.getType() == 2) {
                holder.typeIcon.setImageResource(R.drawable.aq_questions);
            } else if (question.getType() == 3) {
                holder.typeIcon.setImageResource(R.drawable.aq_other);
            }
            // An audio question replaces the plain question text with an inflated clip view
            // holding the text, duration and play button.
            if (question.getAudio() != null) {
                // Clears the clip view of a previous bind so a recycled row never shows two clips.
                holder.referenceLayout.removeAllViews();
                View vDynamic = inflater.inflate(R.layout.aq_reply_item, null);
                // These activity fields are overwritten on every audio bind, so they point at the
                // views of the most recently bound row, not the one playing.
                activity.quoteText = (TextView) vDynamic.findViewById(R.id.text_audio_length);
                activity.contentText = (TextView) vDynamic.findViewById(R.id.text_audio_content);
                activity.contentText.setText(question.getContent());
                activity.contentText.setOnClickListener(new QuestionPlayClickListener(AnswerListAdapter.this, question, holder, position));
                // The duration is shown in grey, followed by a double-quote character.
                Spanned s = Html.fromHtml("<font color=#a0a0a0>" + question.getAudio().getDuration() + "\"</font>");
                activity.quoteText.setText(s);
                vDynamic.findViewById(R.id.btnPlay)
                        .setOnClickListener(new QuestionAudioToggleListener(AnswerListAdapter.this, vDynamic, question));
                holder.referenceLayout.addView(vDynamic);
                holder.referenceLayout.setVisibility(View.VISIBLE);
                holder.questionText.setVisibility(View.GONE);
            } else {
                holder.referenceLayout.setVisibility(View.GONE);
                holder.questionText.setText(question.getContent());
                holder.questionText.setVisibility(View.VISIBLE);
            }
            // The images go into audioLayout and are rebuilt with a new ImageStrip on each bind.
            if (question.getImages() != null) {
                holder.audioLayout.setVisibility(View.VISIBLE);
                ImageStrip strip = new ImageStrip();
                strip.showImages(context, question.getImages(), holder.audioLayout, true);
            } else {
                holder.audioLayout.setVisibility(View.GONE);
            }
            // Loads the avatar through the library's SD-card cache, with a default head drawable
            // as the fallback.
            ImageLoader.getImageLoader().loadImageCache2SD(question.getAvatarUrl(), question.getAvatarFileName()
                    , "/.233/233/USERIMAGE", holder.avatarImage, 8421504 + 5, Integer.valueOf(R.drawable.px_default_head));
        }

        // This runs outside the null check above, so a null reply list throws here.
        if (question != null && question.getReplies().size() > 0) {
            // Only the first reply is shown inline; further replies are reached through the "more
            // replies" link.
            ReplyItem reply = (ReplyItem) question.getReplies().get(0);
            holder.replyTimeText.setText(TimeFormat.format(reply.getTime()));
            holder.replyNameText.setText(reply.getName());
            // Sets content, a tab and the trimmed date. The no-audio branch below sets the same
            // value again after making the view visible.
            holder.replyContentText.setText(reply.getContent() + "\t" + trimDate(reply.getDate()));
            holder.replyPraiseText.setText(reply.getPraiseCount() + "");
            if (reply.isPraised()) {
                holder.replyLikeIcon.setImageResource(R.drawable.xml_ic_question_praise_selected);
            } else {
                holder.replyLikeIcon.setImageResource(R.drawable.xml_ic_question_praise_unselected);
            }
            if (reply.getImages() != null) {
                holder.replyAudioLayout.setVisibility(View.VISIBLE);
                ImageStrip strip = new ImageStrip();
                strip.showImages(context, reply.getImages(), holder.replyAudioLayout, true);
            } else {
                holder.replyAudioLayout.setVisibility(View.GONE);
            }
            // A reply with audio gets its own clip view, and its text view is hidden instead of
            // the question's.
            if (reply.getAudio() != null) {
                holder.replyReferenceLayout.removeAllViews();
                View vDynamic = inflater.inflate(R.layout.aq_reply_item, null);

                // Reuses the activity's quoteText field, so after this bind it points at the reply
                // clip's duration view.
                activity.quoteText = (TextView) vDynamic.findViewById(R.id.text_audio_length);

                Spanned s = Html.fromHtml("<font color=#a0a0a0>" + reply.getAudio().getDuration() + "\"</font>");
                ((TextView) vDynamic.findViewById(R.id.text_audio_content)).setText(reply.getContent());
                ((TextView) vDynamic.findViewById(R.id.text_audio_content))
                        .setOnClickListener(new ReplyAudioPlayListener(AnswerListAdapter.this, question, position, holder));
                activity.quoteText.setText(s);
                vDynamic.findViewById(R.id.btnPlay)
                        .setOnClickListener(new ReplyAudioToggleListener(AnswerListAdapter.this, vDynamic, reply));
                holder.replyReferenceLayout.addView(vDynamic);
                holder.replyReferenceLayout.setVisibility(View.VISIBLE);
                holder.replyContentText.setVisibility(View.GONE);
            } else {
                holder.replyReferenceLayout.setVisibility(View.GONE);
                holder.replyContentText.setVisibility(View.VISIBLE);
                holder.replyContentText.setText(reply.getContent() + "\t" + trimDate(reply.getDate()));
            }

            // Both reply sections are shown only when a first reply exists; otherwise both are
            // hidden.
            convertView.findViewById(R.id.layout_answer_reply).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.layout_answer_content).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.layout_answer_reply).setVisibility(View.GONE);
            convertView.findViewById(R.id.layout_answer_content).setVisibility(View.GONE);
        }
        // Resets the question text colour on every bind, since a recycled row may carry a colour
        // set elsewhere.
        holder.questionText.setTextColor(Color.parseColor("#333333"));

        // The "more replies" link opens the question detail screen for this row's item.
        holder.moreRepliesText.setOnClickListener(new OpenQuestionDetailListener(AnswerListAdapter.this, question));
        convertView.findViewById(R.id.layout_answer).setOnClickListener(new BeginGuideListener(AnswerListAdapter.this, position));

        // a pending praise on the question: count it and play the "+1" animation once
        if (activity.playPending && question != null && question.isPraisePending()) {
            // Clearing the pending flag first means a later rebind of this row does not count the
            // praise or play the animation again.
            question.setPraised(true);
            question.setPraisePending(false);
            Animation am = AnimationUtils.loadAnimation(context, R.anim.question_anim);
            holder.addOneText.setVisibility(View.VISIBLE);
            activity.audioId = question.getId();
            // Adds the praise locally without reloading, for example 4 becomes 5, and shows the
            // selected like icon at once.
            int t = question.getPraiseCount();
            t++;
            question.setPraiseCount(t);
            holder.supportText.setText(t + "");
            holder.likeIcon.setImageResource(R.drawable.xml_ic_question_praise_selected);
            holder.addOneText.startAnimation(am);
            // The Handler posts to the thread running getView, and after 1000 ms the runnable ends
            // the "+1" animation on this holder.
            Handler handler = new Handler();
            handler.postDelayed(new StopAnswerAnimationRunnable(AnswerListAdapter.this, holder), 1000);
        }
        // the same for a pending praise on the first reply
        if (question != null && question.getReplies().size() > 0 && !activity.playPending) {
            // The reply check runs only while playPending is false, so one bind never animates
            // both the question and the reply.
            if (((ReplyItem) question.getReplies().get(0)).isPraisePending()) {
                ((ReplyItem) question.getReplies().get(0)).setPraised(true);
                ((ReplyItem) question.getReplies().get(0)).setPraisePending(false);
                Animation am = AnimationUtils.loadAnimation(context, R.anim.question_anim);
                holder.replyAddOneText.setVisibility(View.VISIBLE);
                // Records which reply was just praised, in the same way as audioId above.
                activity.replyAudioId = ((ReplyItem) question.getReplies().get(0)).getId();
                int t = ((ReplyItem) question.getReplies().get(0)).getPraiseCount();
                t++;
                ((ReplyItem) question.getReplies().get(0)).setPraiseCount(t);
                holder.replyPraiseText.setText(t + "");
                holder.replyLikeIcon.setImageResource(R.drawable.xml_ic_question_praise_selected);
                holder.replyAddOneText.startAnimation(am);
                Handler handler = new Handler();
                handler.postDelayed(new StopReplyAnimationRunnable(AnswerListAdapter.this, holder), 1000);
            }
        }
        // GuideListAdapter is used here only as the reply area's click listener and receives the
        // adapter and row position.
        convertView.findViewById(R.id.layout_reply).setOnClickListener(new GuideListAdapter(
                this, position));
        // Taps on the reply text and on the question text both go to the activity's handleAction
        // through listeners that carry this row's position.
        holder.replyContentText.setOnClickListener(new QuestionReplyPlayClickListener(AnswerListAdapter.this, question, position, holder));
        holder.questionText.setOnClickListener(new QuestionReadClickListener(AnswerListAdapter.this, question, holder, position));

        return convertView;
    }

    /**
     * Called when the activity's player finishes a clip: stops the activity's animation and
     * redraws every row, resetting play buttons and icons.
     */
    public void onCompletion(MediaPlayer mp) {
        activity.stopAnimation();
        notifyDataSetChanged();
    }
}
