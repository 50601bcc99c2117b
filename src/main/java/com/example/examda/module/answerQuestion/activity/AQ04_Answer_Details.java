/*
 * Shows one question with its answers in pages, and lets the user answer by typing or by voice,
 * like an answer, open its replies, or delete. onCreate wires the header, the list and the input,
 * then starts request 1 on loader with handler. AnswerDetailsCallback reads loader's type, makes
 * the API call and writes the result back into items, detail, pageIndex and the list's pull-load
 * switch. Row menus set answerId, replyId and selectedPosition before a later request reads them.
 * One MediaPlayer plays every voice, and its row animation is stopped when playback completes.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.entity.Answer;
import com.example.examda.module.answerQuestion.media.JsonResultParser;
import com.example.examda.module.answerQuestion.model.AnswerAudioItem;
import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.newQuesBank.utils.DaysLeftUtils;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.AppPathProvider;
import com.ruking.library.view.XListView.XListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题详情: the question ("id" extra) with its answers, each with its first reply; an answer is
 * written in the box below, a row's text opens its menu (like, replies, change, delete).
 */
public class AQ04_Answer_Details extends BaseActivity implements MediaPlayer.OnCompletionListener {

	XListView listView;
	List<AnswerDetail> items = new ArrayList<AnswerDetail>();
	AnswerListAdapter adapter;
	/** 问题 */
	Answer detail;
	/**
	 * Id of the question, sent by every request that names it and passed to AQ03 as sid.
	 */
	int askId;
	int questionId;
	/**
	 * Page of answers, starting at 1: refresh and every successful change set it back to 1, and
	 * load-more raises it by one.
	 */
	int pageIndex = 1;
	/**
	 * answerId and replyId come from the row whose menu was opened; the like and delete requests
	 * (5, 6, 7) read them.
	 */
	int answerId;
	int replyId;
	int audioId;
	int replyAudioId;
	/**
	 * Sent as the item id of request 11.
	 */
	int selectedAudio;
	/**
	 * Row in items whose menu was opened; the like results (5 and 6) mark this row.
	 */
	int selectedPosition;
	boolean inputVisible;
	boolean playPending;
	/**
	 * Copied from detail.isBest() every time a page loads.
	 */
	boolean adopted;

	TextView titleText;
	TextView timeText;
	TextView quoteText;
	TextView contentText;
	ImageView volumeImage;
	EditText inputEdit;
	PopupWindow popupWindow;
	MediaPlayer mediaPlayer;
	private AnimationDrawable playAnimation;

	SpeechRecognizer recognizer;
	/**
	 * Dictation pieces keyed by their sn value, in insertion order, so a piece sent again with the
	 * same sn replaces its earlier text in place instead of being appended.
	 */
	LinkedHashMap<String, String> resultMap = new LinkedHashMap<String, String>();
	String recordPath = "";
	/**
	 * amrPath names the file that request 10 uploads.
	 */
	String amrPath = "";
	/** 上传后的录音地址和识别出的文字 */
	String audioUrl = "";
	String recognizedText = "";
	/**
	 * Uptime in milliseconds when recording began; recordSeconds is sent with the voice answer.
	 */
	long recordStart;
	int recordSeconds;

	/**
	 * One callback serves every request of this screen and chooses its work by loader's current
	 * type.
	 */
	RequestCallback handler = new AnswerDetailsCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aq_05_ask_details);
		showTitle(getString(R.string.main_answer_question), R.drawable.scores_icon, R.drawable.score_ruler);
		showBackIcon(R.drawable.back_icon);
		// getExtras() must not be null; a missing "id" extra gives 0.
		askId = getIntent().getExtras().getInt("id");
		questionId = askId;
		recognizer = SpeechRecognizer.createRecognizer(this, new InitErrorListener(this));
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(this);

		listView = (XListView) findViewById(R.id.content_list);
		listView.setPullLoadEnable(false);
		View header = getLayoutInflater().inflate(R.layout.aq_05_answer_details_header, null);
		titleText = (TextView) header.findViewById(R.id.header_title);
		timeText = (TextView) header.findViewById(R.id.header_time);
		header.findViewById(R.id.header_detail).setOnClickListener(new OpenCourseClickListener(this));
		listView.addHeaderView(header, null, false);
		adapter = new AnswerListAdapter(this, this, items);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new AnswerDetailsRefreshListener(this));
		volumeImage = (ImageView) findViewById(R.id.mic_image);
		inputEdit = (EditText) findViewById(R.id.input_edit);
		findViewById(R.id.send_button).setOnClickListener(new AnswerSendListener(this));
		findViewById(R.id.record_button).setOnTouchListener(new AnswerRecordTouchListener(this));
		// Type 1 is the first load; for it the callback shows progress, then fills the header and
		// the list.
		loader.load(1, handler);
	}

	/** 每页10条 */
	int getPageCount(int count) {
		// Rounds up: 25 answers give 25 % 10 = 5, so 25 / 10 + 1 = 3 pages; 30 give exactly 3
		// pages, and 0 gives 0.
		return count % 10 == 0 ? count / 10 : count / 10 + 1;
	}

	/** 显示问题 */
	final void showQuestion() {
		titleText.setText(detail.getQuestion());
		timeText.setText(detail.getTime());
		// The delete button appears only when someone is signed in and the question's userId
		// equals theirs; equals is called on detail.getUserId(), so that id must be set.
		if (appManager.getUserProfile(activity) != null && detail.getUserId().equals(appManager.getUserProfile(activity).getUserId()))
			setRightTextButtonById(new DeleteQuestionClickListener(this), R.string.delete, R.color.title_send_text);
	}

	/**
	 * A row's menu. kind 1 is an answer, 2 its first reply, 3 a supplement of the question; with
	 * play set the row's voice is played as well.
	 */
	final void handleAction(TextView view, int kind, int position, boolean play, int type) {
		selectedPosition = position;
		// A supplement (kind 3) has no row, so row stays null, and only the delete and dismiss
		// entries are wired below.
		AnswerDetail row = kind == 3 ? null : items.get(position);
		if (kind == 1)
			answerId = row.getId();
		else if (kind == 2)
			replyId = row.getReplies().get(0).getId();
		if (play) {
			// Kind 1 plays the answer's own voice and the other kinds play the first reply's
			// voice; a row without audio plays nothing.
			AnswerAudioItem audio = kind == 1 ? row.getAudio() : row.getReplies().get(0).getAudio();
			if (audio != null)
				playVoice(audio.getUrl(), volumeImage);
		}
		ViewGroup menu = (ViewGroup) getLayoutInflater().inflate(R.layout.pop_menu, null);
		// The popup takes focus; the empty BitmapDrawable background is what lets an outside touch
		// dismiss it.
		popupWindow = new PopupWindow(menu, getResources().getDimensionPixelOffset(R.dimen.pop_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		menu.findViewById(R.id.pop_copy).setVisibility(View.GONE);
		if (kind != 3) {
			// like the answer or its reply; open the answer with all its replies to reply to it
			menu.findViewById(R.id.pop_report).setOnClickListener(kind == 1 ? new BeginGuideListener(adapter, position) : new GuideListAdapter(adapter, position));
			menu.findViewById(R.id.pop_like).setOnClickListener(new OpenQuestionDetailListener(adapter, row));
		}
		menu.findViewById(R.id.pop_refresh).setOnClickListener(new DismissClickListener(this));
		// Deletion is told 3 for a supplement and 1 for an answer or a reply.
		menu.findViewById(R.id.pop_delete).setOnClickListener(new DeleteConfirmClickListener(this, kind == 3 ? 3 : 1));
		int[] location = new int[2];
		view.getLocationInWindow(location);
		// The menu's top-left corner is placed at the tapped text's top-left corner, in window
		// coordinates.
		popupWindow.showAtLocation(view, Gravity.LEFT | Gravity.TOP, location[0], location[1]);
	}

	/** 按住说话: dictation records to recordPath; RecognizerCallback uploads the recording (request 10) and sends it. */
	final void startRecording() {
		// Earlier dictation pieces are dropped, so the new recording's text starts empty.
		resultMap.clear();
		// Each recording gets its own file under the app root, named from the current time.
		recordPath = new AppPathProvider().getRootPath() + "/.233/233/AMR" + File.separator + DaysLeftUtils.currentTimeString() + ".wav";
		recognizer.setParameter("result_type", "json");
		recognizer.setParameter("language", "zh_cn");
		recognizer.setParameter("sample_rate", "8000");
		recognizer.setParameter("audio_format", "wav");
		recognizer.setParameter("asr_audio_path", recordPath);
		recognizer.startListening(new RecognizerCallback(this));
		// Timing starts after startListening returns; stopRecording turns the elapsed uptime into
		// whole seconds.
		recordStart = SystemClock.uptimeMillis();
	}

	final void stopRecording() {
		// Integer division truncates, so a press of 2,900 ms counts as 2 seconds.
		recordSeconds = (int) ((SystemClock.uptimeMillis() - recordStart) / 1000);
		recognizer.stopListening();
	}

	/** 听写结果按sn拼接 */
	String parseResult(RecognizerResult results) {
		String text = JsonResultParser.parseWords(results.getResultString());
		try {
			// A piece whose JSON does not parse goes under the null key, so each such piece
			// replaces the previous unparsable one.
			resultMap.put(new JSONObject(results.getResultString()).optString("sn"), text);
		} catch (JSONException e) {
			resultMap.put(null, text);
		}
		StringBuilder all = new StringBuilder();
		// The full text is rebuilt from all pieces each time, in the order their keys were first
		// added.
		for (String part : resultMap.values())
			all.append(part);
		recognizedText = all.toString();
		return recognizedText;
	}

	final void playVoice(String source, ImageView icon) {
		// Any voice still playing is stopped first, so only one plays at a time.
		stopPlayback();
		try {
			// reset puts the player back to idle, so that setDataSource is allowed after an
			// earlier playback.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(source);
			mediaPlayer.prepare();
			mediaPlayer.start();
			// Only an icon whose background is an AnimationDrawable animates; the animation is
			// kept so stopAnimation can end it.
			if (icon.getBackground() instanceof AnimationDrawable) {
				playAnimation = (AnimationDrawable) icon.getBackground();
				playAnimation.start();
			}
		} catch (IOException e) {
			// A source that cannot be read is handled as finished playback, which stops the
			// animation and redraws the rows.
			onCompletion(mediaPlayer);
		}
	}

	final void stopPlayback() {
		stopAnimation();
		if (mediaPlayer != null && mediaPlayer.isPlaying())
			mediaPlayer.stop();
	}

	public void stopAnimation() {
		if (playAnimation != null && playAnimation.isRunning())
			playAnimation.stop();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stopAnimation();
		// Redrawing returns the rows to their idle voice icons.
		adapter.notifyDataSetChanged();
	}

	final void hideInput() {
		inputEdit.setText("");
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Playback is stopped before the player is released, and the recognizer is cancelled
		// before it is destroyed.
		stopPlayback();
		mediaPlayer.release();
		recognizer.cancel();
		recognizer.destroy();
	}
}
