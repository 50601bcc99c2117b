/*
 * Binds a list of AnswerItem entries into rows. Each row shows the first reply detail (title,
 * trimmed date, text or voice clip, images, sign icon) and the answer itself (author, course tag,
 * count, text or voice clip, images, avatar). Rows are recycled through a ViewHolder2 kept in each
 * view's tag, so getView resets or re-sets the state it touches. Voice clips get a freshly
 * inflated record view whose click listener calls back into this adapter, which owns one
 * MediaPlayer and one running AnimationDrawable shared by all rows. Playback is prepared
 * asynchronously, and on completion the animation stops and the list is rebound, restoring idle
 * icons.
 */
package com.example.examda.module.answerQuestion.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entity.Answer;
import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.answerQuestion.entity.AnswerItem;
import com.ruking.library.handler.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AnswerListAdapter extends BaseAdapter implements
        OnCompletionListener {
    /**
     * Package-visible so the click listeners can reach context and items.
     */
    Context context;
    private LayoutInflater inflater;
    /**
     * Raw list expected to hold AnswerItem objects; entries are cast on every bind and every
     * click.
     */
    List items;
    /**
     * One player for the whole list; each new clip reuses it through playAudio, so only one clip
     * sounds at a time.
     */
    MediaPlayer mediaPlayer;
    /**
     * Holds only the most recently started animation, so stopAnimation affects that one icon
     * alone.
     */
    private AnimationDrawable playAnimation;
    /**
     * Overwritten on every voice bind, so this and detailView refer to the last inflated record
     * view only.
     */
    private TextView htmlTextView;
    private TextView detailView;
    private int mode;

    public AnswerListAdapter(Context context, List items, int mode) {
        super();
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.inflater = LayoutInflater.from(context);
        // Creates the player up front so it is ready when a voice row is first clicked.
        resetPlayer();
    }

    public void setItems(List items) {
        // The listeners read items at click time, so clicks after this resolve against the new
        // list.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 截取日期
     */
    private String trimDate(String date) {
        // Strings of length 10 or more keep only indexes 5 to 9, so a value shaped like yyyy-MM-dd
        // hh:mm becomes MM-dd; null, empty or shorter strings come back unchanged.
        if (date != null && !date.equals("") && date.length() >= 10)
            return date.substring(5, 10);
        else
            return date;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // First use of this row view: inflate it and cache every child lookup in a holder so
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dt_review_gallery_group,
                    parent, false);
            holder = new ViewHolder2(this);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.question_title);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.question_likenum);
            holder.scoreIcon = (ImageView) convertView
                    .findViewById(R.id.right_flag);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.answer_content);
            holder.answerLayout = (LinearLayout) convertView
                    .findViewById(R.id.answer_layout);
            holder.gradeLayout = (LinearLayout) convertView
                    .findViewById(R.id.grade);
            holder.replyLayout = (LinearLayout) convertView
                    .findViewById(R.id.reply_layout);
            holder.imageLayout = (LinearLayout) convertView
                    .findViewById(R.id.image_layout);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.reviewer_name_tv);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.date_tv);
            holder.statusIcon = (ImageView) convertView
                    .findViewById(R.id.status_icon);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.question_counttext);
            holder.tipView = (TextView) convertView
                    .findViewById(R.id.answer_content_tv);
            holder.tagView = (TextView) convertView
                    .findViewById(R.id.course_title);
            holder.hiddenView = (TextView) convertView
                    .findViewById(R.id.question_tv0);
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.reviewer_avater);
            holder.bottomIcon = (ImageView) convertView
                    .findViewById(R.id.rg_iv);
            holder.thumbIcon = (ImageView) convertView
                    .findViewById(R.id.question_likeicon);
            holder.audioLayout = (LinearLayout) convertView
                    .findViewById(R.id.audio_layout);
            holder.extraLayout = (LinearLayout) convertView
                    .findViewById(2131361832);

            // Stored as the tag so the else branch can recover the holder of a recycled view.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // Recycled views keep the previous row's state, so these visibilities and the default
        // status image are reset before binding.
        holder.statusIcon.setVisibility(View.GONE);
        holder.timeView.setVisibility(View.GONE);
        holder.dateView.setVisibility(View.VISIBLE);
        holder.scoreIcon.setVisibility(View.VISIBLE);
        holder.statusIcon.setImageResource(R.drawable.questionsign_green);
        holder.statusIcon.setVisibility(View.GONE);

        Answer answer = null;
        ArrayList<AnswerDetail> answerDetails = null;

        // A ClassCastException or other failure leaves answerDetails null, which hides the reply
        // section; answer stays set if only the details cast failed, because it is assigned first.
        try {
            answer = ((AnswerItem) items.get(position)).getAnswer();
            answerDetails = (ArrayList<AnswerDetail>) ((AnswerItem) items
                    .get(position)).getDetails();
        } catch (Exception e) {
            answerDetails = null;
        }

        // Only the first detail entry is ever shown.
        if (answerDetails != null && answerDetails.size() > 0) {
            holder.titleView.setText(answerDetails.get(0).getTitle());
            holder.dateView.setText(trimDate(answerDetails.get(0).getDate()));

            if (answerDetails.get(0).getVoice() != null) {
                // Cleared so a recycled row does not stack a second record view beside the old
                // one.
                holder.replyLayout.removeAllViews();
                View view = inflater.inflate(R.layout.other_info_answer_record,
                        null);
                htmlTextView = (TextView) view
                        .findViewById(R.id.other_info_answer_tv);
                detailView = (TextView) view
                        .findViewById(R.id.other_info_answer_detail_tv);
                detailView.setText(answerDetails.get(0).getContent());
                // Duration in grey followed by a double-quote mark, so a duration of 12 renders as
                // 12".
                Spanned spanned = Html.fromHtml("<font color=#a0a0a0>"
                        + answerDetails.get(0).getVoice().getDuration() + "\"</font>");
                htmlTextView.setText(spanned);
                // The listener keeps the inflated view and the position, so it can switch that
                // view's look and fetch the clip URL when clicked.
                view.findViewById(R.id.ranking_listy_voice_ll)
                        .setOnClickListener(
                                new PlayReplyListener(this, view,
                                        position));
                holder.replyLayout.addView(view);
                holder.replyLayout.setVisibility(View.VISIBLE);
                // The text is already shown inside the record view through detailView.
                holder.contentView.setVisibility(View.GONE);
            } else {
                holder.replyLayout.setVisibility(View.GONE);

                // The literal text "null" and a real null both stand for no content here.
                if (answerDetails.get(0).getContent() != null
                        && !answerDetails.get(0).getContent().equals("null")) {
                    Spanned spanned = Html.fromHtml(answerDetails.get(0).getContent()
                            .toString());
                    holder.contentView.setText(spanned);
                    holder.contentView.setVisibility(View.VISIBLE);
                } else
                    holder.contentView.setVisibility(View.GONE);
            }
            if (answerDetails.get(0).getImages() != null) {
                holder.imageLayout.setVisibility(View.VISIBLE);
                // A new ImageStrip fills imageLayout with the detail's images on every bind.
                final ImageStrip is = new ImageStrip();
                is.showImages(context, answerDetails.get(0).getImages(),
                        holder.imageLayout, true);
            } else {
                holder.imageLayout.setVisibility(View.GONE);
            }
            // Sign types 0, 1 and 2 pick green, yellow and red; any other value leaves whatever
            // image the recycled scoreIcon last had.
            if (answerDetails.get(0).getSignType() == 0) {
                holder.scoreIcon.setVisibility(View.VISIBLE);
                holder.scoreIcon.setImageResource(R.drawable.questionsign_green);
            } else if (answerDetails.get(0).getSignType() == 1) {
                holder.scoreIcon.setVisibility(View.VISIBLE);
                holder.scoreIcon
                        .setImageResource(R.drawable.questionsign_yellow);
            } else if (answerDetails.get(0).getSignType() == 2) {
                holder.scoreIcon.setVisibility(View.VISIBLE);
                holder.scoreIcon.setImageResource(R.drawable.questionsign_red);
            }
            // The status image is chosen here, but statusIcon stays hidden, since it was set to
            // GONE above and nothing below shows it.
            if (answerDetails.get(0).getStatus() == 0) {
                holder.statusIcon.setImageResource(R.drawable.questionsign_green);
            } else if (answerDetails.get(0).getStatus() == 1) {
                holder.statusIcon
                        .setImageResource(R.drawable.questionsign_blue);
            } else if (answerDetails.get(0).getStatus() == 2) {
                holder.statusIcon.setImageResource(2130837972);
            }
            // Both containers are shown only when at least one detail exists.
            convertView.findViewById(R.id.dt_ll).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.answer_ll)
                    .setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.dt_ll).setVisibility(View.GONE);
            convertView.findViewById(R.id.answer_ll).setVisibility(View.GONE);
        }
        // With a null answer none of these fields are rebound, so a recycled view keeps the
        // previous row's author, text and images.
        if (answer != null) {
            holder.nameView.setText(answer.getName());
            // The tag reads as the answer_tag1 string followed by the course name, and is hidden
            // when the name is null or empty.
            if (answer.getCourseName() != null && !answer.getCourseName().equals("")) {
                holder.tagView.setText(context.getResources().getString(
                        R.string.answer_tag1)
                        + answer.getCourseName());
                holder.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.tagView.setVisibility(View.GONE);
            }
            holder.timeView.setText(trimDate(answer.getDate()));
            // Count followed by the answer_tag2 string.
            holder.countView.setText(answer.getCount()
                    + context.getResources().getString(R.string.answer_tag2));
            holder.hiddenView.setVisibility(View.GONE);

            if (answer.getVoice() != null) {
                // Same pattern as the reply clip, but the listener plays the answer's own voice
                // URL.
                holder.answerLayout.removeAllViews();
                View view = inflater.inflate(R.layout.other_info_answer_record,
                        null);
                htmlTextView = (TextView) view
                        .findViewById(R.id.other_info_answer_tv);
                detailView = (TextView) view
                        .findViewById(R.id.other_info_answer_detail_tv);
                detailView.setText(answer.getContent());
                Spanned spanned = Html.fromHtml("<font color=#a0a0a0>"
                        + ((AnswerItem) items.get(position)).getAnswer().getVoice().getDuration() + "\"</font>");
                htmlTextView.setText(spanned);
                view.findViewById(R.id.ranking_listy_voice_ll)
                        .setOnClickListener(
                                new PlayAnswerListener(this, view,
                                        position));
                holder.answerLayout.addView(view);
                holder.answerLayout.setVisibility(View.VISIBLE);
                holder.tipView.setVisibility(View.GONE);
            } else {
                holder.answerLayout.setVisibility(View.GONE);
                // As with the reply, the literal text "null" counts as no content.
                if (answer.getContent() != null && !answer.getContent().equals("null")) {
                    holder.tipView.setVisibility(View.VISIBLE);
                    holder.tipView.setText(answer.getContent());
                } else {
                    holder.tipView.setVisibility(View.GONE);
                }
            }
            // The answer's images go into audioLayout.
            if (answer.getImages() != null) {
                holder.audioLayout.setVisibility(View.VISIBLE);
                final ImageStrip is = new ImageStrip();
                is.showImages(context, answer.getImages(), holder.audioLayout, true);
            } else {
                holder.audioLayout.setVisibility(View.GONE);
            }

            // Clicking the course tag opens course details for this answer's course id.
            final String courseId = answer.getCourseId();
            holder.tagView.setOnClickListener(new CourseDetailsClickListener(
                    this, courseId));
            // Avatar loaded into avatarView through the library ImageLoader, with the
            // nologinpicture drawable as the last argument.
            ImageLoader.getImageLoader().loadImageCache2SD(
                    answer.getAvatarUrl(),
                    answer.getAvatarName(),
                    "/.233/233/USERIMAGE",
                    holder.avatarView,
                    8421509,
                    Integer.valueOf(R.drawable.nologinpicture));
        }
        holder.bottomIcon.setImageResource(R.drawable.qanda);

        return convertView;
    }

    /**
     * Releases any existing player and builds a new one with this adapter as completion listener,
     * so onCompletion runs when a clip ends.
     */
    private void resetPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Stops the animation and, if a clip is playing, the player; the player stays allocated so
     * playAudio can reuse it.
     */
    final void stopPlayback() {
        stopAnimation();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Frees the player and nulls the field; the animation is stopped first so no icon keeps
     * running.
     */
    public void release() {
        stopAnimation();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * stop then reset returns the player to its idle state, which setDataSource needs;
     * prepareAsync returns at once and playback starts in onPrepared, while the icon animates from
     * the moment of the call.
     */
    final void playAudio(String path, ImageView icon) {
        startAnimation(icon);
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // An IOException from setDataSource is printed and playback does not start.
            e.printStackTrace();
        }
    }

    /**
     * The icon's background must be an AnimationDrawable or the cast throws; it is kept so
     * stopAnimation can stop it later.
     */
    public void startAnimation(ImageView im) {
        playAnimation = ((AnimationDrawable) im.getBackground());
        playAnimation.start();
    }

    public void stopAnimation() {
        if ((this.playAnimation != null) && (this.playAnimation.isRunning())) {
            this.playAnimation.stop();
        }
    }

    /**
     * Rebinding the list inflates fresh record views, which puts the clicked row's icon and
     * background back in their idle look.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        stopAnimation();
        notifyDataSetChanged();
    }

}
