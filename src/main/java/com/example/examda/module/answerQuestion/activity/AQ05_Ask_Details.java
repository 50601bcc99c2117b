/*
 * Shows one question with its supplementary answers and lets the user reply by text, picture or
 * recorded voice. onCreate sets up the speech utility and its SpeechRecognizer, creates a
 * MediaPlayer and reads the question id from the intent extras. It builds the list with a header,
 * then starts request 1 through the shared loader, with callback receiving the result. Voice clips
 * play through playVoice, which starts the tapped view's frame animation. onCompletion, which also
 * runs when loading a clip fails, stops that animation, restores the playing row's look and
 * rebuilds the supplementary rows through refreshAnswers. Recognized speech arrives in pieces that
 * parseResult collects in resultMap and joins.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.media.ImageStrip;
import com.example.examda.module.answerQuestion.media.JsonResultParser;
import com.example.examda.module.answerQuestion.entity.Answer;
import com.example.examda.module.answerQuestion.model.AnswerAudioItem;
import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.answerQuestion.model.ListItem;
import com.example.examda.module.newQuesBank.utils.DaysLeftUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.ruking.library.core.util.AppPathProvider;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.view.XListView.XListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

// 爱问详细信息
public class AQ05_Ask_Details extends BaseActivity implements MediaPlayer.OnCompletionListener{

	XListView listView;
	/**
	 * Raw list shared with the adapter built in initViews; the adapter shows whatever is added
	 * here.
	 */
	List items;
	AskReplyListAdapter adapter;
	AnswerDetail detail;
	Answer answer;

	ImageView playingImage;
	RelativeLayout playingLayout; // 背景
	MediaPlayer mediaPlayer;
	private AnimationDrawable animationDrawable;
	boolean voiceEnabled = false;

	int mode;

	/**
	 * Paging counts from 1; getPageCount turns a total into the last page number.
	 */
	int pageIndex = 1;
	int questionId = 0;
	int requestFlag = 0;

	TextView scoreText;
	TextView timeText;
	TextView emptyText;
	TextView detailText;
	TextView contentText;
	TextView nameText;
	ImageView headerPicView;
	private ImageView headerVoiceView;
	ImageView micImage;
	TextView recordTip;
	ImageView sendImage;
	ImageView voiceButton;
	boolean canSend = false;


	LinearLayout questionLayout;
	LinearLayout answerLayout;
	LinearLayout timeLayout;
	LinearLayout scoreLayout;
	LinearLayout answerContainer;
	
	private View headerView;
	LinearLayout extraLayout;
	
	TextView titleText;
	EditText inputEdit;
	InputMethodManager inputMethodManager;
	
	LoadingDialog loadingDialog;
	private RelativeLayout itemLayout;
	private ImageView itemImage;
	
	int answerCount;
	
	PopupWindow popupWindow;
	
	SpeechRecognizer recognizer;
	private String engineType = "cloud";

	long startTime;
	long endTime;

	String audioPath ="";
	String recognizedText = "";
	String lastText = "";
	/**
	 * Recognition pieces keyed by their "sn" value. A LinkedHashMap keeps first-insertion order,
	 * so the joined text follows arrival order even when a later piece replaces an earlier one
	 * with the same key.
	 */
	HashMap resultMap = new LinkedHashMap();

	RequestCallback callback = new GuideWebViewClient(this);

	/**
	 * These listeners and handlers are built at field initialisation, so initListener already
	 * exists when onCreate passes it to createRecognizer.
	 */
	private InitListener initListener = new CorePointShareListener2(this);
	Handler handler = new AskDetailsHandler(this);
	RecognizerListener recognizerListener = new CorePointPageListener(this);
	Handler recordHandler = new RecordHandler(this);
	
	private boolean keyboardVisible = false;

	/** 问题和它的回答(问题在第0项), the answer or reply acted on, and the recording being sent */
	List<AnswerDetail> answerList = new ArrayList<AnswerDetail>();
	boolean isMine;
	boolean canManage;
	boolean inputVisible;
	int replyId;
	int selectedPosition;
	int speechDuration;
	RelativeLayout voiceLayout;
	ImageView voiceIcon;
	TextView voiceDurationText;
	TextView voiceLabelText;
	
	/**
	 * Stops the animation, then stops and frees the player and clears the field. playVoice needs a
	 * player, and only resetMediaPlayer creates one.
	 */
	public void releasePlayer(){
		stopAnimation();
		if(mediaPlayer != null){
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer=null;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aq_05_ask_details);
		// The speech utility is set up before the recognizer is created from it.
		SpeechUtility.createUtility(AQ05_Ask_Details.this, "appid=YOUR_IFLYTEK_APP_ID");
		recognizer = SpeechRecognizer.createRecognizer(AQ05_Ask_Details.this, initListener);
		// Creates the one player that every voice item shares, with this activity as its
		// completion listener.
		resetMediaPlayer();
		showTitle(getString(R.string.main_answer_question),R.drawable.scores_icon,R.drawable.score_ruler);
		showBackIcon(R.drawable.back_icon);
		items = new ArrayList();

		// The launching intent must carry extras. A missing "id" key reads as 0, while missing
		// extras throw.
		questionId = getIntent().getExtras().getInt("id");
		initViews();
		listView.setAdapter(adapter);
		loader.request(1,callback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any screen that returns RESULT_OK triggers request 2, whatever the request code was.
		if (resultCode == RESULT_OK) {
			loader.request(2, callback);
		}
	}

	// 每页10条，按总数计算页数
	int getPageCount(int count) {
		// Ten items per page, rounded up: 25 gives 2 remainder 5, so 3 pages; 20 gives exactly 2;
		// 0 gives 0.
		return count % 10 == 0 ? count / 10 : count / 10 + 1;
	}

	//获取音频路径path
	final void setRecognizerParams(){
		// Each call builds a new file path from the current time string, so it must run before
		// each recording. The ".wav" ending matches the audio_format set below.
		audioPath = new AppPathProvider().getRootPath()+"/.233/233/AMR"+File.separator + DaysLeftUtils.currentTimeString() + ".wav";
		recognizer.setParameter("params", null);
		recognizer.setParameter("engine_type", engineType);
		recognizer.setParameter("result_type", "json");
		recognizer.setParameter("language", "zh_cn");
		recognizer.setParameter("sample_rate", "8000");
		recognizer.setParameter("vad_bos","10000");
		recognizer.setParameter("vad_eos","10000");

		recognizer.setParameter("asr_ptt", "1");
		recognizer.setParameter("audio_format", "wav");
		recognizer.setParameter("asr_audio_path", audioPath);
		recognizer.setParameter("asr_dwa", "0");
	}
	
	String parseResult(RecognizerResult results) {
		// The words come from the result JSON. The "sn" key is read separately, only to order and
		// merge pieces.
		String text = JsonResultParser.parseWords(results.getResultString());

		String sn = null;
		try {
			JSONObject resultJson = new JSONObject(results.getResultString());
			// optString returns an empty string when "sn" is absent. A parse failure leaves sn
			// null, and the LinkedHashMap accepts null as a key.
			sn = resultJson.optString("sn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		resultMap.put(sn, text);
		
		StringBuffer resultBuffer = new StringBuffer();
		// Joins every stored piece in map order. For example, sn "1"→"你好" and then sn "2"→"世界"
		// give "你好世界".
		for (String key : (Set<String>) resultMap.keySet()) {
			resultBuffer.append((String) resultMap.get(key));
		}

		// The joined text is kept in the field as well as returned.
		recognizedText = resultBuffer.toString();
		
		return recognizedText;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player is freed first, then the recognizer is cancelled and destroyed.
		releasePlayer();
		recognizer.cancel();
		recognizer.destroy();
	}
	
	/**
	 * Views inside the question header are found through headerView; the input bar's views are
	 * found on the activity itself.
	 */
	private void initViews() {

		listView = (XListView) findViewById(R.id.content_list);

		listView.setPullLoadEnable(false);
		listView.setHeaderDividersEnabled(false);
		listView.setFooterDividersEnabled(false);
		
		adapter = new AskReplyListAdapter(this,this,items);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new AnswerRefreshListener(this));
		listView.setDividerHeight(0);
		headerView = getLayoutInflater().inflate(R.layout.aq_05_answer_details_header,null);
		headerPicView = (ImageView) headerView.findViewById(R.id.header_picture);
		headerVoiceView = (ImageView) headerView.findViewById(R.id.header_voice);
		titleText = (TextView) headerView.findViewById(R.id.header_title);
		timeText = (TextView) headerView.findViewById(R.id.header_time);
		scoreText = (TextView) headerView.findViewById(R.id.header_score);
		emptyText = (TextView) headerView.findViewById(R.id.empty_text);
		detailText = (TextView) headerView.findViewById(R.id.header_detail);
		scoreLayout = (LinearLayout) headerView.findViewById(R.id.score_layout);
		timeLayout = (LinearLayout) headerView.findViewById(R.id.time_layout);
		answerContainer = (LinearLayout) headerView.findViewById(R.id.answer_container);
		extraLayout = (LinearLayout) headerView.findViewById(R.id.header_extra);
		headerView.findViewById(R.id.header_spliter).setVisibility(View.GONE);
		questionLayout = (LinearLayout) findViewById(R.id.question_layout);
		answerLayout = (LinearLayout) findViewById(R.id.answer_layout);
		micImage = (ImageView) findViewById(R.id.mic_image);
		sendImage = (ImageView) findViewById(R.id.send_image);
		recordTip = (TextView) findViewById(R.id.record_tip);
		inputEdit = (EditText) findViewById(R.id.input_edit);
		inputMethodManager = (InputMethodManager) inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		voiceButton = (ImageView) findViewById(R.id.voice_check);
	
		
		// The header is added as not selectable, and it takes list position 0.
		listView.addHeaderView(headerView, null, false);

		
		headerVoiceView.setImageResource(R.drawable.audio_icon_normal_n);
		
		detailText.setOnClickListener(new DetailToggleListener(this));
		
		inputEdit.setOnTouchListener(new InputTouchListener(this));
		
		findViewById(R.id.send_button).setOnClickListener(new SendClickListener(this));
		
		voiceButton.setOnClickListener(new ToggleInputListener(this));
		
		findViewById(R.id.pic_icon).setOnClickListener(new PictureClickListener(this));
		
		findViewById(R.id.record_button).setOnTouchListener(new CorePointShareListener(this));
	}

	
	/**
	 * Unlike releasePlayer, this keeps the player, so playVoice can reuse it. It stops only when
	 * something is playing.
	 */
	final void stopPlayback(){
		stopAnimation();
		if(mediaPlayer != null){
			if(mediaPlayer.isPlaying())
				mediaPlayer.stop();
		}
	}
	
	/**
	 * Any old player is reset and released before a new one replaces it, and the new one reports
	 * completion to this activity.
	 */
	private void resetMediaPlayer(){
		if(mediaPlayer != null){
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(this);
	}
	
	/**
	 * The view's background must be an AnimationDrawable. It is remembered so stopAnimation stops
	 * the one started last.
	 */
	public void startAnimation(ImageView imageview)
	{
		animationDrawable = (AnimationDrawable) imageview.getBackground();
		animationDrawable.start();
	}
	
	public void stopAnimation() {
		if(animationDrawable != null && animationDrawable.isRunning())
			animationDrawable.stop();
	}
	
	void playVoice(String source,ImageView iView){
		startAnimation(iView);
		try {
			// Stop and reset return the player to the idle state, the only state in which
			// MediaPlayer accepts setDataSource. prepare is synchronous.
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.setDataSource(source);
			mediaPlayer.prepare();
			mediaPlayer.start();
			mediaPlayer.setLooping(false);
		} catch (IOException e) {
			// A source that cannot be loaded goes through the same path as a finished clip, so the
			// animation and the row's look are restored.
			onCompletion(mediaPlayer);
			e.printStackTrace();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stopAnimation();
		// Redrawing the list returns its voice rows to their idle look.
		if(adapter != null)
			adapter.notifyDataSetChanged();
		if(playingImage != null && playingLayout != null){
			playingImage.setImageResource(R.drawable.play_bg1);
			playingLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.chat_item_bg));
		}
		// answer must already be set here. Rows are rebuilt only when there are replies.
		if (answer.getReplyList().size()>0) {
			refreshAnswers(answerContainer);
		}
	}
	void refreshAnswers(View v){
		// Rebuilds from scratch each time: clears the container, then adds each reply in order.
		answerContainer.removeAllViews();
		for(int i = 0; i < answer.getReplyList().size();i++){
			// A reply with a voice item becomes a label row plus a playable row. Otherwise, a text
			// item becomes one row with "补充问题：" before its content.
			if(((ListItem) answer.getReplyList().get(i)).getVoiceItem() != null){
				addAnswerItem((AnswerAudioItem) ((ListItem) answer.getReplyList().get(i)).getVoiceItem(), i);
			} else {
				if(((ListItem) answer.getReplyList().get(i)).getTextItem() != null){
					View view = LayoutInflater.from(activity).inflate(R.layout.item_socia_toplic, null);
					TextView nameView = (TextView) view.findViewById(R.id.huida_id);
					nameView.setText("补充问题："+((AnswerAudioItem) ((ListItem) answer.getReplyList().get(i)).getTextItem()).getContent().toString());
					// Only the first row hides its divider. For example, replies [voice, text]
					// show the voice row without a divider and the text row with one.
					if(i>0){
						view.findViewById(R.id.answer_spliter).setVisibility(View.VISIBLE);
					}else{
						view.findViewById(R.id.answer_spliter).setVisibility(View.GONE);
					}
					answerContainer.addView(view);
				}
			}
			// Any images of a reply are added as a strip after that reply's row.
			if(((ListItem) answer.getReplyList().get(i)).getImageList() != null)
				new ImageStrip().showImages(activity, (ArrayList) ((ListItem) answer.getReplyList().get(i)).getImageList(), answerContainer, false);
		}
	}
	
	
	private void addAnswerItem(AnswerAudioItem item,int index){
		// The itemLayout, itemImage, contentText and nameText fields are overwritten on each call,
		// so they end up pointing at the last item added.
		View answerItemView = LayoutInflater.from(activity).inflate(R.layout.aq_04_answer_item, null);
		itemLayout = (RelativeLayout) answerItemView.findViewById(R.id.voice_layout);
		itemImage = (ImageView) answerItemView.findViewById(R.id.voice_image);
		contentText = (TextView) answerItemView.findViewById(R.id.content_text);
		nameText = (TextView) answerItemView.findViewById(R.id.nick_name);
		nameText.setText(item.getContent());
		// The length is shown in grey followed by a double quote; for example, 12 seconds shows as
		// 12".
		Spanned seconds = Html.fromHtml("<font color=#a0a0a0>"+item.getSeconds()+"\"</font>");
		contentText.setText(seconds);
		// The click listener gets both the row and its audio item, so it can play that clip and
		// restyle that row.
		itemLayout.setOnClickListener(new CorePointBackListener2(this, answerItemView, item));
		
		
		View view = LayoutInflater.from(activity).inflate(R.layout.item_socia_toplic, null);
		TextView nameView = (TextView) view.findViewById(R.id.huida_id);
		if(index>0){
			view.findViewById(R.id.answer_spliter).setVisibility(View.VISIBLE);
		}else{
			view.findViewById(R.id.answer_spliter).setVisibility(View.GONE);
		}
		nameView.setText("补充问题：");
		// The label row goes in before the voice row.
		answerContainer.addView(view);
		answerContainer.addView(answerItemView);
		// Adding any item shows the container and hides the empty-state text.
		answerContainer.setVisibility(View.VISIBLE);
		emptyText.setVisibility(View.GONE);
	}
}
