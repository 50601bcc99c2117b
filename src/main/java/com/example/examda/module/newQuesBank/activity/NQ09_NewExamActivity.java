/*
 * Runs one answering session over questions that arrive in pages. initData picks a loader state
 * from the starting Intent, each page passes through appendQuestions into questions, and
 * QuestionPagerAdapter2 shows them. Option, box and text listeners all end in saveAnswer, which
 * updates the question, answerMap and the filled count and then uploads the answer. The clock is
 * either a Timer countdown feeding CountdownHandler or an elapsed-time runnable on uiHandler.
 * submitAnswers stops it, sets examStatus, and either opens the result screen or saves through
 * loader state 3, and the static H is repointed whenever another screen opens or returns.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.constant.QuesFilter;
import com.example.examda.module.newQuesBank.constant.QuesType;
import com.example.examda.module.newQuesBank.constant.QuesTypeNames;
import com.example.examda.module.newQuesBank.downcache.DownloadDbHelper;
import com.example.examda.module.newQuesBank.model.ExamLog;
import com.example.examda.module.newQuesBank.model.ExamOrder;
import com.example.examda.module.newQuesBank.model.PaperDetail;
import com.example.examda.module.newQuesBank.model.PaperInfo;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.newQuesBank.model.ReturnInfo;
import com.example.examda.module.newQuesBank.utils.ConnectionUtils;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.common.task.NetworkRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 模拟考试/真题答题界面: loads a paper's questions page by page (the loader state picks the
 * request, see NewExamLoadHandler), counts the exam time down, saves each answer and submits
 * the paper.
 */
public class NQ09_NewExamActivity extends NQ_BaseActivity {
	/** The questions of the last exam, read by the answer sheet and the result screens. */
	public static List<Question> H = new ArrayList<Question>();
	/**
	 * Starts as the same object as H. Only appendQuestions and openResultPage reassign it, both
	 * times to questions, while H is also pointed at a copy or at sheetQuestions.
	 */
	public static List<Question> questionList = H;
	/** The list the answer sheet shows, filled when it is opened. */
	static List<Question> sheetQuestions = new ArrayList<Question>();

	// loading
	NewExamLoadHandler loadHandler = new NewExamLoadHandler(this);
	/**
	 * These three fields name the same NewExamLoadHandler as loadHandler, so every load state
	 * reports to one object. submitAnswers passes requestCallback for state 3.
	 */
	NewExamLoadHandler retryAction = loadHandler;
	NewExamLoadHandler requestCallback = loadHandler;
	NewExamLoadHandler pendingTaskListener = loadHandler;
	/**
	 * A NetworkRequest separate from loader that carries answer uploads and audio source
	 * preparation, each started with load(1, ...).
	 */
	NetworkRequest answerLoader = new NetworkRequest();
	/**
	 * The state passed to loader.load for every page of questions. initData picks it and nothing
	 * changes it afterwards, while hand-in uses state 3 directly.
	 */
	int loadState = 1;
	int loadCount;
	int loadType = 200; // the page size: a paper comes whole on its first page, so the answered count (refreshStatLabels) holds all its answers from there on
	int loadThreshold = 1;
	int extractMode;
	int chapterIndex;
	int chapterType;
	int deNum;
	boolean forceReload;
	boolean isReview;
	boolean isVipMode;
	boolean isBattleHistory;
	boolean hasNetworkError;
	LoadingDialog pendingDialog;
	LoadingDialog answerSubmitDialog;
	LoadingDialog favoriteDialog;
	/**
	 * Posted on uiHandler one second after startCountdown when there is no countdown to run;
	 * stopTimers removes it again.
	 */
	Runnable loadRunnable = new ElapsedTimeTicker(this);

	// the exam
	ExamLog examLog;
	String examRecordId;
	/**
	 * Holds the typeId extra, which a battle replaces with its classId. A VIP mock exam without a
	 * logId copies it into examRecordId.
	 */
	String pagerKey;
	String logId;
	String paperId;
	String subjectId;
	String battleId;
	String battleUserId;
	String currentQuestionId = "";
	String audioUrl;
	String audioPath;
	/**
	 * Set only by setExamStatus from the two codes its caller passes. goToNextQuestion opens the
	 * result for 1 or -5 and exits the screen otherwise.
	 */
	int examStatus;
	int examSource;
	int recordType;
	int questionType;
	int totalCount;
	int questionTotal;
	int savedTotal;
	int totalScore;
	long startTime;
	long usedTime;
	List scoreRecords;
	List<Question> questions = new ArrayList<Question>();
	List<Question> filteredQuestions = new ArrayList<Question>();
	List<Question> secondaryQuestions = new ArrayList<Question>();
	List<Question> originalQuestions = new ArrayList<Question>();
	/**
	 * Starts as the very same list as questions, so the page count in initPager follows questions.
	 */
	List<Question> currentQuestions = questions;
	boolean useFilteredList;
	boolean useSecondaryList;
	List<String> markedIds = new ArrayList<String>();
	List<String> favoriteIds = new ArrayList<String>();
	/**
	 * Maps each question id to its latest saved answer. saveAnswer overwrites an earlier answer,
	 * and fetchLogDetailList clears the map on reload.
	 */
	Map<String, String> answerMap = new HashMap<String, String>();
	/**
	 * Maps each question id to the option letters currently ticked, in tick order.
	 * onMultiChoiceChanged sorts a copy before joining them.
	 */
	Map<String, List<String>> multiChoiceAnswers = new HashMap<String, List<String>>();
	Map<String, String> viewedQuestions = new HashMap<String, String>();
	Map<String, String> pendingAnswers;
	/**
	 * Counts filled answers for the stat label. For battle and VIP results it also compares each
	 * given answer with the key.
	 */
	QuesFilter answerCounter = QuesFilter.newInstance();

	// paging
	QuestionPagerAdapter2 questionAdapter;
	int questionIndex;
	int pageIndex;
	int currentPageIndex;
	int pendingPageIndex;

	// answering
	boolean isLocked;
	boolean answersLocked;
	boolean isReviewMode;
	boolean isFilterOn;
	boolean isInitialized;
	boolean autoAdvance;
	boolean autoPlay;
	int firstOptionIndex;
	int secondOptionIndex;
	/**
	 * Receives message 1 half a second after a single-choice pick.
	 */
	Handler answerHandler = new ProgressTickHandler(this);

	// time
	Timer timer;
	/**
	 * Each message with what 1 takes one second off the countdown. Because the handler is bound to
	 * the main looper, the fields and views change on the UI thread.
	 */
	Handler resultHandler = new CountdownHandler();
	Handler uiHandler = new Handler(Looper.getMainLooper());
	Handler mainHandler = new MainHandler(this);
	/**
	 * Milliseconds left on the clock. It is 0 when the Intent has no examTime, and then
	 * startCountdown counts elapsed time instead.
	 */
	long remainingMillis;
	long remainingMinutes;
	long elapsedMillis;
	boolean canAdvance;
	boolean isFinished;

	// look
	ExamSettings appState = new ExamSettings();
	/**
	 * Holds 0, 1 or 2 from ExamSettings. onCreate applies NightMode, DayMode or AppTheme_Blue from
	 * it, and it indexes the theme buttons in the settings popup.
	 */
	int themeMode;
	int themeId;
	/**
	 * modeCode, groupCode and itemCode all receive the same text size level from applyFontSize.
	 */
	int modeCode;
	int groupCode;
	int itemCode;
	TypedValue checkedBackground = new TypedValue();
	TypedValue checkedTextColor = new TypedValue();
	TypedValue normalBackground = new TypedValue();
	TypedValue normalTextColor = new TypedValue();
	TypedValue rightSelected = new TypedValue();
	TypedValue rightUnselected = new TypedValue();
	TypedValue wrongSelected = new TypedValue();
	TypedValue wrongUnselected = new TypedValue();
	float scrollOffset;

	// views
	Button favButton;
	View answerPanel;
	TextView htmlTextView;
	TextView timeText;
	TextView pageText;
	TextView statText;

	// audio
	MediaPlayer musicPlayer;
	Handler audioHandler = new PlaybackHandler2(this);
	SeekBar audioSeekBar;
	ImageView playButton;
	ImageView audioButton;
	boolean audioLoaded;
	boolean audioPrepared;
	int audioDuration;
	int playPosition;
	PhoneStateListener callListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme must be set before setContentView so the inflated views take its attributes.
		// readTheme then resolves colours from this theme.
		themeMode = appState.getInt(activity);
		setTheme(themeMode == 2 ? R.style.AppTheme_Blue : (themeMode == 1 ? R.style.DayMode : R.style.NightMode));
		setContentView(R.layout.nq09_newexam);
		readTheme();
		initData();
		initViews();
		loadCount = 0;
		// Requests only the first page; later pages come through requestQuestions with the same
		// state.
		loader.load(loadState, loadHandler);
	}

	private void readTheme() {
		// Only the two colour values are resolved from the theme. The drawable values below simply
		// carry resource ids set here, including the chosen and unchosen judgement marks.
		getTheme().resolveAttribute(android.R.attr.colorPrimary, checkedTextColor, true);
		getTheme().resolveAttribute(android.R.attr.textColorPrimary, normalTextColor, true);
		checkedBackground.resourceId = R.drawable.ic_radio_checked;
		normalBackground.resourceId = 0;
		rightSelected.resourceId = R.drawable.right_icon;
		rightUnselected.resourceId = R.drawable.nq_card_right_style;
		wrongSelected.resourceId = R.drawable.wrong_icon;
		wrongUnselected.resourceId = R.drawable.nq_card_wrong_style;
	}

	// 初始数据: the starters' extras pick the loader state
	private void initData() {
		Intent intent = getIntent();
		// examFlag takes priority over examType, and with neither the session is a mock exam.
		// questionType keeps the same code.
		examType = intent.getIntExtra("examFlag", intent.getIntExtra("examType", ExamType.MOCKEXAMTYPE.code));
		questionType = examType;
		paperId = intent.getStringExtra("paperId");
		if (paperId == null) {
			// Without a paperId extra, typeId is used as the paper id.
			paperId = intent.getStringExtra("typeId");
		}
		pagerKey = intent.getStringExtra("typeId");
		examRecordId = intent.getStringExtra("logId");
		logId = examRecordId;
		// Stays an empty string rather than null when no chapterId is given.
		chapterId = intent.getStringExtra("chapterId") != null ? intent.getStringExtra("chapterId") : "";
		// Either extra marks a downloaded paper, but only isloc also picks loader state 2 below.
		isDownload = intent.getBooleanExtra("isDownload", false) || intent.getBooleanExtra("isloc", false);
		isReviewMode = intent.getBooleanExtra("isDisplayAnalyze", false);
		// Analysis mode locks both answer flags from the start. fetchLogDetailList and
		// onActivityResult later set all these flags together again.
		answersLocked = isReviewMode;
		isLocked = isReviewMode;
		isBattleHistory = intent.getBooleanExtra("isBattleHistory", false);
		// a redo (VA04, VA05's 做题: vipRedo) starts empty; the analysis (isDisplayAnalyze) keeps the answers
		forceReload = intent.getBooleanExtra("restartDo", false) || intent.getBooleanExtra("isRedo", false) || intent.getBooleanExtra("vipRedo", false) && !isReviewMode;
		isReview = forceReload; // a paper's page (NewExamLoadHandler) is asked with it as isRedo and read without the user's answers
		deNum = intent.getIntExtra("deNum", 0);
		// the title shows the paper's name: NQ08 hands its paperDetail, not a paperName
		PaperDetail detail = (PaperDetail) intent.getSerializableExtra("paperDetail");
		// When the detail or its paper list is missing or empty, paperName keeps its earlier
		// value.
		paperName = detail != null && detail.getPapers() != null && !detail.getPapers().isEmpty() ? ((PaperInfo) detail.getPapers().get(0)).getPaperName() : paperName;
		// Any of these six codes turns on VIP mode, which picks loader state 7, 6 or 8 below and
		// VA07 as the result screen.
		isVipMode = examType == ExamType.VIPQUES.code || examType == ExamType.VIPERRORQUES.code
				|| examType == ExamType.VIPFAVQUES.code || examType == ExamType.VIPSPOTQUES.code
				|| examType == ExamType.VIPHISTORYQUES.code || examType == ExamType.VIPZHENTI.code;
		// examTime is in whole minutes: 90 gives 5,400,000 ms left and remainingMinutes of 90. The
		// long literal makes the product long, so large minute counts do not overflow int.
		remainingMillis = intent.getIntExtra("examTime", 0) * 60000L;
		remainingMinutes = remainingMillis / 60000L;
		startTime = System.currentTimeMillis();
		autoAdvance = appState.getBoolean(activity);
		// The session counts as offline only when neither Wi-Fi nor mobile reports a connection.
		// setExamStatus checks again at hand-in.
		isOffline = !ConnectionUtils.isWifiConnected(activity) && !ConnectionUtils.isMobileConnected(activity);
		// 1 paper online, 2 paper downloaded, 6 chapter, 7 past paper, 8 VIP history, 9 battle, 10 exercise
		if (examType == ExamType.BATTLEWININTEGRAL.code) {
			// the battle list starts it with the class of the challenge (challenge/set's classId)
			pagerKey = intent.getStringExtra("classId");
			// The battle is tested first, so its code never reaches the VIP or paper branches.
			// isBattleHistory picks state 8 instead of 9.
			loadState = isBattleHistory ? 8 : 9;
			paperName = getString(R.string.NQ37_title); // titled 积分挑战, not 解析
		} else if (examType == ExamType.CHAPTEREXAMTYPE.code) {
			loadState = 6;
		} else if (isVipMode && intent.getStringExtra("paperId") != null) {
			loadState = 7; // a VIP paper: its row (VA05's redo and analysis, spot 103 or diamond 105) hands the paperId
			paperName = getString(examType == ExamType.VIPZHENTI.code ? R.string.qdb_speed : R.string.basicmodule_vip_spot); // titled by its tab of VA05, 钻石点 or VIP押题, not 解析
		} else if (isVipMode && examRecordId == null) {
			// a VIP mock exam (VA04's subject, VA06's exam point): drawn from the typeId they hand, as a chapter's
			examRecordId = pagerKey;
			loadState = 6;
			paperName = getString(R.string.va04_exam); // titled VIP模拟考试, not 解析
		} else if (isVipMode) {
			// A VIP session that already has a logId loads through state 8, the same state as
			// battle history.
			loadState = 8;
		} else if (examType == ExamType.EXERCISEHISTORY.code) {
			loadState = 10;
		} else if (intent.getBooleanExtra("isloc", false)) {
			// isloc with no earlier match reads the downloaded paper through state 2, which
			// submitAnswers also checks before saving the answers locally.
			loadState = 2;
		} else if (isSpecialPaper() && examRecordId != null) {
			// A special paper loads through state 7 only when it has a logId; without one it falls
			// through to state 1.
			loadState = 7;
		} else {
			// Everything else, including an ordinary mock exam, loads an online paper through
			// state 1.
			loadState = 1;
		}
	}

	private void initViews() {
		TextView title = (TextView) findViewById(R.id.titlebar_title);
		if (title != null) {
			// An empty or missing paper name falls back to the analysis title.
			title.setText(paperName != null && paperName.length() > 0 ? paperName : getString(R.string.exam_analysis));
		}
		timeText = (TextView) findViewById(R.id.tv_exam_time);
		pageText = (TextView) findViewById(R.id.tv_exam_page);
		statText = (TextView) findViewById(R.id.tv_exam_stat);
		htmlTextView = (TextView) findViewById(R.id.tv_exam_material);
		answerPanel = findViewById(R.id.exam_answer_panel);
		favButton = (Button) findViewById(R.id.btn_exam_fav);
		actionButton = (Button) findViewById(R.id.btn_retry);
		// The button reads retry in analysis mode and finish otherwise, and fetchLogDetailList
		// sets the same text after a reload.
		actionButton.setText(getString(isReviewMode ? R.string.retry : R.string.finish));
		View.OnClickListener toolbar = new ExamToolbarClickListener(this);
		int[] ids = {R.id.btn_exam_card, R.id.btn_previous, R.id.btn_next, R.id.btn_setting, R.id.btn_finish, R.id.btn_retry};
		// One listener serves all six toolbar buttons, so every one of these ids must exist in the
		// layout.
		for (int id : ids) {
			findViewById(id).setOnClickListener(toolbar);
		}
		findViewById(R.id.titlebr_back).setOnClickListener(new SubmitClickListener(this));
		findViewById(R.id.btn_exam_more).setOnClickListener(new ActionClickListener2(this));
		findViewById(R.id.resize_handle).setOnTouchListener(new PanelResizeTouchListener(this));
		// 音频
		playButton = (ImageView) findViewById(R.id.play_btn);
		// audioButton and playButton refer to the same view.
		audioButton = playButton;
		playButton.setOnClickListener(new AudioPlayClickListener(this));
		audioSeekBar = (SeekBar) findViewById(R.id.progress);
		audioSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener2(this));
		// The player is created once here and released in onDestroy. pauseAudio and resumeAudio
		// act on it only after audioPrepared is set.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new AudioCompletionListener2(this));
		mediaPlayer.setOnErrorListener(new AudioErrorListener2(this));
		callListener = new CallStateListener(this);
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			// Call state changes go to CallStateListener until onDestroy unregisters it with
			// LISTEN_NONE.
			tm.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
		inputMethodManager = (android.view.inputmethod.InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		viewPager = (ViewPager) findViewById(R.id.ques_content_body);
		// initPager needs viewPager, so it runs last.
		initPager();
	}

	final void initPager() {
		// Each call builds a fresh adapter, so a reload or a battle redo starts from new pages.
		// pagerController is the same object.
		questionAdapter = new QuestionPagerAdapter2(this, viewPager);
		pagerController = questionAdapter;
		// At first load questions is still empty, so the pager starts with no pages until
		// appendQuestions raises the count.
		questionAdapter.setPageCount(currentQuestions.size());
		isInitialized = true;
	}

	final boolean isPaperMode() {
		return examType == ExamType.MOCKEXAMTYPE.code || examType == ExamType.SPECIALEXAMTYPE.code
				|| examType == ExamType.EXAMHISTORY.code;
	}

	final boolean isSpecialPaper() {
		return examType == ExamType.SPECIALEXAMTYPE.code;
	}

	/** The next page of questions, through the state that loaded the first. */
	final void requestQuestions() {
		loader.load(loadState, loadHandler);
	}

	/** Adds the questions of the page just loaded and shows them. */
	final void appendQuestions() {
		hideProgress();
		List list = examLog != null ? examLog.getQuestions() : null;
		if (list != null) {
			for (Object o : list) {
				Question q = (Question) o;
				questions.add(q);
				// The contains check keeps each favourite id in favoriteIds only once.
				if (q.isFavorite() && !favoriteIds.contains(q.getExamId())) {
					favoriteIds.add(q.getExamId());
				}
			}
		}
		// totalCount only grows. A larger total already set is kept, for example 50 with 20 loaded
		// stays 50, while 0 with 20 loaded becomes 20.
		if (totalCount < questions.size()) {
			totalCount = questions.size();
		}
		questionCount = totalCount;
		savedTotal = totalCount;
		// Both static lists now point at the live list, so other screens see later pages too.
		H = questions;
		questionList = questions;
		questionAdapter.setPageCount(questions.size());
		updatePaginationSummary(rootLayout);
		refreshStatLabels(rootLayout);
	}

	/** Draws one question on its page: type, number, stem, the options of its type and the analysis. */
	final void displayQuestion(View pageView, Question question, int position) {
		findViewById(R.id.bar_layout1).setVisibility(View.GONE); // no audio bar unless loadPaperData finds this question's audio
		pauseAudio();
		LinearLayout page = (LinearLayout) pageView;
		// Both the scroll view and the body inside it carry the "question" tag. The search meets
		// the scroll view first, so removing it takes the whole previous question off a recycled
		// page.
		View old = page.findViewWithTag("question");
		if (old != null) {
			page.removeView(old);
		}
		LinearLayout body = new LinearLayout(this);
		body.setOrientation(LinearLayout.VERTICAL);
		body.setTag("question");
		String id = question.getExamId();
		int type = question.getExamType();
		TextView head = new TextView(this);
		// For example, the third of 40 questions shows its type name followed by "  3/40".
		head.setText(QuesTypeNames.getTypeName(activity, type) + "  " + (position + 1) + "/" + totalCount);
		body.addView(head);
		ReturnInfo info = question.getQuestionBody();
		// The returned question text in the body takes priority over the plain stem, and a null
		// stem shows as empty.
		String stem = info != null && info.getReturnQuestion() != null ? info.getReturnQuestion() : question.getStem();
		TextView stemView = new TextView(this);
		stemView.setText(Html.fromHtml(stem != null ? stem : ""));
		body.addView(stemView);
		// A null answer becomes empty so the equals and contains checks below never meet null.
		String userAnswer = question.getUserAnswer() != null ? question.getUserAnswer() : "";
		List options = question.getOptions();
		if (type == QuesType.JUDGEMENTQUES.code) {
			View judge = View.inflate(this, R.layout.nq04_exercisemode_judgeitem, null); // NQ04's rows: each mark beside its word
			ImageView right = (ImageView) judge.findViewById(R.id.radio_button_true);
			ImageView wrong = (ImageView) judge.findViewById(R.id.radio_button_false);
			// A judgement answer is "1" for right and "0" for wrong. Each mark shows its selected
			// image only when the saved answer matches it.
			right.setImageResource("1".equals(userAnswer) ? rightSelected.resourceId : rightUnselected.resourceId);
			wrong.setImageResource("0".equals(userAnswer) ? wrongSelected.resourceId : wrongUnselected.resourceId);
			judge.findViewById(R.id.chaek_true_lin).setOnClickListener(new JudgeRightClickListener(this, id, right, String.valueOf(position)));
			judge.findViewById(R.id.chaek_false_lin).setOnClickListener(new JudgeWrongClickListener(this, id, wrong, String.valueOf(position)));
			body.addView(judge);
		} else if (type == QuesType.FILLBLANK.code || type == QuesType.SIMPLEREPLY.code || type == QuesType.TREATISEQUES.code) {
			// Text answers show the saved text, and a tap hands the question id and position to
			// OptionClickListener.
			TextView input = new TextView(this);
			input.setText(userAnswer);
			input.setOnClickListener(new OptionClickListener(this, id, position));
			body.addView(input);
		} else if (options != null) {
			// Multiple choice and indefinite choice use check boxes; every other type with options
			// uses buttons.
			boolean multi = type == QuesType.MULTIPLECHOICE.code || type == QuesType.NONEORIENTCHOICE.code;
			for (Object o : options) {
				ExamOrder option = (ExamOrder) o;
				String letter = option.getOrderId();
				if (multi) {
					CheckBox box = new CheckBox(this);
					box.setText(letter);
					box.setTag(id);
					// This is a contains test, so A is checked for a saved answer of "A,C".
					box.setChecked(userAnswer.contains(letter));
					box.setOnClickListener(new OptionCheckListener(this, id, letter));
					body.addView(box);
					TextView text = new TextView(this);
					text.setText(Html.fromHtml(option.getContent()));
					body.addView(text);
				} else {
					Button button = new Button(this);
					button.setText(letter);
					button.setTag(id);
					// A button is selected only when the whole saved answer equals its letter.
					button.setSelected(userAnswer.equals(letter));
					button.setBackgroundResource(R.drawable.nq09_option_sel); // the chosen option shows
					// The body is passed along so that a pick can reselect among the body's
					// buttons, as onSingleChoiceSelected does.
					button.setOnClickListener(new OptionButtonClickListener(this, id, question.getAnswer(), body));
					TextView text = new TextView(this);
					text.setText(Html.fromHtml(option.getContent()));
					body.addView(button);
					body.addView(text);
				}
			}
		}
		// The answer key, the analysis and the correction entry appear only in review mode.
		if (isReviewMode) {
			TextView analysis = new TextView(this);
			analysis.setText(Html.fromHtml(getString(R.string.exam_analysis) + ": " + (type == QuesType.JUDGEMENTQUES.code // a 判断题's 0 / 1 by its word, as NQ04 shows it
					? getString("0".equals(question.getAnswer()) ? R.string.answer_false : R.string.answer_true) : question.getAnswer()) + "<br/>"
					+ (question.getAnalysis() != null ? question.getAnalysis() : "")));
			analysis.setOnClickListener(new OpenEvaluationClickListener(this, id));
			body.addView(analysis);
			TextView correct = new TextView(this);
			correct.setText(R.string.correction_title);
			correct.setOnClickListener(new OpenCorrectClickListener(this, id));
			body.addView(correct);
		}
		android.widget.ScrollView scroll = new android.widget.ScrollView(this); // the analysis below the options scrolls into view
		scroll.setTag("question");
		scroll.addView(body);
		page.addView(scroll);
	}

	/** The video analysis of a question, as a button that plays it. */
	final void addQuestionImages(String examId, RelativeLayout layout) {
		// The layout is cleared first, so a recycled layout never keeps another question's button.
		layout.removeAllViews();
		Question q = findQuestion(examId);
		// The video button appears only in review mode, for a question already loaded, and only
		// when its link is not empty.
		if (q != null && isReviewMode && q.getVideoAnalysis() != null && q.getVideoAnalysis().length() > 0) {
			ImageView video = new ImageView(this);
			video.setImageResource(R.drawable.audio_play_btn);
			video.setOnClickListener(new OpenVideoListener(this, q.getVideoAnalysis()));
			layout.addView(video);
		}
	}

	/**
	 * Searches the loaded questions one by one by exam id. It returns null when the question's
	 * page is not loaded yet or the id is null.
	 */
	private Question findQuestion(String examId) {
		for (Question q : questions) {
			if (q.getExamId() != null && q.getExamId().equals(examId)) {
				return q;
			}
		}
		return null;
	}

	/** Shows a question's material (and its audio) above the questions. */
	final void loadPaperData(String material, String questionId) {
		htmlTextView.setVisibility(View.VISIBLE);
		// The material and a handler bound to this screen go to a separate thread, which is
		// started here.
		new HtmlRenderThread2(this, material, new HtmlMessageHandler2(this)).start();
		int start = material.indexOf(".mp3");
		if (start > 0) {
			int from = material.lastIndexOf('"', start);
			// The audio link is the quoted text that ends in .mp3. In src="a/b.mp3", indexOf finds
			// .mp3, lastIndexOf finds the quote before it, and the substring runs from just after
			// that quote to the end of .mp3, giving a/b.mp3. If there is no quote before it, from
			// is -1 and the link starts at the beginning of the material.
			audioUrl = material.substring(from + 1, start + 4);
			audioPath = DownloadDbHelper.getInstance(this).queryByExamId(questionId).getLocalPath(); // the file NQ07's download wrote (its record's local path), else the link
			if (audioPath == null) audioPath = audioUrl;
			findViewById(R.id.bar_layout1).setVisibility(View.VISIBLE);
		}
	}

	final void recordProgress(int position) {
		// Both indexes follow the pager position, and pageIndex is what resetExam writes back into
		// the Intent.
		questionIndex = position;
		pageIndex = position;
		updatePaginationSummary(rootLayout);
	}

	final void saveProgressSharedPreference(int position) {
		// Keyed by paper id in "exam_progress"; a null paperId becomes the key "null".
		getSharedPreferences("exam_progress", MODE_PRIVATE).edit().putInt("" + paperId, position).commit();
	}

	/** Keeps the user's answer on its question and sends it. */
	final void saveAnswer(String questionId, String answer, int type) {
		Question q = findQuestion(questionId);
		if (q != null) {
			// The answer is stored on the question first, so the filled count below already
			// includes it.
			q.setUserAnswer(answer);
		}
		// Answers to questions whose page is not loaded are still recorded in answerMap and
		// uploaded.
		answerMap.put(questionId, answer);
		refreshStatLabels(rootLayout);
		uploadAnswer(answer, questionId);
	}

	final void uploadAnswer(String answer, String questionId) {
		// Each upload runs on answerLoader with the question id and an "id_answer" text, for
		// example q7_A,C for a multiple choice answer.
		answerLoader.load(1, new SaveAnswerCallback(this, questionId, questionId + "_" + answer));
	}

	/** Tells the answer sheet that a question was answered. */
	final void sendBroadcast(String answer, String questionId) {
		Intent intent = new Intent("com.example.examda.EXAM_ANSWER");
		intent.putExtra("examId", questionId);
		intent.putExtra("answer", answer);
		sendBroadcast(intent);
	}

	final void onSingleChoiceSelected(String submitId, String questionId, String letter, String rightAnswer, View itemView) {
		// Saves first, then moves the selected state to the button whose text is the picked
		// letter, so only one option looks chosen.
		saveAnswer(questionId, letter, QuesType.SINGLECHOICE.code);
		if (itemView instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) itemView;
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				if (child instanceof Button) {
					child.setSelected(letter.equals(((Button) child).getText().toString()));
				}
			}
		}
		Message message = Message.obtain(answerHandler, 1);
		answerHandler.sendMessageDelayed(message, 500L);
	}

	final void onCheckBoxToggled(View itemView, CheckBox checkBox, String questionId, String optionKey) {
		List<String> list = multiChoiceAnswers.get(questionId);
		if (list == null) {
			list = new ArrayList<String>();
			multiChoiceAnswers.put(questionId, list);
		}
		// The box flips after this call, so the state before it says whether the key goes or comes.
		if (checkBox.isChecked()) {
			list.remove(optionKey);
		} else if (!list.contains(optionKey)) {
			// The contains check stops a letter from being listed twice if the same tick arrives
			// again.
			list.add(optionKey);
		}
		onMultiChoiceChanged(questionId);
	}

	/** A multiple choice answer is its letters in order, e.g. "A,C,D", as QuesFilter and NQ06 split it. */
	final void onMultiChoiceChanged(String questionId) {
		List<String> chosen = multiChoiceAnswers.get(questionId);
		// Sorts a copy so the stored tick order is left alone. Ticks of C, A and D save "A,C,D",
		// and unticking every box saves an empty string.
		List<String> list = chosen != null ? new ArrayList<String>(chosen) : new ArrayList<String>();
		Collections.sort(list);
		StringBuilder answer = new StringBuilder();
		for (String s : list) {
			answer.append(answer.length() > 0 ? "," : "").append(s);
		}
		saveAnswer(questionId, answer.toString(), QuesType.MULTIPLECHOICE.code);
	}

	final void showInputDialog(TextView target, String questionId, int position) {
		Dialog dialog = new Dialog(this);
		LinearLayout box = new LinearLayout(this);
		box.setOrientation(LinearLayout.VERTICAL);
		EditText input = new EditText(this);
		input.setText(target.getText());
		Button ok = new Button(this);
		ok.setText(R.string.finish);
		// The confirm listener receives the field, the shown TextView, the question, its position
		// and the dialog.
		ok.setOnClickListener(new InputConfirmListener(this, input, target, questionId, position, dialog));
		box.addView(input);
		box.addView(ok);
		dialog.setContentView(box);
		dialog.show();
		// Posted rather than run now, so ShowKeyboardRunnable2 runs on a later pass of the main
		// loop, after show() has returned.
		uiHandler.post(new ShowKeyboardRunnable2(this, input));
	}

	/** After the last question's answer, offers to hand in the paper. */
	final void checkLastPage() {
		// Hand-in is offered only at the last position once every page is loaded. With 40 in total
		// that means index 39 and 40 questions in the list.
		if (questionIndex >= totalCount - 1 && questions.size() >= totalCount) {
			showResultDialog("", getString(R.string.unitsubmit) + getString(R.string.unitanswer),
					getString(R.string.finish), getString(R.string.cancel), 1);
		}
	}

	final void updateFavButton(String questionId, RelativeLayout button) {
		// The button is selected while the id is in favoriteIds, which each loaded page adds its
		// favourites to.
		button.setSelected(favoriteIds.contains(questionId));
	}

	/** The status to save: the first when online, the second (the offline code) when not. */
	final void setExamStatus(int online, int offline) {
		// Connectivity is read again here because it may have changed since initData, and
		// isOffline then also decides which path submitAnswers takes.
		isOffline = !ConnectionUtils.isWifiConnected(activity) && !ConnectionUtils.isMobileConnected(activity);
		examStatus = isOffline ? offline : online;
	}

	/** Ends the exam's clock and sets the status to save. */
	final void relieveExam(int online, int offline) {
		// The timers stop before isFinished is set, and CountdownHandler ignores ticks once the
		// session is finished, so a late tick cannot hand in a second time.
		stopTimers();
		isFinished = true;
		setExamStatus(online, offline);
	}

	/** After the status was saved or could not be: a handed-in paper shows its result, else the screen closes. */
	final void goToNextQuestion() {
		if (examStatus == 1 || examStatus == -5) {
			openResultPage();
		} else {
			exitExam();
		}
	}

	/** Hands in the paper: status 1 saved through loader state 3. */
	final void submitAnswers() {
		// Passes 1 as the online code and -5 as the offline code, and goToNextQuestion treats both
		// as handed in.
		relieveExam(1, -5);
		if (loadState == 2) {
			answerCounter.saveQuesRecord(activity, questions, totalCount, paperId); // a downloaded paper keeps its answers in its copy, as NQ04 and NQ05 do: its analysis reads them there
		}
		// An offline hand-in skips the upload and opens the result straight away. Online, what
		// follows waits on loader state 3 reporting to requestCallback.
		if (isOffline) {
			openResultPage();
		} else {
			loader.load(3, requestCallback);
		}
	}

	final void exitExam() {
		stopTimers();
		finish();
	}

	final void openResultPage() {
		H = new ArrayList<Question>(questions); // NQ06 keeps and clears (onDestroy) a list of its own, not the one this screen reloads into
		questionList = questions;
		isFinished = true;
		if (examType == ExamType.BATTLEWININTEGRAL.code || isVipMode) {
			// the battle's answer card (and VA07) marks each answer given right or wrong
			for (Question q : questions) {
				// Only filled answers are marked, 1 for right and 0 for wrong; blank answers keep
				// whatever mark they had before.
				if (answerCounter.isFilled(activity, q.getUserAnswer())) {
					q.setRightOrWrong(answerCounter.isSameAnswers(activity, q.getAnswer(), q.getUserAnswer()) ? 1 : 0);
				}
			}
		}
		Intent intent = new Intent(activity, examType == ExamType.BATTLEWININTEGRAL.code ? NQ36_BattleResultsActivity.class
				: isVipMode ? com.example.examda.module.newQuesBank.vipdbActivity.VA07_QuesResultActivity.class : NQ06_QuesResultActivity.class);
		// Every extra from the starting Intent is carried over first, and the extras below
		// overwrite the same keys; for example, typeId becomes paperId.
		intent.putExtras(getIntent());
		intent.putExtra("totalCount", totalCount); // NQ06 shows it; VA07 reads this screen's questions in exam mode (below), padded to the total
		intent.putExtra("typeId", paperId);
		intent.putExtra("isDownload", isDownload);
		intent.putExtra("pageSize", totalCount);
		// Total time is time used plus time left: 10 minutes elapsed with 20 minutes left gives
		// 1,800,000 ms.
		intent.putExtra("totalTime", elapsedMillis + remainingMillis);
		intent.putExtra("remainExamTime", remainingMillis);
		intent.putExtra("battleTime", (int) elapsedMillis);
		intent.putExtra("isExamMode", true); // a handed-in exam: NQ06 shows its exam summary, as NQ05 and NQ_BaseActivity open it; VA07 reads it too
		if (examType == ExamType.BATTLEWININTEGRAL.code || isVipMode) {
			// the battle (and the VIP exam) stays under its result, which sends back what to show next or closes it (finishTopActivity)
			appManager.topActivity = activity;
		} else {
			appManager.addActivity(activity); // a paper stays under NQ06 too, which sends back 返回试题 (isRedo) or 查看解析, or closes it (finishAllActivities)
		}
		// The result screen's reply comes back to onActivityResult.
		startActivityForResult(intent, requestCode);
	}

	/** Back: asks whether to keep the paper for later or hand it in. */
	final void handleBackPress() {
		// In analysis mode or after hand-in there is nothing to keep, so back just closes the
		// screen.
		if (isReviewMode || isFinished) {
			finish();
			return;
		}
		ConfirmDialog2.show(activity, R.string.exam_leave_exam_title, getString(R.string.msg_exit_confirm),
				R.string.common_save, R.string.finish, new ActionClickListener(this, 2), new TogglePanelListener(this));
	}

	@Override
	public void onBackPressed() {
		handleBackPress();
	}

	final void showResultDialog(String title, String message, String ok, String cancel, int code) {
		ConfirmDialog2.show(activity, title, message, ok, cancel, new TogglePanelListener(this), new EmptyClickListener3(this));
	}

	/** The answer panel of the material opens and closes. */
	final void showDrawer() {
		answerPanel.setVisibility(answerPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	final void openAnswerSheet(Activity from, boolean normalExam, String paperId, int count, int type, String name,
			int position, String subjectId, String chapterId, long startTime, long usedTime, boolean download,
			int score, boolean autoPlay, boolean redo, List rules, String battleId, String battleUserId,
			int recordType, String recordId, int saveAnswerType, int source) {
		// The sheet reads H, so H is pointed at sheetQuestions before the sheet starts, and
		// onActivityResult points it back at questions.
		H = sheetQuestions;
		Intent intent = new Intent(from, NQ05_AnswerSheetActivity.class);
		intent.putExtra("isExamMode", normalExam);
		intent.putExtra("paperId", paperId);
		intent.putExtra("totalCount", count);
		intent.putExtra("examFlag", type);
		intent.putExtra("position", position);
		intent.putExtra("examLogId", recordId);
		// isOffline carries the download flag passed in, not the current connectivity.
		intent.putExtra("isOffline", download);
		intent.putExtra("isRedo", redo);
		intent.putExtra("saveAnswerType", saveAnswerType);
		intent.putExtra("isDisplayAnalyze", isReviewMode);
		// The sheet is started from the activity passed in, so its result goes back to that
		// activity's onActivityResult.
		from.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int req, int res, Intent data) {
		super.onActivityResult(req, res, data);
		// H goes back to the live list whatever the returning screen was.
		H = questions;
		if (data != null && res == RESULT_OK && examType == ExamType.BATTLEWININTEGRAL.code) {
			// from the battle's result: its wrong questions to do again, else its analysis
			List<Question> wrong = (List<Question>) data.getSerializableExtra("didWrongList");
			// No wrong list means the analysis was chosen, so all four flags turn on; a wrong list
			// turns them all off for a redo.
			isReview = isReviewMode = answersLocked = isLocked = wrong == null;
			if (wrong != null) {
				questions.clear();
				// The battle continues with only its wrong questions, their answers and marks
				// cleared. The total shrinks to match, so 3 wrong out of 10 gives 3.
				questions.addAll(wrong);
				for (Question q : questions) {
					q.setUserAnswer("");
					q.setRightOrWrong(-1);
				}
				multiChoiceAnswers.clear();
				totalCount = questionCount = questions.size();
				// For a battle, startCountdown always runs the elapsed-time ticker.
				startCountdown();
			}
			// A new pager is built in both battle cases, so the pages show the new list and mode.
			initPager();
		}
		if (data != null && res == RESULT_OK && examType != ExamType.BATTLEWININTEGRAL.code && isFinished) {
			// from the VIP result (VA07) or a paper's (NQ06), handed in: the paper again (restartDo, isRedo), else its analysis
			forceReload = data.getBooleanExtra("restartDo", false) || data.getBooleanExtra("isRedo", false);
			// The reload always uses logId taken from the starting Intent.
			fetchLogDetailList(logId, forceReload ? 0 : -1);
		}
		if (data != null && viewPager != null) {
			// Any returned data may move the pager to its position extra; without that extra the
			// page stays where it is.
			viewPager.setCurrentItem(data.getIntExtra("position", viewPager.getCurrentItem()));
		}
	}

	/** Reloads a handed-in paper: 0 to do it again, -1 to read its analysis. */
	final void fetchLogDetailList(String logId, int flag) {
		isReview = forceReload = flag == 0; // a VIP paper (NewExamLoadHandler case 7) is asked with forceReload as its redo flag
		isReviewMode = flag == -1;
		answersLocked = isReviewMode;
		isLocked = isReviewMode;
		// isFinished goes back to false so a redo's countdown ticks are not ignored.
		isFinished = false;
		actionButton.setText(getString(isReviewMode ? R.string.retry : R.string.finish));
		if (flag == 0) { // a redo's clock starts afresh from the paper's time, as initData sets it
			remainingMillis = getIntent().getIntExtra("examTime", 0) * 60000L;
			elapsedMillis = 0;
		}
		// The lists are emptied before initPager, so the new adapter starts with no pages and
		// loading refills it from the first page.
		questions.clear();
		answerMap.clear(); // the answers given before the reload are no longer chosen
		multiChoiceAnswers.clear();
		loadCount = 0;
		initPager();
		loader.load(loadState, loadHandler);
	}

	final void refreshStatLabels(View root) {
		if (statText != null) {
			int answered = answerCounter.countFilled(activity, questions);
			// For example, 12 filled answers out of 40 show as 12/40.
			statText.setText(answered + "/" + totalCount);
		}
	}

	final void updatePaginationSummary(View root) {
		if (pageText != null) {
			// Shown counting from one, so index 0 of 40 reads 1/40.
			pageText.setText((questionIndex + 1) + "/" + totalCount);
		}
	}

	final void updateElapsedTime(View root) {
		if (timeText != null) {
			// A battle, or a paper whose time has run out or was never set, shows time spent; any
			// other session shows time left.
			long shown = examType == ExamType.BATTLEWININTEGRAL.code || remainingMillis <= 0 ? elapsedMillis : remainingMillis;
			// 125,000 ms shows 02:05, with the minutes from 125000/60000 and the seconds from 125
			// % 60. Minutes are not wrapped, so 90 minutes reads 90:00.
			timeText.setText(String.format("%02d:%02d", shown / 60000, shown / 1000 % 60));
		}
	}

	/** Starts the exam clock: the countdown when the paper has a time, else the elapsed time. */
	final void startCountdown() {
		// Stopping first means a repeated call never leaves two clocks running.
		stopTimers();
		isFinished = false;
		if (remainingMillis > 0 && examType != ExamType.BATTLEWININTEGRAL.code) {
			timer = new Timer();
			// The first tick comes after one second and then every second, and the task runs on
			// the Timer's own thread.
			timer.schedule(new CountdownTask(this), 1000L, 1000L);
		} else {
			// The elapsed-time path runs loadRunnable on the main thread instead, and stopTimers
			// removes it.
			uiHandler.postDelayed(loadRunnable, 1000);
		}
	}

	final void stopTimers() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		uiHandler.removeCallbacks(loadRunnable);
	}

	/** A second of the countdown; at zero the paper is handed in. */
	class CountdownHandler extends Handler {
		CountdownHandler() {
			// Bound to the main looper so the view updates run there even when messages are sent
			// from the Timer's thread.
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			// Other message codes, and any tick after the end, are ignored.
			if (msg.what != 1 || isFinished) {
				return;
			}
			// Each tick moves one second from time left to time elapsed: 61,000 ms left becomes
			// 60,000 and remainingMinutes becomes 1.
			remainingMillis -= 1000;
			elapsedMillis += 1000;
			remainingMinutes = remainingMillis / 60000L;
			updateElapsedTime(rootLayout);
			if (remainingMillis <= 0) {
				// Clamped to 0 before hand-in, so the result screen never receives a negative time
				// left.
				remainingMillis = 0;
				submitAnswers();
			}
		}
	}

	/** Reading settings: theme, text size and automatic advance. */
	final void showSettingsPopup() {
		LinearLayout box = new LinearLayout(this);
		box.setOrientation(LinearLayout.VERTICAL);
		RadioGroup themes = new RadioGroup(this);
		// The order matches themeMode 0, 1 and 2, so ids[themeMode] checks the current theme;
		// themeMode must stay between 0 and 2 for this lookup.
		String[] names = {"夜间", "日间", "护眼"};
		int[] ids = {R.id.rb1, R.id.rb2, R.id.rb3};
		for (int i = 0; i < 3; i++) {
			RadioButton rb = new RadioButton(this);
			rb.setId(ids[i]);
			rb.setText(names[i]);
			themes.addView(rb);
		}
		themes.check(ids[themeMode]);
		// themeId records which button was checked when the popup opened.
		themeId = ids[themeMode];
		RadioButton small = new RadioButton(this);
		RadioButton middle = new RadioButton(this);
		RadioButton big = new RadioButton(this);
		small.setText("A-");
		middle.setText("A");
		big.setText("A+");
		CheckBox advance = new CheckBox(this);
		advance.setText("答对后自动跳到下一题");
		advance.setChecked(autoAdvance);
		box.addView(themes);
		box.addView(small);
		box.addView(middle);
		box.addView(big);
		box.addView(advance);
		// The popup is focusable, so it takes key events while it shows.
		PopupWindow popup = new PopupWindow(box, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(0));
		themes.setOnCheckedChangeListener(new ThemeChangeListener(this, popup));
		small.setOnClickListener(new SelectFirstOptionListener(this, small, middle, big));
		middle.setOnClickListener(new SelectSecondOptionListener(this, small, middle, big));
		big.setOnClickListener(new SelectThirdOptionListener(this, small, middle, big));
		box.setOnKeyListener(new BackKeyDismissListener(this, popup));
		// Closing the popup hands the automatic advance box to SaveSettingsOnDismissListener.
		popup.setOnDismissListener(new SaveSettingsOnDismissListener(this, popup, advance));
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.7f;
		// Only the window's alpha is lowered here, and it is left at that value when this method
		// returns.
		getWindow().setAttributes(lp);
		popup.showAtLocation((View) findViewById(R.id.ques_content_body), Gravity.BOTTOM, 0, 0);
	}

	/** Text size 0 small, 1 middle, 2 big: checks its button and redraws the pages. */
	final void applyFontSize(int level, RadioButton small, RadioButton middle, RadioButton big) {
		small.setChecked(level == 0);
		middle.setChecked(level == 1);
		big.setChecked(level == 2);
		modeCode = level;
		groupCode = level;
		itemCode = level;
		// Levels 0, 1 and 2 give 14, 16 and 18 sp.
		float sp = 14 + 2 * level;
		if (viewPager != null) {
			// Every TextView in the pager's current pages is resized, including option buttons and
			// check boxes, which extend TextView.
			setTextSize(viewPager, sp);
		}
	}

	private void setTextSize(View view, float sp) {
		// The walk is depth first and does not search inside a TextView.
		if (view instanceof TextView) {
			((TextView) view).setTextSize(sp);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				setTextSize(((ViewGroup) view).getChildAt(i), sp);
			}
		}
	}

	/** A new theme: the screen is built again on the page it showed. */
	final void resetExam() {
		Intent intent = getIntent();
		// recreate keeps the same Intent, so the rebuilt screen starts from this position extra
		// and from the theme saved in ExamSettings.
		intent.putExtra("position", pageIndex);
		H = questions;
		recreate();
	}

	// 音频
	final void loadAudio(String path, boolean play) {
		if (path == null) {
			return;
		}
		// audioPrepared goes false until preparation finishes, so pauseAudio and resumeAudio do
		// nothing in the meantime.
		audioLoaded = true;
		audioPrepared = false;
		// The boolean tells MediaSourceTask whether the path is an http link or some other path,
		// such as a downloaded file.
		answerLoader.load(1, new MediaSourceTask(this, path.startsWith("http"), path));
	}

	final void pauseAudio() {
		if (mediaPlayer != null && audioPrepared && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			// The pending message 1 on audioHandler is dropped on pause, and resumeAudio sends it
			// again.
			audioHandler.removeMessages(1);
		}
	}

	final void resumeAudio() {
		if (mediaPlayer != null && audioPrepared && !mediaPlayer.isPlaying()) {
			mediaPlayer.start();
			audioHandler.sendEmptyMessage(1);
		}
	}

	@Override
	protected void onDestroy() {
		// Timers, handler messages, the player and the call listener are all released before super
		// runs.
		stopTimers();
		audioHandler.removeMessages(1);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			// Nulling the player makes any later pause or resume call do nothing.
			mediaPlayer = null;
		}
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null && callListener != null) {
			tm.listen(callListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}
}
