/*
 * Binds a list of answer-record items to rows. Each row shows the first answer detail (text or
 * audio, images, mark, level, date) and the question part (text, course note, explanation as text
 * or audio, images, avatar). One MediaPlayer owned by the adapter serves every row: the toggle
 * listeners call playAudio and stopPlayback on it, and onCompletion stops the icon animation and
 * redraws the list. Only one icon animation is tracked at a time, matching the single player.
 * release stops and frees the player when the list is finished with.
 */
package com.example.examda.module.answerQuestion.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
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

/**
 *         作答记录List适配器
 */
public class QuestionAdapter extends BaseAdapter implements MediaPlayer.OnCompletionListener {
	/**
	 * Every element is cast to AnswerItem; setItems swaps the list and redraws.
	 */
	List items;
	/**
	 * 0 picks the grade-B icon as the default level and any other value picks the small exam icon.
	 * A detail's level of 1 to 3 overrides either default.
	 */
	private int style;
	Context context;

	private LayoutInflater inflater;

	/**
	 * This field and analysisText are overwritten on each bind that builds an audio view, so they
	 * only point at the latest row's views.
	 */
	private TextView analysisTitle;
	private TextView analysisText;
	/**
	 * Animation of the play icon started last; stopAnimation can stop only this one.
	 */
	private AnimationDrawable animation;

	/**
	 * Shared by all rows; only resetPlayer replaces it and only release sets it to null.
	 */
	MediaPlayer player;

	public QuestionAdapter(Context context, List items, int style) {
		this.context = context;
		this.items = items;
		this.style = style;
		this.inflater = LayoutInflater.from(context);
		// The player is made before any row binds because the listeners call it directly.
		resetPlayer();
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not follow an item across setItems.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A row's child views are looked up once on inflation and kept in a holder set as the tag,
		// so recycled rows skip the lookups.
		if (view == null) {
			view = this.inflater.inflate(R.layout.item_answer_layout, parent,
					false);
			holder = new ViewHolder(this);
			holder.titleText = (TextView) view
					.findViewById(R.id.answer_item_title_text);
			holder.timeText = (TextView) view
					.findViewById(R.id.answer_item_time_text);
			holder.badgeIcon = (ImageView) view
					.findViewById(R.id.answer_item_badge_icon);
			holder.answerText = (TextView) view
					.findViewById(R.id.answer_my_answer_text);
			holder.analysisBox = (LinearLayout) view
					.findViewById(R.id.answer_analysis_audio_box);
			holder.extraBox = (LinearLayout) view
					.findViewById(R.id.answer_extra_box);
			holder.audioBox = (LinearLayout) view
					.findViewById(R.id.answer_my_audio_box);
			holder.questionText = (TextView) view
					.findViewById(R.id.answer_exam_question_text);
			holder.dateText = (TextView) view
					.findViewById(R.id.answer_date_text);
			holder.statusIcon = (ImageView) view
					.findViewById(R.id.answer_status_icon);
			holder.countText = (TextView) view
					.findViewById(R.id.answer_count_text);
			holder.explainText = (TextView) view
					.findViewById(R.id.answer_exam_answer_text);
			holder.noteText = (TextView) view
					.findViewById(R.id.answer_exam_note_text);
			holder.hintText = (TextView) view
					.findViewById(R.id.answer_mark_hint_text);
			holder.questionImage = (ImageView) view
					.findViewById(R.id.answer_qs_image);
			holder.levelIcon = (ImageView) view
					.findViewById(R.id.answer_level);
			holder.markIcon = (ImageView) view
					.findViewById(R.id.answer_mark_icon);
			holder.imageBox = (LinearLayout) view
					.findViewById(R.id.answer_qs_image_box);
			holder.questionImages = (LinearLayout) view
					.findViewById(R.id.answer_exam_img_box);
			holder.spareBox = (LinearLayout) view
					.findViewById(R.id.answer_exam_spare_audio_box);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A recycled view still carries the previous item's settings, so these defaults are
		// applied before the item's data.
		holder.statusIcon.setVisibility(View.VISIBLE);
		holder.timeText.setVisibility(View.GONE);
		holder.dateText.setVisibility(View.VISIBLE);
		holder.badgeIcon.setVisibility(View.GONE);
		holder.explainText.setTextColor(Color.parseColor("#a0a0a0"));
		holder.answerText.setTextColor(Color.parseColor("#333333"));
		holder.statusIcon.setImageResource(R.drawable.ic_small_exam);

		if (this.style == 0) {
			holder.levelIcon.setImageResource(R.drawable.ic_grade_b);
		} else {
			holder.levelIcon.setImageResource(R.drawable.ic_small_exam);
		}

		Answer _myAnswer = null;
		ArrayList _answers = null;

		// If the item or its getters throw, both stay null, which hides the detail boxes and skips
		// the question part.
		try {
			_myAnswer = ((AnswerItem) items.get(position)).getAnswer();
			_answers = (ArrayList) ((AnswerItem) items.get(position)).getDetails();
		} catch (Exception localException) {
		}
		// 作答记录详情
		if (_answers != null && _answers.size() > 0) {
			view.findViewById(R.id.answer_detail_box).setVisibility(View.VISIBLE);
			view.findViewById(R.id.answer_count_box).setVisibility(View.VISIBLE);
			holder.titleText.setText(((AnswerDetail) _answers.get(0)).getTitle());
			holder.dateText.setText(shortenDate(((AnswerDetail) _answers.get(0)).getTime()));
			// Only the first detail is shown, and an audio clip takes the place of the text
			// answer.
			if (((AnswerDetail) _answers.get(0)).getAudio() != null) {
				// 说明是音频
				holder.audioBox.removeAllViews();
				View localView = inflater.inflate(R.layout.item_audio_answer_layout,null);
				analysisText = (TextView) localView.findViewById(R.id.audio_answer_audio_length);
				analysisTitle = (TextView) localView.findViewById(R.id.audio_answer_title);

				analysisTitle.setText(((AnswerDetail) _answers.get(0)).getContent());
				// A duration of 12, for example, renders as 12" in grey.
				Spanned spanned = Html
						.fromHtml("<font color=#a0a0a0>"
								+ ((AnswerDetail) _answers.get(0)).getAudio().getDuration()
								+ "\"" + "</font>");
				analysisText.setText(spanned);
				// The listener keeps the position, not the detail, and reads the path from items
				// when tapped.
				localView.findViewById(R.id.audio_answer_audio_play).setOnClickListener(new AudioToggleListener(this, localView, position));
				holder.audioBox.addView(localView);
				holder.audioBox.setVisibility(View.VISIBLE);
				holder.answerText.setVisibility(View.GONE);
			} else {
				// 说明是文字
				holder.audioBox.setVisibility(View.GONE);
				// The literal text "null" and a real null both stand for no content here.
				if (((AnswerDetail) _answers.get(0)).getContent() != null
						&& !((AnswerDetail) _answers.get(0)).getContent().equals("null")) {
					Spanned spanned2 = Html.fromHtml(((AnswerDetail) _answers
							.get(0)).getContent());
					holder.answerText.setText(spanned2);
					holder.answerText.setVisibility(View.VISIBLE);
				} else {
					holder.answerText.setVisibility(View.GONE);
				}
			}
			// A fresh ImageStrip is used per bind, and passing true clears the box first, so
			// rebinding does not duplicate thumbnails.
			if (((AnswerDetail) _answers.get(0)).getImages() != null) {
				holder.imageBox.setVisibility(View.VISIBLE);
				ImageStrip util = new ImageStrip();
				util.showImages(context, ((AnswerDetail) _answers.get(0)).getImages(),
						holder.imageBox, true);
			} else {
				holder.imageBox.setVisibility(View.GONE);
			}

			// Mark 0 hides the icon but keeps its space, and 1 and 2 pick the two mark icons.
			// Other values leave the recycled icon as it was.
			if (((AnswerDetail) _answers.get(0)).getMark() == 0) {
				holder.markIcon.setVisibility(View.INVISIBLE);
			} else if (((AnswerDetail) _answers.get(0)).getMark() == 1) {
				holder.markIcon.setVisibility(View.VISIBLE);
				holder.markIcon.setImageResource(R.drawable.ic_dui_icon);
			} else if (((AnswerDetail) _answers.get(0)).getMark() == 2) {
				holder.markIcon.setVisibility(View.VISIBLE);
				holder.markIcon.setImageResource(R.drawable.ic_cuo_icon);
			}
			// Levels outside 1 to 3 keep the style-based default set above.
			if (((AnswerDetail) _answers.get(0)).getLevel() == 1) {
				holder.levelIcon.setImageResource(R.drawable.ic_grade_difficult);
			} else if (((AnswerDetail) _answers.get(0)).getLevel() == 2) {
				holder.levelIcon.setImageResource(R.drawable.ic_grade_b);
			} else if (((AnswerDetail) _answers.get(0)).getLevel() == 3) {
				holder.levelIcon.setImageResource(R.drawable.ic_grade_simple);
			}
		} else {
			// These boxes are hidden here and shown again when a later item has details.
			view.findViewById(R.id.answer_detail_box).setVisibility(View.GONE);
			view.findViewById(R.id.answer_count_box).setVisibility(View.GONE);
		}

		// 题目
		if (_myAnswer != null) {
			holder.questionText.setText(_myAnswer.getQuestion());
			// A null or empty course name hides the note.
			if ((_myAnswer.getCourseName() == null) || (_myAnswer.getCourseName().equals(""))) {
				holder.noteText.setVisibility(View.GONE);
			} else {
				holder.noteText.setText(context.getResources().getString(
						R.string.user_guide_note_index) + _myAnswer.getCourseName());
				holder.noteText.setVisibility(View.VISIBLE);
			}

			// 监听点击课程出现课程详情
			final String course = _myAnswer.getCourseId();
			// The listener is attached even when the note is hidden.
			holder.noteText.setOnClickListener(new CourseClickListener(this, course));
			// Filled, but timeText stays GONE from the reset above.
			holder.timeText.setText(shortenDate(_myAnswer.getTime()));
			// For example, a count of 25 is shown as 25 followed by the exam_people string.
			holder.countText.setText(_myAnswer.getCount()
					+ context.getResources().getString(R.string.exam_people));
			holder.hintText.setVisibility(View.GONE);

			if (_myAnswer.getAudio() != null) {
				holder.analysisBox.removeAllViews();
				View localView = inflater.inflate(R.layout.item_audio_answer_layout,null);
				analysisText = (TextView) localView.findViewById(R.id.audio_answer_audio_length);
				analysisTitle = (TextView) localView.findViewById(R.id.audio_answer_title);
				analysisTitle.setText(_myAnswer.getExplanation());
				Spanned analysis = Html
						.fromHtml("<font color=#a0a0a0>"
								+ ((AnswerItem) items.get(position)).getAnswer().getAudio()
										.getDuration() + "\"" + "</font>");
				analysisText.setText(analysis);
				// Explanation audio uses the same layout and ids as answer audio, so each listener
				// changes icons only inside its own inflated view.
				localView.findViewById(R.id.audio_answer_audio_play).setOnClickListener(new ExplainToggleListener(this, localView, position));
				holder.analysisBox.addView(localView);
				holder.analysisBox.setVisibility(View.VISIBLE);
				holder.explainText.setVisibility(View.GONE);
			} else {
				holder.analysisBox.setVisibility(View.GONE);
				// Uses the same rule as the answer text: null or the literal "null" hides the
				// explanation.
				if ((_myAnswer.getExplanation() != null)
						&& (!_myAnswer.getExplanation().equals("null"))) {
					Spanned spanned3 = Html.fromHtml(_myAnswer.getExplanation());
					holder.explainText.setText(spanned3);
					holder.explainText.setVisibility(View.VISIBLE);
				} else {
					holder.explainText.setVisibility(View.GONE);
				}
			}

			if (_myAnswer.getImages() != null) {
				holder.questionImages.setVisibility(View.VISIBLE);
				ImageStrip util = new ImageStrip();
				util.showImages(context, _myAnswer.getImages(), holder.questionImages,
						true);
			} else {
				holder.questionImages.setVisibility(View.GONE);
			}

			// 头像地址来自第一条作答记录
			if (_answers != null && _answers.size() > 0) {
				ImageLoader.getImageLoader().loadImageCache2SD(
						((AnswerDetail) _answers.get(0)).getAvatarUrl(), _myAnswer.getImageName(),
						"/.233/233/USERIMAGE", holder.questionImage, 0x808085,
						R.drawable.avatar_male);
			}
		}

		return view;
	}

	// 处理日期
	private String shortenDate(String date) {
		String str = date;
		// For text shaped like yyyy-MM-dd..., characters 5 to 9 give MM-dd. Null, empty or shorter
		// text comes back unchanged.
		if (date != null && (!date.equals("")) && date.length() >= 10)
			str = date.substring(5, 10);
		return str;
	}

	/**
	 * Frees any earlier player before making a new one, then registers the adapter for completion
	 * callbacks.
	 */
	private void resetPlayer() {
		if (player != null) {
			player.reset();
			player.release();
			player = null;
		}
		player = new MediaPlayer();
		player.setOnCompletionListener(this);
	}

	/**
	 * The animation is stopped even when nothing is playing. The player is only stopped, so
	 * playAudio can reset and reuse it.
	 */
	final void stopPlayback() {
		stopAnimation();
		if ((player != null) && (player.isPlaying())) {
			player.stop();
		}
	}

	/**
	 * After this the player is null.
	 */
	public void release() {
		stopAnimation();
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	/**
	 * 播放音频文件的函数
	 */
	final void playAudio(String soundPath, ImageView playImage) {
		// The animation starts before audio is ready because preparation is asynchronous;
		// onPrepared starts playback.
		startAnimation(playImage);
		try {
			player.stop();
			// reset returns the player to the idle state that setDataSource requires.
			player.reset();
			player.setDataSource(soundPath);
			player.setLooping(false);
			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			player.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void startAnimation(ImageView imageView) {
		// The icon's background must be an AnimationDrawable, or this cast throws
		// ClassCastException.
		this.animation = ((AnimationDrawable) imageView.getBackground());
		this.animation.start();
	}

	public void stopAnimation() {
		if ((this.animation != null) && (this.animation.isRunning())) {
			this.animation.stop();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stopAnimation();
		// Redrawing rebinds the visible rows, which inflates fresh audio views with their default
		// icons and backgrounds.
		notifyDataSetChanged();
	}
}
