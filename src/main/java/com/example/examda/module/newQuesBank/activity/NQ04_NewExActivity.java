/*
 * Runs one question-answering session. initData reads the launch intent, picks a mode from
 * examFlag, sets font sizes and feedback options, and starts the matching loader request.
 * onQuestionsLoaded appends each returned batch to the shared static question list and asks for
 * more while batchIndex stays above 1 and the pager holds fewer than totalCount pages. bindPage
 * fills each pager page from a Question and records its widgets in per-question maps keyed by exam
 * id. Taps go through refreshOptions, updateUserAnswer and submitAnswer, which update the Question
 * objects in place and, for signed-in users, send each answer on a background thread. Leaving goes
 * through handleBackPress or handleSubmitCheck, which submit with resultCode or secondResultCode
 * set, open the result screen through saveAndExit, or simply finish.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.constant.QuesType;
import com.example.examda.module.newQuesBank.constant.QuesTypeNames;
import com.example.examda.module.newQuesBank.downcache.DownloadDbHelper;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.ExamLog;
import com.example.examda.module.newQuesBank.model.ExamOrder;
import com.example.examda.module.newQuesBank.model.QuestionBankItem;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.newQuesBank.model.ReturnInfo;
import com.example.examda.module.newQuesBank.utils.ConnectionUtils;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.util.AppHelper;
import com.example.examda.util.DisplayUtils;
import com.example.examda.util.StringUtils;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.ConfirmDialog4;
import com.ruking.library.handler.ImageLoader;
import com.ruking.library.view.animation.AnimationButton;
import com.ruking.library.view.webView.BanDoubleClickWebView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 在线试卷答题界面-新版
 */
public class NQ04_NewExActivity extends NQ_BaseActivity {
	/**
	 * Read from the intent only in easy-error mode (the isContinue, isEandom and errorIsRedo
	 * extras); in every other mode they stay 0.
	 */
	int continueFlag;
	int randomFlag;
	int errorRedoFlag;
	/**
	 * vipMode and vipOnly overlap but are not the same set: vipMode also covers VIPERRORQUES, and
	 * vipOnly also covers VIPHISTORYQUES. initData sets both from examFlag, and the submit paths
	 * test vipOnly while the load paths test vipMode.
	 */
	private boolean vipMode = false;
	private boolean vipOnly = false;
	boolean flag = false;

	// 答题状态
	public static List<Question> questionList = new ArrayList<Question>();
	/**
	 * Refers to the same list object as questionList, so it sees every add and clear this screen
	 * makes.
	 */
	static List<Question> H = questionList;
	/**
	 * examFlag selects the mode; the title, the load id, the back-press path and the submit path
	 * all branch on it. fromType and vipCount default to 7 and 20 when the extras are missing.
	 */
	int examFlag;
	int eType;
	int errorExamType;
	int fromType;
	int vipType;
	int vipCount;
	boolean vipRedo;
	int passRightRate;
	boolean completed;
	boolean isLocal;
	boolean isAutoDelete;
	boolean displayAnalyze;
	/**
	 * showFeedback colours a wrong pick as soon as it is made; showAllAnswers makes isRevealed
	 * true for every question. Both feed the styling methods, so changing either needs the current
	 * page redrawn.
	 */
	boolean showFeedback;
	boolean showRightAnswer;
	boolean showAllAnswers;
	boolean showWrongOnly;
	String titleText;
	String classId;
	String examId;
	String currentId;
	String logId;
	String pagerId;
	int themeMode;
	int themeStyleRes;
	int brightness;
	float titleSize;
	float optionSize;
	float analysisSize;
	/**
	 * Option letters indexed by option position, taken from titleArray in initCommon and set to
	 * null in onDestroy. Every builder indexes it by option number, so a question needs no more
	 * options than there are labels.
	 */
	String[] optionLabels;
	ExamLog examLog;
	/**
	 * The same object as the static questionList, so clearing or filling questions also changes
	 * what other screens read from questionList.
	 */
	List<Question> questions = questionList;
	/**
	 * questionsCopy is refilled as a snapshot in saveAndExit. changedQuestions holds questions
	 * whose current answer does not match the key, unanswered ones included; updateUserAnswer
	 * keeps it current and reloadPaper pages through it when showWrongOnly is on in analysis mode.
	 */
	List<Question> questionsCopy = new ArrayList<Question>();
	List<Question> changedQuestions = new ArrayList<Question>();
	List<Question> filteredQuestions = new ArrayList<Question>();
	List<Question> randomQuestionList;
	List<String> favIds;
	/**
	 * favoriteIds gains the id of each question flagged as favourite when its page is bound;
	 * updateFavoriteLabel reads it to choose the label.
	 */
	List<String> favoriteIds = new ArrayList<String>();
	List<String> savedIds = new ArrayList<String>();
	/**
	 * Ids whose answer and analysis are on show; isRevealed returns true for any id in this list,
	 * so once added a question stays revealed for the session.
	 */
	List<String> correctIds = new ArrayList<String>();
	/**
	 * Created only when auto-delete is on or saveErrorQuestion first needs it; it can be null
	 * otherwise, so every reader checks for null first.
	 */
	List<String> deletedIds;
	List<String> errorIds = new ArrayList<String>();
	LinkedList pendingUrls = new LinkedList();
	/**
	 * Exam id to a map of option letter to Button. Rebuilding a question's page replaces its
	 * entry, so updateOptionStates always recolours the buttons of the latest page.
	 */
	Map<String, Map<String, Button>> optionButtons = new HashMap<String, Map<String, Button>>();
	/**
	 * checkBoxes maps an exam id to its multi-choice boxes; checkedOptions maps an exam id to the
	 * letters currently taken as chosen, which commitCheckedOptions sorts and joins into the
	 * answer.
	 */
	Map<String, List<CheckBox>> checkBoxes = new HashMap<String, List<CheckBox>>();
	Map<String, List<String>> checkedOptions = new HashMap<String, List<String>>();
	Map<String, String> judgeAnswers = new HashMap<String, String>();
	/**
	 * -1 means the digit has not been picked; commitAnswerAt joins whichever digits are set into
	 * the code answer.
	 */
	int codeFirstDigit = -1;
	int codeSecondDigit = -1;
	int singleChoiceSelection = -1;
	int multiChoiceSelection = -1;
	// 分页加载
	int totalCount;
	/**
	 * totalCount is the number of questions in the session. pageSize above 1 makes
	 * onQuestionsLoaded append pages instead of setting the count, batchIndex counts the batches
	 * still to fetch, and savedIndex is the page shown once loading ends.
	 */
	int loadedQuestions;
	int fullCount;
	int pageSize;
	int batchIndex;
	int requestCount;
	int currentIndex;
	int savedIndex;
	int savedPage;
	int pendingPage;
	int pendingIndex;
	int pageState;
	int resumeIndex;
	int resumeMode;
	boolean requestSent;
	boolean batchPending;
	boolean confirmedRetry;
	boolean needReload;
	boolean reviewMode;
	boolean readOnly;
	boolean sameAnswerMode;
	boolean useRandomList;
	boolean isReview;
	String currentExamId = "0";
	String redoExamLogId;
	// 各模式的请求参数
	int categoryId;
	int searchFlag;
	int listType;
	int chapterFlag;
	int chapterPage;
	int pendingStartType;
	int pendingRetryType;
	// 答题卡与设置
	boolean hideAnswer;
	String subjectId;
	String sourceId;
	boolean extraFlag;
	boolean subjectName;
	boolean isLive;
	String tagId;
	String tagName;
	int extraParam;
	boolean showOptionA;
	boolean showOptionB;
	String subjectKey;
	String classKey;
	String typeKey;
	// 提交
	int resultCode = -2;
	int secondResultCode = -2;
	boolean requestPending;
	/**
	 * Cleared in onDestroy after c() is called on each.
	 */
	com.ruking.library.core.task.RequestCallback mainTask;
	com.ruking.library.core.task.RequestCallback backupTask;
	// 视图
	TextView favLabel;
	TextView favoriteView;
	TextView contentView;
	ImageView prevButton;
	ImageView nextButton;
	ImageView playButton;
	ImageView resizeHandle;
	ImageView favoriteButton;
	ImageView markIcon;
	View resizeView;
	float lastTouchY;
	Button submitButton;
	ImageButton deleteButton;
	RelativeLayout playerBar;
	SeekBar progressBar;
	InputMethodManager imm;
	HtmlTextHandler htmlHandler;
	int currentTheme;
	int themeIndex;
	// 音频
	String audioPath;
	String audioUrl;
	boolean audioReady;
	boolean playerReady;
	boolean playRequested;
	boolean pausedByUser;
	boolean autoPlay;
	String currentMediaPath;
	int audioDuration;
	int playPosition;
	// 主题颜色与图标
	TypedValue colorText, colorTextMuted, colorHighlight, colorRowEven, colorRowOdd;
	TypedValue bgDefault, bgChosen, bgCorrect, bgWrong;
	TypedValue checkBgDefault, checkBgChecked, checkBgRight, checkBgWrong;
	TypedValue checkedTextColor, normalTextColor, checkedBackground, normalBackground;
	TypedValue trueIconDefault, trueIconChosen, trueIconHighlight, falseIconDefault, falseIconChosen, falseIconHighlight;
	TypedValue iconTrueSelected, iconTrueUnselected, iconTrueCorrect, iconFalseSelected, iconFalseUnselected, iconFalseCorrect;
	/**
	 * Passed to every loader.load call here and given as the action of the status messages shown
	 * on empty loads.
	 */
	com.ruking.library.core.task.RequestCallback loadCallback = new ExamActivityHandler(this);
	/**
	 * Both handlers are created during construction on the main thread. mainHandler receives the
	 * delayed what=1 message from updateOptionStates; playHandler receives what=1 from
	 * resumePlayback, and pausePlayback and stopPlayback remove any queued one.
	 */
	Handler mainHandler = new AutoPlayHandler(this);
	Handler playHandler = new PlaybackHandler(this);
	/**
	 * 注册item view的点击事件
	 */
	private View.OnClickListener clickListener = new NavigationClickListener2(this);

	/**
	 * themeMode picks both the theme style and the settings-popup radio id kept in themeStyleRes;
	 * any value other than 1 and 2 takes the last branch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		themeMode = appManager.getFontSizeValue(activity);
		if (themeMode == 2) {
			themeStyleRes = R.id.accept_night;
			// setTheme has to run before setContentView, otherwise the views inflated below would
			// not take this theme's attributes.
			setTheme(2131230750);
		} else if (themeMode == 1) {
			themeStyleRes = R.id.confirm;
			setTheme(2131230749);
		} else {
			themeStyleRes = R.id.accept_day;
			setTheme(2131230748);
		}

		// The layout must be in place before initData, because initData ends by calling initViews,
		// which looks up views in it.
		setContentView(2130903226);
		initData();
	}

	// 初始数据,设置数据
	private void initData() {
		// Reads every launch extra, then makes one loader request chosen by examFlag and builds
		// the views last; an examFlag matching no branch, such as the online mode, makes no
		// request.
		titleText = getString(2131165529);
		initExtras();
		Intent intent = getIntent();

		examFlag=intent.getIntExtra("examFlag", 0);
		// questions is the static questionList (NQ05/NQ32 read it): a new screen starts it empty, not with the last screen's
		questions.clear();
		completed=intent.getIntExtra("completeTF", 0)==1;
		// favIds exists only in the two favourite modes; submitAndFinish reads it only in those
		// modes and checks it for null.
		if (examFlag == ExamType.FAVEXAMTYPE.code || examFlag == ExamType.VIPFAVQUES.code) {
			favIds =new ArrayList<String>();
		}

		classId = intent.getStringExtra("classId");
		isLocal = intent.getBooleanExtra("isloc", false);//是否是本地题
		examId = intent.getStringExtra("examId");
		eType = getIntent().getIntExtra("eType", 0);
		isDownload = getIntent().getBooleanExtra("isDownload", false);
		String textSizeConfig = appManager.getSessionKeyValue(activity);
		
		// Example: "42.0_36.0_30.0" gives title 42, option 36 and analysis 30 pixels. A null value
		// or one without "_" makes all three use the dimension resources; a shorter list falls
		// back only for the missing entries; a non-numeric part throws NumberFormatException.
		String[] szStrs = textSizeConfig!=null&&textSizeConfig.contains("_")?textSizeConfig.split("_"):null;
		titleSize = szStrs != null && szStrs.length >0 ? Float.parseFloat(szStrs[0]) : getResources().getDimension(2131099664);
		optionSize = szStrs != null && szStrs.length >1 ? Float.parseFloat(szStrs[1]) : getResources().getDimension(2131099665);
		analysisSize = szStrs != null && szStrs.length >2 ? Float.parseFloat(szStrs[2]) : getResources().getDimension(2131099667);
		showRightAnswer = appManager.isSoundEnabled(activity);
		// Instant feedback is always off in easy-error mode, whatever the app setting says.
		showFeedback = (examFlag == ExamType.EASYERROR.code)?false:appManager.isNotifyEnabled(activity);

		brightness = quesFilter.getBrightness(activity);
		displayAnalyze = intent.getBooleanExtra("isDisplayAnalyze", false);
		// Notes and both favourite modes always open with answers and analysis on show.
		if (examFlag == ExamType.QNOTESEXAMTYPE.code || examFlag == ExamType.FAVEXAMTYPE.code || examFlag == ExamType.VIPFAVQUES.code)
			displayAnalyze = true;

		// chapterId is never null after this line, at worst an empty string.
		chapterId = intent.getStringExtra("chapterId")!=null?intent.getStringExtra("chapterId"):"";
		vipType = intent.getIntExtra("vipType", 1);
		vipCount = getIntent().getIntExtra("vipCount", 20);
		vipRedo = getIntent().getBooleanExtra("vipRedo", false);
		fromType = getIntent().getIntExtra("fromType", 7);
		examType = getIntent().getIntExtra("examType", 0);
		vipMode = examFlag == ExamType.VIPQUES.code
				|| examFlag == ExamType.VIPERRORQUES.code
				|| examFlag == ExamType.VIPFAVQUES.code
				|| examFlag == ExamType.VIPZHENTI.code
				|| examFlag == ExamType.VIPSPOTQUES.code;
		vipOnly = examFlag == ExamType.VIPQUES.code
				|| examFlag == ExamType.VIPFAVQUES.code
				|| examFlag == ExamType.VIPSPOTQUES.code
				|| examFlag == ExamType.VIPHISTORYQUES.code
				|| examFlag == ExamType.VIPZHENTI.code;
		paperId = intent.getStringExtra("paperId");
		passRightRate = intent.getIntExtra("passRightRate", 0);
		// Each branch sets the title and the currentId the loader uses, then asks for one load id:
		// chapter 1, paper 2 (5 when isLocal), daily 3, error 4, favourites 6, notes 7, VIP 8 (12
		// for VIPSPOTQUES and VIPZHENTI), VIP history 9, easy-error 10, exercise history 11.
		// requestNextBatch repeats most of these but always uses 2 for papers, 8 for VIP, and has
		// none for notes.
		if (examFlag == ExamType.CHAPTEREXAMTYPE.code) {
			titleText = getString(2131165474);
			currentId = intent.getStringExtra("logId");
			// Chapter and daily modes keep the same id in logId, which submitAndFinish uses when
			// paperId is empty.
			logId = currentId;
			loader.load(1, loadCallback);
		} else if (isPaperMode()) {
			currentId = intent.getStringExtra("paperId");
			if (isLocal) {
				loader.load(5, loadCallback);
			} else {
				loader.load(2, loadCallback);
			}
		} else if (examFlag == ExamType.DAILYEXAMTYPE.code) {
			titleText = getString(2131165473);
			currentId = ((intent.getStringExtra("dailyId") != null)? intent.getStringExtra("dailyId") : "");
			logId = currentId;
			loader.load(3, loadCallback);
		} else if (examFlag == ExamType.ERROREXAMTYPE.code) {
			titleText = getString(2131165490);
			isAutoDelete = intent.getBooleanExtra("isAutoDelete", false);
			if (isAutoDelete)
				deletedIds = new LinkedList<String>();
			// The error book takes its sub-type from the examType extra, the same extra already
			// stored in examType.
			errorExamType = intent.getIntExtra("examType", 0);
			currentId = (chapterId != null) ? chapterId : ((classId != null)? classId : "");
			loader.load(4, loadCallback);
		} else if (examFlag == ExamType.FAVEXAMTYPE.code) {
			titleText = getString(2131166086);
			loader.load(6, loadCallback);
		} else if (examFlag == ExamType.QNOTESEXAMTYPE.code) {
			titleText = getString(2131166101);
			loader.load(7, loadCallback);
		} else if (vipMode) {
			if (examFlag == ExamType.VIPFAVQUES.code ) {
				titleText = getString(2131166086);
			} else if ( examFlag == ExamType.VIPERRORQUES.code) {
				titleText = getString(2131165490);
				isAutoDelete = intent.getBooleanExtra("isAutoDelete", false);
				if (isAutoDelete)
					deletedIds = new LinkedList<String>();
				// The VIP error set reuses the examType read above as its error sub-type.
				errorExamType = examType;
			}
			currentId = intent.getStringExtra("typeId");
			if (examFlag == ExamType.VIPSPOTQUES.code || examFlag == ExamType.VIPZHENTI.code){
				loader.load(12, loadCallback);
			}else {
				loader.load(8, loadCallback);
			}
		} else if (examFlag == ExamType.VIPHISTORYQUES.code) {
			currentId = intent.getStringExtra("typeId");
			loader.load(9, loadCallback);
		} else if (examFlag == ExamType.EASYERROR.code) {
			currentId = intent.getStringExtra("typeId");
			randomFlag=intent.getIntExtra("isEandom", 0);
			errorRedoFlag=intent.getIntExtra("errorIsRedo", 0);
			continueFlag=intent.getIntExtra("isContinue", 0);
			loader.load(10, loadCallback);
		} else if (examFlag == ExamType.EXERCISEHISTORY.code) {
			completed=intent.getIntExtra("completeTF", 0)==1;
			currentId = intent.getStringExtra("logId");
			loader.load(11, loadCallback);
		} 
		// Views are built after the load request has been made, and initViews is also where
		// pagerController is created.
		initViews();
	}

	// 初始化控件
	private void initViews() {
		// Looks up views and attaches listeners. reloadPaper calls this again after
		// setContentView, and each run creates a new MediaPlayer and a new pager adapter.
		TextView titles=(TextView)findViewById(R.id.titlebar_title);
		titles.setText(titleText);
		((ImageButton)findViewById(R.id.reloadButton)).setVisibility(View.VISIBLE);
		((ImageButton)findViewById(R.id.reloadButton)).setOnClickListener(new ReloadClickListener(this));
		
		// 顶部:题目编号、答案
		titleView = (TextView) findViewById(R.id.top_text);
		favLabel=(TextView)findViewById(R.id.collect_text);
		favoriteButton = (ImageView) findViewById(R.id.collect_button);
		// 底部按钮：上一题，下一题，提交按钮
		prevButton = (ImageView) findViewById(R.id.previous_button);
		nextButton = (ImageView) findViewById(R.id.next_button);
		submitButton = (Button) findViewById(R.id.submit_button);
		bottomBar = (RelativeLayout)findViewById(R.id.bar_layout);
		playerBar = (RelativeLayout)findViewById(R.id.bar_layout1);
		playButton=(ImageView)findViewById(R.id.play_btn);
		if(playButton!=null){
			playButton.setOnClickListener(new PlayPauseClickListener(this));
		}
		deleteButton = (ImageButton)findViewById(R.id.deleteButton);
		if(deleteButton!=null){
			// By Java precedence this reads (not error mode and not VIP error mode) or
			// isAutoDelete; the delete button shows only in the two error-book modes with
			// auto-delete off.
			deleteButton.setVisibility(examFlag != ExamType.ERROREXAMTYPE.code && examFlag != ExamType.VIPERRORQUES.code || isAutoDelete ? View.INVISIBLE
					: View.VISIBLE);
			deleteButton.setOnClickListener(new PaperTypeClickListener(this));
		}
		// The completion and error listeners are attached here, before any data source is set;
		// setAudioSource and MediaPlayTask supply the source later.
		mediaPlayer=new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
		mediaPlayer.setOnErrorListener(new AudioErrorListener(this));
		progressBar = (SeekBar)findViewById(R.id.progress);
		// The progress bar is assumed to exist in the layout, unlike the optional play button and
		// resize handle.
		progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		resizeHandle=(ImageView)findViewById(R.id.resize_handle);
		if (resizeHandle != null)
			resizeHandle.setOnTouchListener(new ResizeTouchListener(this));
		// The submit button has its own listener, while previous, next, collect, feedback and back
		// share clickListener below.
		submitButton.setOnClickListener(new NavigationClickListener(this));
		// 初始化ViewPager
		initViewPager();
		// initCommon sets optionLabels and the colour fields that bindPage and the option builders
		// read.
		initCommon();
		// 注册按钮点击事件
		findViewById(R.id.previous_layout).setOnClickListener(clickListener);
		findViewById(R.id.next_layout).setOnClickListener(clickListener);
		findViewById(R.id.collect_button).setOnClickListener(clickListener);
		findViewById(R.id.nqfeedback_button).setOnClickListener(clickListener);//报错
		findViewById(R.id.titlebr_back).setOnClickListener(clickListener);
	}

	/**
	 * 初始化ViewPager
	 */
	final void initViewPager() {
		// Creates a new adapter on each call; onActivityResult calls this before putting redo data
		// in place.
		viewPager = (ViewPager)findViewById(R.id.ques_content_body);
		pagerController=new QuestionPagerAdapter(this,viewPager);
	}

	/**
	 * 读取各模式共用的参数
	 */
	private void initExtras() {
		// Runs first in initData, so these values are already set when the mode branches run.
		Intent intent = getIntent();
		pagerId = intent.getStringExtra("pagerId");
		paperName = intent.getStringExtra("paperName") != null ? intent.getStringExtra("paperName") : "";
		isReview = intent.getBooleanExtra("isReview", false);
		redoExamLogId = intent.getStringExtra("examLogId");
		isExamMode = intent.getBooleanExtra("isExamMode", false);
	}

	/**
	 * 集合、主题颜色与选项字母
	 */
	private void initCommon() {
		// The themeAttr fields are read right after loadThemeAttributes. The aliases are reference
		// copies, so a later reassignment of a themeAttr field is not seen through them.
		initCollections();
		loadThemeAttributes();
		optionLabels = titleArray;
		colorText = themeAttr4;
		colorHighlight = themeAttr5;
		colorTextMuted = themeAttr3;
		bgDefault = themeAttr6;
		bgChosen = themeAttr7;
		bgCorrect = themeAttr10;
		bgWrong = themeAttr11;
		colorRowEven = themeAttr20;
		colorRowOdd = themeAttr21;
		checkBgDefault = themeAttr12;
		checkBgChecked = themeAttr14;
		checkBgRight = themeAttr15;
		checkBgWrong = themeAttr13;
		normalTextColor = colorText;
		checkedTextColor = colorHighlight;
		normalBackground = checkBgDefault;
		checkedBackground = checkBgChecked;
		// Chained assignment: both names in each pair refer to the same TypedValue.
		trueIconDefault = iconTrueUnselected = themeAttr1;
		trueIconChosen = iconTrueSelected = themeAttr18;
		trueIconHighlight = iconTrueCorrect = themeAttr19;
		falseIconDefault = iconFalseUnselected = themeAttr2;
		falseIconChosen = iconFalseSelected = themeAttr16;
		falseIconHighlight = iconFalseCorrect = themeAttr17;
	}

	/** 试卷类: mock, special and message papers */
	final boolean isPaperMode() {
		// The three paper modes share load id 2 (5 when local), send paperId as the answer type id
		// in sendAnswer, and submit with resultCode.
		return examFlag == ExamType.MOCKEXAMTYPE.code || examFlag == ExamType.SPECIALEXAMTYPE.code
				|| examFlag == ExamType.MESSAGEEXAMTYPE.code;
	}

	/** 在线闯关 */
	final boolean isOnlineMode() {
		// The online mode has no load branch in initData, but handleSubmitCheck treats it like a
		// paper and submits with resultCode.
		return examFlag == ExamType.BATTLEWININTEGRAL.code;
	}

	final boolean isVipPaper() {
		return vipMode;
	}

	/** A VIP set is checked again only when it is redone. */
	final boolean isVipCheckRequired() {
		return vipRedo;
	}

	/** 暂停/交卷: a result code was set for the pause request. */
	final boolean isSubmitMode() {
		// Example: in a VIP mode, resultCode 1 with secondResultCode still -2 gives true; the
		// starting pair -2/-2 gives false.
		return resultCode > -2 && secondResultCode <= -2 && vipMode;
	}

	final boolean hasLocalRecord() {
		// True once at least one loaded question counts as filled for quesFilter.
		return questions != null && quesFilter.countFilled(activity, questions) > 0;
	}

	final boolean hasCachedPaper() {
		return isLocal;
	}

	/** The first load shows the full progress view. */
	final void loadData() {
		showProgress();
	}

	/** Drops the loaded pages before a reload. */
	final void resetState() {
		// Setting pageSize to 0 makes the next onQuestionsLoaded set the page count instead of
		// appending to the old one.
		questions.clear();
		pageSize = 0;
		if (pagerController != null) {
			pagerController.setPageCount(0);
		}
	}

	final void dismissLoading() {
		hideProgress();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/** Loads the VIP set again (the load ids 8 and 12 of initData). */
	final void loadVipConfig(boolean restart) {
		// Uses the same choice of load id as initData's VIP branch: 12 for VIPSPOTQUES and
		// VIPZHENTI, 8 for the rest.
		if (restart) {
			resetState();
		}
		loader.load(examFlag == ExamType.VIPSPOTQUES.code || examFlag == ExamType.VIPZHENTI.code ? 12 : 8, loadCallback);
	}

	/** Removes a question from the wrong-question book before leaving. */
	final void saveErrorQuestion(String id) {
		// Creates the list on first use and skips an id already queued, so each question is listed
		// once.
		if (deletedIds == null) {
			deletedIds = new LinkedList<String>();
		}
		if (!deletedIds.contains(id)) {
			deletedIds.add(id);
		}
	}

	/**
	 * 含表格的题干用网页显示
	 */
	private void loadTableContent(View view, String text, TextView stem) {
		// The stem goes into the web view as HTML with no base URL, and the plain TextView stem is
		// hidden so only one copy shows.
		BanDoubleClickWebView content = (BanDoubleClickWebView) view.findViewById(R.id.content);
		content.setVisibility(View.VISIBLE);
		content.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
		stem.setVisibility(View.GONE);
	}

	/**
	 * 保存一道题的答案
	 */
	private void sendAnswer(final String id, final String answer, final int queType) {
		// Paper modes send paperId with mode 1; other modes send currentId with examFlag as the
		// mode. The answer is sent as "id_answer": id "q9" with answer "B" sends "q9_B".
		final String typeId = isPaperMode() ? paperId : currentId;
		final int mode = isPaperMode() ? 1 : examFlag;
		// Each save gets its own thread, so two quick saves can reach the API in either order.
		new Thread() {
			@Override
			public void run() {
				new ExamApi().saveAnswer(activity, typeId, 1, id + "_" + answer, mode);
			}
		}.start();
	}

	/**
	 * 一批题目加载完成后加入列表并翻页
	 */
	final void onQuestionsLoaded() {
		// Appends the batch carried by examLog. Trace with batchIndex 3: it drops to 2 and another
		// batch is requested; on the next batch it drops to 1, and the pager jumps to savedIndex.
		// Loading also stops once the pager holds totalCount pages.
		List list = examLog != null ? examLog.getQuestions() : null;
		if (list != null && list.size() != 0) {
			dismissLoading();
			questions.addAll(list);
			// pageSize above 1 means earlier pages exist and must be kept, so the batch is
			// appended rather than replacing the count.
			if (pageSize > 1) {
				pagerController.addPageCount(list.size());
			} else {
				pagerController.setPageCount(list.size());
			}
			batchIndex--;
			if (batchIndex > 1 && pagerController.getPageCount() < totalCount) {
				requestNextBatch();
			} else {
				pagerController.setCurrentPage(savedIndex);
			}
		} else {
			// An empty or missing batch shows a status message whose action is loadCallback.
			showStatusMessageWithAction(Integer.valueOf(2130837562), getString(2131165241), loadCallback, false);
		}
	}

	/**
	 * 绑定视图页
	 */
	final View bindPage(final View view, final Question item, final int position) {
		// Fills one pager page from item. Along the way it adds to correctIds and favoriteIds,
		// replaces the question's entries in optionButtons, and re-runs updateUserAnswer for the
		// answer on show.
		final String id = item.getExamId();
		final int queType = item.getExamType();

		ReturnInfo returnInfo = item.getQuestionBody();
		// Material text wins when present and non-empty; otherwise the question text of the same
		// ReturnInfo is used.
		String question = (returnInfo != null && returnInfo.getReturnMaterial() != null && returnInfo.getReturnMaterial().length() > 0) 
				? returnInfo.getReturnMaterial() : (returnInfo != null ? returnInfo.getReturnQuestion() : null);
		boolean attachment = item.isMaterialAttached();
		float radio = DisplayUtils.getScreenDensity(activity);
		// Stored sizes are in pixels and divided by density here: titleSize 48 with density 3.0
		// gives 16, which setTextSize reads as sp.
		int tSize = (int) (titleSize / radio);// 字号-题目
		int oSize = (int) (optionSize / radio);// 字号-选项
		int aSize = (int) (analysisSize / radio);// 字号-解析
		// titleView is the activity's top text view, not part of the page, so each bound page with
		// material writes over it.
		if (attachment) {
			titleView.setMovementMethod(LinkMovementMethod.getInstance());
			titleView.setTextSize(tSize);// 题目字体大小
			renderHtmlText(titleView, question);//材料
		}
		if(playerBar!=null){
			playerBar.setVisibility(attachment ? View.VISIBLE : View.GONE);
		}

		List<ExamOrder> examOrderList = item.getOptions();
		TextView queTypeTxt = (TextView) view.findViewById(R.id.es_ques_type);//题目类型
		if (queTypeTxt != null) {
			queTypeTxt.setText(QuesTypeNames.getTypeName(activity,queType));
		}
		String answer = item.getAnswer();
		// An empty answer is replaced by a string resource that serves as the no-answer
		// placeholder; buildFillBlank turns that placeholder back into an empty field.
		String userAnswer = (item.getUserAnswer()!= null && item.getUserAnswer().length() > 0) ? item.getUserAnswer() : getString(2131165884);
		if (!quesFilter.isFilled(activity, userAnswer))
		{
			// An unfilled answer resets the question's grading to -1 and its score to 0 before the
			// page is drawn.
			item.setRightOrWrong(-1);
			item.setUserScore(0.0);
		}
		
		TextView maxTxt = (TextView) view.findViewById(R.id.es_ques_max);
		if (maxTxt != null) {
			maxTxt.setText("/" + totalCount);
		}
		TextView minTxt = (TextView) view.findViewById(R.id.es_ques_min);
		if (minTxt != null) {
			minTxt.setText(""+ (currentIndex + 1));// 题目序号
			minTxt.setTag(id);// （Id）本题目标识
		}
		TextView stem=(TextView) view.findViewById(R.id.ques_item_title);
		String stemText = item.getStem();
		// When a ReturnInfo exists its question text replaces the item's stem, even if the text is
		// null.
		if (returnInfo != null) {
			stemText = returnInfo.getReturnQuestion();
		}
		if (stem != null) {
			stem.setMovementMethod(LinkMovementMethod.getInstance());
			if(StringUtils.containsTable(stemText)){
				loadTableContent(view, stemText, stem);//题目
			}else{
				((BanDoubleClickWebView)view.findViewById(R.id.content)).setVisibility(View.GONE);
				stem.setVisibility(View.VISIBLE);
				stem.setText(stemText);
				renderHtmlText(stem, stemText);//题目
			}
			stem.setTag(returnInfo);
			stem.setTag(R.id.imgTag, Boolean.valueOf(item.isMaterialAttached()));//是否有材料
			stem.setTextSize(tSize);// 题目字号
		}

		// A question is revealed for good once it is revealed by mode, or once feedback is on and
		// the shown answer matches the key.
		boolean bCorrect = quesFilter.isSameAnswers(activity, userAnswer, answer);
		if ((isRevealed(id) || (bCorrect && showFeedback)) && !correctIds.contains(id)) {
			correctIds.add(id);
		}
		// Fill-blank, short-answer and essay questions take typed text; for them the
		// correct-answer label and text are hidden further down.
		boolean bInput = (queType == QuesType.FILLBLANK.code || queType == QuesType.SIMPLEREPLY.code || queType == QuesType.TREATISEQUES.code);// 文本/填空题

		LinearLayout oListContainer = (LinearLayout) view.findViewById(R.id.es_ques_list);
		if (oListContainer != null) {//选择题答案选项:单选，多选、判断、简答、填空、代码
			oListContainer.removeAllViews();
			// With an option list, options are drawn as rows; without one, judgement, text input
			// or code pickers are drawn instead, and the letter grid below may be added.
			if (examOrderList != null && examOrderList.size() > 0) {
				if (queType == QuesType.SINGLECHOICE.code) {//单选
					buildSingleChoice(oListContainer, view, examOrderList, answer, userAnswer, id, position);//绑定单选选项

				}else if (queType == QuesType.MULTIPLECHOICE.code || queType == QuesType.NONEORIENTCHOICE.code) {//多选
					// The user's answer goes into the rAnswer parameter and the key into uAnswer,
					// so inside buildMultiChoice rAnswer holds what the user picked.
					buildMultiChoice(oListContainer, view, examOrderList, userAnswer, answer, id);//绑定多选选项
				}
			}else{
				if (queType == QuesType.JUDGEMENTQUES.code) {//判断
					buildJudgement(oListContainer, view, answer, userAnswer, id);//绑定判断选项
				}else if (bInput) {//简答、填空
					buildFillBlank(oListContainer, id, queType, userAnswer);//绑定文本框
				}else if(queType==QuesType.DECLARECUSTOMCODE.code){//代码
					buildDeclareRadios(oListContainer);//代码单选多选绑定
				}
			}
			applyOptionTextSize(oListContainer, oSize);

		}

		// The letter grid is used only when the question has no option list; its size comes from
		// getSelectNum, and a count of 0 draws no buttons.
		LinearLayout nListContainer = (LinearLayout) view.findViewById(R.id.es_option_letter_choice_list);
		if (nListContainer != null && (examOrderList == null || examOrderList.size() == 0)) {//字母选择按钮绑定
			nListContainer.removeAllViews();
			int opNumber = item.getSelectNum();
			if(opNumber>0){
				if (queType == QuesType.SINGLECHOICE.code) {
					buildNumberGrid(nListContainer, view, opNumber, answer, userAnswer, queType, id, position);//绑定字母选择

				}else if (queType == QuesType.MULTIPLECHOICE.code || queType == QuesType.NONEORIENTCHOICE.code) {
					// Same argument order as for buildMultiChoice: the user's answer becomes
					// rAnswer and the key becomes uAnswer.
					buildNumberCheckGrid(nListContainer, opNumber, userAnswer, id, answer);//绑定字母选择按钮
				}
			}
			applyOptionTextSize(nListContainer, oSize);
		}
		updateUserAnswer(userAnswer, id);//更新答案数据

		TextView rightAnswerTxt = (TextView) view.findViewById(R.id.es_ques_right_aw);//正确答案控件

		if (rightAnswerTxt != null) {
			// For judgement questions the key "0" and any other value map to two different label
			// strings; other question types show the key text as stored.
			rightAnswerTxt.setText(queType == QuesType.JUDGEMENTQUES.code ? (String.valueOf(answer).equals("0")
					? getString(2131165552) : getString(2131165551)) : answer);
			rightAnswerTxt.setTag(item.getVideoAnalysis());
			rightAnswerTxt.setVisibility(bInput ? View.GONE : View.VISIBLE);
		}
		TextView rightAnswerLabel=(TextView)view.findViewById(R.id.es_ques_right_aw_flag);//正确答案标签
		if(rightAnswerLabel!=null){
			rightAnswerLabel.setVisibility(bInput ? View.GONE : View.VISIBLE);
		}
		TextView userAnswerTxt = (TextView) view.findViewById(R.id.es_ques_user_aw);//我的答案控件
		if (userAnswerTxt != null) {
			userAnswerTxt.setText(userAnswer.equals("0") ? getString(2131165552) : (userAnswer.equals("1")? getString(2131165551) : userAnswer));
			userAnswerTxt.setTag(answer);
		}
		RatingBar ratingbar = (RatingBar) view.findViewById(R.id.ratingbar);//星级
		if (ratingbar != null) {
			ratingbar.setRating(item.getDeNum());
		}

		TextView allRightRate = (TextView) view.findViewById(R.id.all_user_right_rate);//全站正确率控件
		if (allRightRate != null) {
			// Example: 30 right out of 40 attempts gives 75.0, printed as "75.00%"; zero attempts
			// prints "0.00%" instead of dividing by zero.
			double rate = item.getExamDoNum() != 0 ? ((double) item.getExamRightNum() / item.getExamDoNum()) * 100.0 : 0.0;
			DecimalFormat df = new DecimalFormat("#0.00");
			allRightRate.setText(String.format(getString(2131165875),Integer.valueOf(item.getExamDoNum()))+df.format(rate)+"%");//全站用户作答
		}

		TextView analysisTxtV = (TextView) view.findViewById(R.id.analysis_txt);//解析控件
		if (analysisTxtV != null) {
			analysisTxtV.setMovementMethod(LinkMovementMethod.getInstance());
			String strAnalysis=item.getAnalysis();
			strAnalysis=(strAnalysis!=null&&strAnalysis.length()>0)?strAnalysis:getString(2131165882);
			renderHtmlText(analysisTxtV, strAnalysis);//渲染-解析内容
		}
		TextView evaluationTxt=(TextView)view.findViewById(R.id.evaluation_txt);//评价按钮
		if(evaluationTxt!=null){
			evaluationTxt.setOnClickListener(new EvaluationClickListener(this, id));
		}

		RelativeLayout analysisLayout = (RelativeLayout) view.findViewById(R.id.analysis_layout);//解析视图
		if (analysisLayout != null) {
			// Same rule as the correctIds update above: revealed by mode or by list, or a correct
			// answer with feedback on.
			boolean show =  isRevealed(id) ||(bCorrect && showFeedback);
			analysisLayout.setTag(R.id.videoTag, item.getVideoCoverUrl());
			if(show){
				bindCourseCard(view, item.getVideoAnalysis(), item.getVideoCoverUrl());//解析
			}
			analysisLayout.setVisibility(show? View.VISIBLE : View.GONE);
			applyHeaderTextSize(analysisLayout, aSize);
		}

		TextView errorTxt = (TextView) view.findViewById(R.id.answer_error_button);
		if (errorTxt != null) {
			String correct = getString(2131166070);
			// Only notes mode picks the label by whether the user's answer equals the key; every
			// other mode shows one fixed label.
			errorTxt.setText(examFlag == ExamType.QNOTESEXAMTYPE.code
					? (answer.equals(userAnswer)?getString(2131166099):getString(2131166100)) : correct);
			errorTxt.setOnClickListener(new ConditionalCorrectClickListener(this, id));
		}
		Button noteTxt = (Button) view.findViewById(R.id.mark_button);//记笔记
		if(noteTxt!=null){
			noteTxt.setVisibility(examFlag == ExamType.QNOTESEXAMTYPE.code ? View.VISIBLE : View.GONE);
			noteTxt.setOnClickListener(new QuestCorrectClickListener(this, id));
		}

		// favoriteIds only gains ids here; nothing in this class removes them.
		if(favoriteIds!=null && !favoriteIds.contains(id) && item.isFavorite()){
			favoriteIds.add(id);
		}
		// Two tags on one view: the untagged slot holds the favourite flag as the text "true" or
		// "false", and dataTag holds the Question itself.
		view.setTag(""+item.isFavorite());// 添加收藏标识
		view.setTag(R.id.dataTag, item);
		
		return view;
	}

	/**
	 * 去掉分页与换行标记后渲染HTML文本
	 */
	private void renderHtmlText(TextView view, String text) {
		// The markers are checked in order and only the first kind found is removed, so a text
		// with both "{Page}" and "<br />" keeps its breaks. A null text draws nothing and leaves
		// the view's old content.
		if (text != null) {
			if (text != null && text.contains("{Page}")) {
				text = StringUtils.replaceAll(text, "{Page}", "");
			} else if (text != null && text.contains("<br />")) {
				text = StringUtils.replaceAll(text, "<br />", "");
			} else if (text != null && text.contains("<br>\n")) {
				text = StringUtils.replaceAll(text, "<br>\n", "");
			}
			// A new handler is made for each call and replaces the field; message 1 starts the
			// rendering.
			htmlHandler = new HtmlTextHandler(this, text, view);
			htmlHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * 是否显示本题答案与解析
	 */
	final boolean isRevealed(String id) {
		// True for every question when a whole-set flag or mode reveals answers, otherwise only
		// for ids already in correctIds.
		return showAllAnswers || displayAnalyze || examFlag == ExamType.FAVEXAMTYPE.code
				|| examFlag == ExamType.QNOTESEXAMTYPE.code || correctIds.contains(id);
	}

	/*
	 * 单选选择绑定
	 * 
	 */
	private void buildSingleChoice(LinearLayout parentLayout, View view, List<ExamOrder> optList, String rAnswer, String uAnswer, String currentId, int opPosition) {
		// Only options whose own exam id equals the question id get a letter, colours and a click
		// handler; every option's button still goes into the map under its letter.
		parentLayout.removeAllViews();
		boolean bShow = isRevealed(currentId);
		int opLen = optList.size();
		HashMap<String, Button> tempMap = new HashMap<String, Button>();
		for (int i = 0; i < opLen; i++) {
			ExamOrder ea = optList.get(i);
			String op = optionLabels[i];
			String con = ea.getContent();
			View optionView = View.inflate(activity, 2130903225, null);
			optionView.setFocusable(true);
			optionView.setClickable(true);
			optionView.requestFocus();
			// Rows alternate between the even and odd row colours: the first option uses
			// colorRowEven, the second colorRowOdd.
			if (i % 2 == 0) {
				optionView.setBackgroundColor(colorRowEven.data);
			} else {
				optionView.setBackgroundColor(colorRowOdd.data);
			}
			renderHtmlText((TextView) optionView.findViewById(R.id.txt_as), con);// 选项

			String assignId = ea.getExamId();
			Button btn = (Button) optionView.findViewById(R.id.ans_btn1_switch3);
			if (btn != null && assignId.equals(currentId)) {
				btn.setText(op);// 选项序号
				btn.setTag(assignId);
				styleOptionButton(btn, uAnswer, rAnswer, op, bShow);// 按钮背景变色
				btn.setClickable(false);
				btn.setEnabled(false);
				// 选择项目
				optionView.setOnClickListener(new ButtonAnswerClickListener(this,currentId,rAnswer,view));
			}
			tempMap.put(op, btn);
			parentLayout.addView(optionView); // 添加视图
			applyOptionTextSize(parentLayout, (int) (optionSize / DisplayUtils.getScreenDensity(activity)));
		}
		// Replaces any map left by an earlier bind of this question, so later recolouring reaches
		// only the buttons now on screen.
		if (optionButtons.containsKey(currentId)) {
			optionButtons.remove(currentId);
		}
		optionButtons.put(currentId, tempMap);// 放入全局HashMap
	}
	
	/**
	 * Order matters: the page is recoloured with inAnalysis true, then the answer is sent under
	 * submitId, then stored under currentId, and only after that the last-question prompt may
	 * appear.
	 */
	final void onSingleChoiceSelected(String submitId, String currentId, String userLetter, String rAnswer, View view) {
		refreshOptions(view, userLetter, rAnswer, currentId, true, false);
		submitAnswer(submitId, userLetter, QuesType.SINGLECHOICE.code);
		updateUserAnswer(userLetter, currentId);
		showFinishDialog();
	}

	/**
	 * 最后一题时提示交卷
	 */
	final void showFinishDialog() {
		// Runs only on the last question. Example: totalCount 50 with 47 filled puts 3 into the
		// message; with none left a different message is used.
		if (currentIndex == (totalCount - 1)) {
			int yda =quesFilter.countFilled(activity,questions);
			int ywd = totalCount - yda;
			String info = getString(2131165454)+" "+ ywd +" "+getString(2131165455);
			String tip = ywd == 0 ? getString(2131166600) : info;
			ConfirmDialog2.show(activity, getString(2131165226), tip,
					getString(2131165521), getString(2131165530),
					new EmptyClickListener2(this), new ShowChapterClickListener(this));
		}
	}

	/**
	 * 单选按钮背景
	 */
	private void styleOptionButton(Button btn, String uAnswer, String rAnswer, String op, boolean bShow) {
		// A picked option gets the wrong background when it differs from the key and feedback or
		// reveal is on, otherwise the correct one. The key option, when not picked, is highlighted
		// when feedback is on and something is filled, or when revealed. Example: key "B", pick
		// "A", feedback on: A is wrong, B is highlighted.
		if (quesFilter.isFilled(activity, uAnswer) && uAnswer.equals(op)) {
			btn.setTextColor(colorHighlight.data);
			if (!op.equals(rAnswer) && showFeedback || !op.equals(rAnswer) && bShow) {
				btn.setBackgroundResource(bgWrong.resourceId);
			} else {
				btn.setBackgroundResource(bgCorrect.resourceId);
			}
		} else if (op.equals(rAnswer) && quesFilter.isFilled(activity, uAnswer) && showFeedback || op.equals(rAnswer) && bShow) {
			btn.setTextColor(colorHighlight.data);
			if (quesFilter.isFilled(activity, uAnswer) && uAnswer.equals(op)) {
				btn.setBackgroundResource(bgCorrect.resourceId);
			} else {
				btn.setBackgroundResource(bgChosen.resourceId);
			}
		} else {
			btn.setTextColor(colorText.data);
			btn.setBackgroundResource(bgDefault.resourceId);
		}
	}

	/*
	 * 多选选择绑定
	 * 
	 */
	private void buildMultiChoice(final LinearLayout attLayout,final View view,List<ExamOrder> optList,
			final String rAnswer,final String uAnswer,final String currentId) {
		// Each row's box is appended to checkBoxes without clearing its old list; only reloadPaper
		// clears it. checkedOptions is seeded from rAnswer, which bindPage fills with the user's
		// answer.
		int opLen=optList.size();
		attLayout.removeAllViews();
		for (int i = 0; i < opLen; i++) {
			ExamOrder assign = optList.get(i);
			final String op = optionLabels[i];
			final String con = assign.getContent();
			final View optionView = View.inflate(activity, 2130903223, null);// 添加布局

			if(i%2==0){
				optionView.setBackgroundColor(colorRowEven.data);
			}else{
				optionView.setBackgroundColor(colorRowOdd.data);
			}
			renderHtmlText((TextView) optionView.findViewById(R.id.txt_as), con);// 对应选项的内容
			final CheckBox chk = (CheckBox) optionView.findViewById(R.id.checked_btn);// 该位置上答案标签
			if (chk != null) {
				chk.setText(op);
				chk.setTag(currentId);// 保存Id，用于区分
				if (checkBoxes.containsKey(currentId)) {
					checkBoxes.get(currentId).add(chk);
				} else {
					List<CheckBox> cbs= new ArrayList<CheckBox>();
					cbs.add(chk);
					checkBoxes.put(currentId,cbs);
				}
				// Removing and re-adding keeps a single copy of the letter in the list; a letter
				// not in rAnswer is dropped from the list.
				if (quesFilter.isFilled(activity, rAnswer) && rAnswer.contains(op)) {
					if(!checkedOptions.containsKey(currentId)){
						List<String> x=new ArrayList<String>();
						x.add(op);
						checkedOptions.put(currentId,x);
					}else{
						if(checkedOptions.get(currentId).contains(op)){
							checkedOptions.get(currentId).remove(op);
						}
						checkedOptions.get(currentId).add(op);
					}
					
				} else {
					if (checkedOptions.containsKey(currentId)) {
						checkedOptions.get(currentId).remove(op);
					}
				}
				styleCheckBox(chk, currentId, rAnswer, uAnswer, op);
			}

			// 选择框被点击
			optionView.setOnClickListener(new CheckBoxClickListener(this, view, chk, op, currentId));
			chk.setOnTouchListener(new CheckBoxTouchListener(this,view,chk,op,currentId));
			attLayout.addView(optionView); // 添加视图
			applyOptionTextSize(attLayout, (int) (optionSize / DisplayUtils.getScreenDensity(activity)));
		}
	}

	/**
	 * Styling follows the parameter names: a letter in rAnswer is always drawn checked and
	 * highlighted, a letter only in uAnswer is drawn checked when feedback applies or the question
	 * is revealed, and any other letter is drawn plain and unchecked. Callers in this class pass
	 * the user's answer as rAnswer and the key as uAnswer.
	 */
	private void styleCheckBox(CheckBox cb, String currentId,String rAnswer, String uAnswer, String op) {
		if (rAnswer.contains(op)) {
			cb.setTextColor(colorHighlight.data);
			if (!uAnswer.contains(op) && (showFeedback || isRevealed(currentId))) {
				cb.setBackgroundResource(checkBgRight.resourceId);
			} else {
				cb.setBackgroundResource(checkBgChecked.resourceId);
			}
			cb.setChecked(true);
		} else if (uAnswer.contains(op)) {
			cb.setTextColor(colorHighlight.data);
			if ((quesFilter.isFilled(activity, rAnswer) && !rAnswer.contains(op) && showFeedback) || isRevealed(currentId)) {
				cb.setBackgroundResource(checkBgWrong.resourceId);
				cb.setChecked(true);
			} else if (rAnswer.contains(op)) {
				cb.setBackgroundResource(checkBgChecked.resourceId);
				cb.setChecked(true);
			} else {
				cb.setTextColor(colorTextMuted.data);
				cb.setBackgroundResource(checkBgDefault.resourceId);
				cb.setChecked(false);
			}
		} else {
			cb.setTextColor(colorTextMuted.data);
			cb.setBackgroundResource(checkBgDefault.resourceId);
			cb.setChecked(false);
		}
	}

	/**
	 * 字母按钮选择 布局
	 * 单选字母按钮绑定
	 */
	private void buildNumberGrid(final LinearLayout attBox, View view,int opNumber, String rAnswer, String uAnswer,
			int quesType, final String currentId, final int opPosition) {
		// Four buttons per row. Example: screen 1080 wide with a 30-pixel margin gives (1080 − 60)
		// / 4 = 255 each; six options make a row of four and a row of two.
		LinearLayout subBox = new LinearLayout(activity);
		int btnWidth = (getWindowManager().getDefaultDisplay().getWidth()
				- (int) getResources().getDimension(2131099728) * 2) / 4;
		ViewGroup.LayoutParams buttonLp = new ViewGroup.LayoutParams(btnWidth,(int)getResources().getDimension(2131099792));
		attBox.removeAllViews();
		Map<String,Button> tempMap=new HashMap<String,Button>();
		for(int i=0;i<opNumber;i++){
			String op = optionLabels[i];
			View optionView = View.inflate(activity, 2130903217, null);
			Button btn =(Button)optionView.findViewById(R.id.ans_btn1_switch);
			if (btn != null) {
				btn.setText(op);
				btn.setTag(currentId);
				if (uAnswer != null && uAnswer.equals(op)) {
					btn.setTextColor(colorHighlight.data);
					// As in styleOptionButton, a wrong pick needs either feedback or reveal.
					if (!op.equals(rAnswer) && (showFeedback || isRevealed(currentId))) {
						btn.setBackgroundResource(bgWrong.resourceId);
					} else {
						btn.setBackgroundResource(bgCorrect.resourceId);
					}
				} else if ((quesFilter.isFilled(activity, uAnswer) && op.equals(rAnswer) && showFeedback)
						|| (op.equals(rAnswer) && isRevealed(currentId))) {
					btn.setTextColor(colorHighlight.data);
					btn.setBackgroundResource(bgChosen.resourceId);
				} else {
					btn.setTextColor(colorText.data);
					btn.setBackgroundResource(bgDefault.resourceId);
				}
				btn.setOnClickListener(new AnswerClickListener(this,currentId,btn,rAnswer,view));

				tempMap.put(op,btn);

			}
			optionView.setLayoutParams(buttonLp);
			subBox.setOrientation(LinearLayout.HORIZONTAL);
			// A full row of four is added to attBox and a new row started; the last option always
			// adds the row it sits in, so a partly filled final row is not lost.
			if (subBox.getChildCount() < 4) {
				subBox.addView(optionView);// 添加视图
			}else{
				if(subBox.getChildCount() == 4){
					attBox.addView(subBox);
					subBox = new LinearLayout(activity);
					subBox.addView(optionView);// 添加视图
				}
			}
			if(i == opNumber - 1){
				attBox.addView(subBox);// 添加视图
			}
		}
		// Stored under the question id like the single-choice rows, so updateOptionStates
		// recolours these letter buttons too.
		if(optionButtons.containsKey(currentId)){//按题目ID放入到按钮映射
			optionButtons.remove(currentId);
		}
		optionButtons.put(currentId, tempMap);
	}

	/**
	 * 绑定字母选择按钮
	 * 多选
	 */
	private void buildNumberCheckGrid(LinearLayout oneGroup,int opNumber,String rAnswer,String currentId,String uAnswer) {
		// Same scheme as buildNumberGrid but five per row, with the width divided by 5. These
		// boxes are not added to checkBoxes, so updateCheckBoxes does not reach them.
		LinearLayout threeGroup = new LinearLayout(activity);
		int btnWidth = (getWindowManager().getDefaultDisplay().getWidth()
				- (int) getResources().getDimension(2131099728) * 2) / 5;
		ViewGroup.LayoutParams buttonLp = new ViewGroup.LayoutParams(btnWidth, (int) getResources().getDimension(2131099792));
		for (int i = 0; i < opNumber; i++) {
			String op = optionLabels[i];
			View optionView=View.inflate(activity, 2130903229, null);
			CheckBox checkBox=(CheckBox)optionView.findViewById(R.id.btn_selectin);
			if (checkBox != null) {
				checkBox.setText(op);
				checkBox.setTag(currentId);// 只是区分而已
				if (quesFilter.isFilled(activity, rAnswer) && rAnswer.contains(op)) {
					if(!checkedOptions.containsKey(currentId)){
						List<String> x=new ArrayList<String>();
						x.add(op);
						checkedOptions.put(currentId,x);
					}else{
						if(checkedOptions.get(currentId).contains(op)){
							checkedOptions.get(currentId).remove(op);
						}
						checkedOptions.get(currentId).add(op);
					}
				} else {
					if (checkedOptions.containsKey(currentId)) {
						checkedOptions.get(currentId).remove(op);
					}
				}
				styleCheckBox(checkBox, currentId, rAnswer, uAnswer, op);
				checkBox.setOnTouchListener(new OptionTouchListener(this,currentId,op));// 选择框被点击
			}
			optionView.setLayoutParams(buttonLp);
			threeGroup.setOrientation(LinearLayout.HORIZONTAL);
			if (threeGroup.getChildCount() < 5) {
				threeGroup.addView(optionView);// 添加
			} else if (threeGroup.getChildCount() == 5) {// 新添加行
				oneGroup.addView(threeGroup);
				threeGroup = new LinearLayout(activity);
				threeGroup.addView(optionView);// 添加
			}
			if(i == opNumber - 1){
				oneGroup.addView(threeGroup);
			}
		}
	}

	/*
	 * 判断题选项绑定
	 */
	private void buildJudgement(LinearLayout parentLayout, View view,String rAnswer,String uAnswer,String currentId) {
		// An answer of "0" sets the true-side image and "1" the false-side one; the highlight icon
		// is used only when displayAnalyze is on and the answer differs from the key. Any other
		// answer, the placeholder included, leaves both images as the layout defines them.
		View optionView=View.inflate(activity, 2130903222, null);
		LinearLayout trueLayout=(LinearLayout)optionView.findViewById(R.id.chaek_true_lin);
		LinearLayout falseLayout=(LinearLayout)optionView.findViewById(R.id.chaek_false_lin);
		ImageView trueImage=(ImageView)optionView.findViewById(R.id.radio_button_true);
		ImageView falseImage=(ImageView)optionView.findViewById(R.id.radio_button_false);
		parentLayout.removeAllViews();
		if(uAnswer.equals("0")){
			if(!uAnswer.equals(rAnswer)&&displayAnalyze){
				trueImage.setImageResource(trueIconHighlight.resourceId);
			}else{
				trueImage.setImageResource(trueIconDefault.resourceId);
			}
			falseImage.setImageResource(falseIconDefault.resourceId);
		}else if(uAnswer.equals("1")){
			if(!uAnswer.equals(rAnswer)&&displayAnalyze){
				falseImage.setImageResource(falseIconHighlight.resourceId);
			}else{
				falseImage.setImageResource(falseIconChosen.resourceId);
			}
			trueImage.setImageResource(trueIconDefault.resourceId);
		}
		if(trueLayout!=null){
			trueLayout.setOnClickListener(new JudgeTrueClickListener(this, currentId, trueImage, rAnswer, falseImage));
		}
		if(falseLayout!=null){
			falseLayout.setOnClickListener(new JudgeFalseClickListener(this, currentId, falseImage, rAnswer, trueImage));
		}
		parentLayout.addView(optionView);
	}

	/**
	 * 绑定文本框
	 */
	private void buildFillBlank(LinearLayout attLayout, final String currentId,final int queType,String userAnswer) {
		// The placeholder becomes an empty field; tapping the field is handled by
		// TextOptionClickListener with the question id and type.
		View optionView = View.inflate(activity, 2130903220, null);// 添加布局
		TextView et = (TextView) optionView.findViewById(R.id.et_aw7);
		if (et != null) {
			et.setText(userAnswer.equals(getString(2131165884)) ? "" : userAnswer);
			et.setOnClickListener(new TextOptionClickListener(this,currentId,queType));
		}
		attLayout.addView(optionView);
	}

	/**
	 * 输入答案
	 */
	final void showInputDialog(final TextView et,final String currentId,final int quesType) {
		// Opens a full-width dialog at the bottom of the screen, seeded with the field's current
		// text and with the cursor at its end. The keyboard is requested twice, once from a posted
		// runnable and once when the main queue goes idle.
		View optionView = View.inflate(activity, 2130903221, null);// 添加布局
		if(imm==null){
			imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		final int screeWidth=getWindowManager().getDefaultDisplay().getWidth();
		
		final Dialog dialog=new Dialog(activity, 2131230727);
		dialog.setContentView(optionView);
		dialog.setCanceledOnTouchOutside(true);
		Window window=dialog.getWindow();
		window.setWindowAnimations(2131230738);
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp=window.getAttributes();
		lp.width=screeWidth;
		window.setAttributes(lp);
		dialog.show();
		
		Button btnCancel=(Button)optionView.findViewById(R.id.cancel_confirm);//撤销
		if(btnCancel!=null){
			btnCancel.setOnClickListener(new DismissDialogClickListener(this,dialog));
		}
		
		final String answer=(et!=null&&et.getText()!=null)?et.getText().toString():"";
		final EditText edtAw=(EditText)optionView.findViewById(R.id.et_aw6);
		if(edtAw!=null){
			edtAw.setText(answer);
			edtAw.setSelection(answer!=null?answer.length():0);
		}
		AnimationButton btnOk=(AnimationButton)optionView.findViewById(R.id.btn_ok);//确定
		if(btnOk!=null){
			btnOk.setOnClickListener(new InputConfirmClickListener(this, edtAw, et, currentId, quesType, dialog));
		}
		new Handler().post(new ShowKeyboardRunnable(this, edtAw));
		Looper.myQueue().addIdleHandler(new ShowKeyboardIdleHandler(this,edtAw));
	}

	/*
	 * 代码单选多选绑定
	 */
	private void buildDeclareRadios(LinearLayout attLayout) {
		// The two radio groups get separate listeners; commitAnswerAt later joins codeFirstDigit
		// and codeSecondDigit into the code answer.
		View optionView = View.inflate(activity, 2130903219, null);
		((RadioGroup)optionView.findViewById(R.id.part_choice)).setOnCheckedChangeListener(new SingleChoiceChangeListener(this));
		((RadioGroup)optionView.findViewById(R.id.choice_num)).setOnCheckedChangeListener(new MultiChoiceChangeListener(this));
		attLayout.addView(optionView);
	}

	/**
	 * 刷新单选按钮状态
	 */
	public void updateOptionStates(String currentId, String answerKey, String qAnswer, String userLetter, boolean inAnalysis, boolean isRefresh) {
		// Recolours the buttons stored for currentId. The picked letter is drawn wrong when it
		// differs from qAnswer and feedback or reveal is on, otherwise correct; the key letter is
		// highlighted when the pick is wrong with feedback, or when revealed.
		boolean bShowAll = quesFilter.isFavOrNoteMode(showAllAnswers,displayAnalyze,examFlag)
				|| (correctIds != null && correctIds.contains(currentId));
		Map<String, Button> optionList = optionButtons.containsKey(currentId) ? optionButtons.get(currentId) : null;
		Iterator<Button> aBtns = optionList != null ? optionList.values().iterator() : null;
		int count = 0;
		while (aBtns != null && aBtns.hasNext()) {
			Button btn = aBtns.next();
			String buttonValue = btn.getText().toString();
			if (buttonValue.equals(userLetter)) {
				if(quesFilter.isFilled(activity, userLetter) && !userLetter.equals(qAnswer) && (showFeedback || bShowAll)){
					btn.setTextColor(colorHighlight.data);
					btn.setBackgroundResource(bgWrong.resourceId);
				}else{
					btn.setTextColor(colorHighlight.data);
					btn.setBackgroundResource(bgCorrect.resourceId);
				}
			} else if (buttonValue.equals(qAnswer)) {
				if ((quesFilter.isFilled(activity, userLetter) && !userLetter.equals(qAnswer) && showFeedback) || bShowAll) {
					btn.setTextColor(colorHighlight.data);
					btn.setBackgroundResource(bgChosen.resourceId);
				} else if (userLetter.equals(qAnswer)) {
					btn.setTextColor(colorHighlight.data);
					btn.setBackgroundResource(bgCorrect.resourceId);
				} else {
					btn.setTextColor(colorText.data);
					btn.setBackgroundResource(bgDefault.resourceId);
				}
			} else {
				btn.setTextColor(colorText.data);
				btn.setBackgroundResource(bgDefault.resourceId);
			}
			count++;
		}
		int totalSize = optionList != null ? optionList.size() : 0;
		// Example: with inAnalysis true and a filled pick "C" against key "A", the check passes
		// and "C_A" is posted to mainHandler as what=1 after 500 ms.
		boolean bValid = (inAnalysis && quesFilter.isFilled(activity, userLetter))
				|| (inAnalysis && showRightAnswer && userLetter.equals(qAnswer));
		if (bValid && count == totalSize) {
			Message me = Message.obtain(mainHandler);
			me.what = 1;
			me.obj = userLetter + "_" + qAnswer;
			mainHandler.sendMessageDelayed(me, 500L);// 500 ms
		}
	}

	/**
	 * 选择按钮更新
	 * 多选
	 */
	private void updateCheckBoxes(final String currentId,String uAnswer,String rAnswer){
		// The key may be separated by ", " or ","; the user's answer only by ",". Example: key "A,
		// C" and answer "A,B" put "B" in out, because it is not in the key.
		String[] rAnswers=(rAnswer!=null&&rAnswer.contains(", "))?rAnswer.split(", "):(rAnswer!=null&&rAnswer.contains(","))?
				rAnswer.split(","):new String[]{rAnswer};
		String[] uAnswers=(uAnswer!=null&&uAnswer.contains(","))?uAnswer.split(","):new String[]{uAnswer};
		List<String> cr=net.tsz.afinal.b.d.a(rAnswers);
		List<String> cu=net.tsz.afinal.b.d.a(uAnswers);
		List<String> out=new ArrayList<String>();
		for(String s:uAnswers){
			if(!cr.contains(s)){
				out.add(s);
			}
		}
		// With feedback on, colouring against the key starts as soon as any letter is chosen; with
		// reveal on, it applies even with nothing chosen.
		boolean bShow=(showFeedback && uAnswer.length() > 0 || isRevealed(currentId));
		if (checkBoxes.containsKey(currentId)) {
			List<CheckBox> cbs = checkBoxes.get(currentId);
			for (CheckBox cb : cbs) {
				String cbtxt = cb.getText()!=null?cb.getText().toString():"";
				if (out.contains(cbtxt) && bShow) {// 选中但错误
					cb.setTextColor(colorHighlight.data);
					cb.setBackgroundResource(checkBgRight.resourceId);
				} else if (bShow) {
					if (cr.contains(cbtxt) && !cu.contains(cbtxt)) {// 未选中但正确
						cb.setTextColor(colorHighlight.data);
						cb.setBackgroundResource(checkBgWrong.resourceId);
					}else if ( cr.contains(cbtxt) && cu.contains(cbtxt)) {
						cb.setTextColor(colorHighlight.data);
						cb.setBackgroundResource(checkBgChecked.resourceId);
					} else {
						cb.setTextColor(colorText.data);
						cb.setBackgroundResource(checkBgDefault.resourceId);
					}
				} else if (cu.contains(cbtxt)) {// 选中
					cb.setTextColor(colorHighlight.data);
					cb.setBackgroundResource(checkBgChecked.resourceId);
				} else {
					cb.setTextColor(colorText.data);
					cb.setBackgroundResource(checkBgDefault.resourceId);
				}
			}
		}
	}

	/*
	 * 多选框点击后切换选中状态并记录答案
	 */
	final void onCheckBoxToggled(View view, CheckBox chk, String userLetter, String currentId) {
		// Taps are ignored once the question is revealed. When the box reports checked, its letter
		// is removed and the box drawn plain; otherwise the letter is added once and highlighted.
		// Then the joined answer is stored.
		boolean bShow = quesFilter.isFavOrNoteMode(showAllAnswers, displayAnalyze, examFlag) || correctIds.contains(currentId);
		if (!bShow) {
			if (chk.isChecked()) {
				chk.setTextColor(colorText.data);
				chk.setBackgroundResource(checkBgDefault.resourceId);
				if (checkedOptions.containsKey(currentId)) {
					checkedOptions.get(currentId).remove(userLetter);
				}
			} else {
				chk.setTextColor(colorHighlight.data);
				chk.setBackgroundResource(checkBgChecked.resourceId);
				if (!checkedOptions.containsKey(currentId)) {//初始为空集
					List<String> ids = new ArrayList<String>();
					ids.add(userLetter);
					checkedOptions.put(currentId, ids);// 放入选择的答案的集合
				} else if (!checkedOptions.get(currentId).contains(userLetter)) {
					checkedOptions.get(currentId).add(userLetter);
				}
			}
			commitCheckedOptions(currentId);
		}
	}
	
	/**
	 * Example: chosen letters [C, A] sort to [A, C], join to "A,C," and are trimmed to "A,C". An
	 * empty list gives "" and is still stored as the answer.
	 */
	final void commitCheckedOptions(String currentId) {
		List<String> ids=checkedOptions.containsKey(currentId)?checkedOptions.get(currentId):null;
		if (ids != null) {
			Collections.sort(ids);// 从小到大排序
			String answerStr = "";
			for (int i = 0; i < ids.size(); i++) {
				answerStr += ids.get(i) + ",";
			}
			if (answerStr.contains(",")) {
				answerStr = answerStr.substring(0, answerStr.lastIndexOf(","));
			}
			updateUserAnswer(answerStr, currentId);
		}
	}

	/**
	 * 提交指定位置题目的多选或代码题答案
	 */
	final void commitAnswerAt(int position) {
		// An out-of-range position falls through with type 0 and does nothing. Multi-choice
		// answers are stored and sent only outside analysis mode and only when something is
		// chosen.
		Question ques = (questions != null && position < questions.size() && position >= 0)
				? (Question) questions.get(position) : null;
		int queType = ques != null ? ques.getExamType() : 0;
		String id = ques != null ? ques.getExamId() : "";
		String code = "";
		if (ques != null && (queType == QuesType.MULTIPLECHOICE.code || queType == QuesType.NONEORIENTCHOICE.code)) {
			String chooses = quesFilter.joinValuesByKey(checkedOptions, id);
			if (!displayAnalyze && quesFilter.isFilled(activity, chooses)) {
				updateUserAnswer(chooses, id);
				submitAnswer(id, chooses, queType);
			}
		} else if (!displayAnalyze && queType == QuesType.DECLARECUSTOMCODE.code) {
			// Example: digits 3 and 7 give "37"; only the second digit, 7, gives "7"; neither
			// gives an empty code, which is still sent.
			if (codeFirstDigit > -1 && codeSecondDigit > -1) {
				code = String.valueOf(codeFirstDigit) + codeSecondDigit;
			} else if (codeFirstDigit == -1 && codeSecondDigit > -1) {
				code = String.valueOf(codeSecondDigit);
			} else if (codeFirstDigit > -1 && codeSecondDigit == -1) {
				code = String.valueOf(codeFirstDigit);
			}
			if (!displayAnalyze) {
				updateUserAnswer(code, id);
			}
			submitAnswer(id, code, queType);
		}
	}

	/**
	 * 未登录时提示登录，否则提交答案
	 */
	final void submitAnswer(String id, String answer, int queType) {
		// Users without a profile get the login prompt instead, and their answer is not sent.
		if (appManager.isUserProfileEmpty(activity)) {
			showLoginPrompt();
		} else {
			sendAnswer(id, answer, queType);
		}
	}

	/**
	 * true saves through SaveAnswerThread; false, the value every caller in this class passes,
	 * hands a RequestCallback for this activity to a new NetworkRequest.
	 */
	private void submitPaper(boolean sync) {
		if (sync) {
			new SaveAnswerThread(this).start();
		} else {
			new com.ruking.library.common.task.NetworkRequest().a(1, new RequestCallback(this));
		}
	}

	/**
	 * 刷新选项
	 */
	final void refreshOptions(View view, String userLetter, String qAnswer, String currentId, boolean inAnalysis, boolean isRefresh) {
		// Reads the question at currentIndex, so currentIndex must be a valid index into questions
		// when this runs.
		RelativeLayout analysisLayout = (RelativeLayout) view.findViewById(R.id.analysis_layout);
		Question question = (questions != null)?(Question) questions.get(currentIndex):null;
		String uAnswer = getString(2131165884);
		int queType=question!=null?question.getExamType():0;
		boolean multiCheck = (queType == QuesType.MULTIPLECHOICE.code || queType == QuesType.NONEORIENTCHOICE.code);
		if (multiCheck) {
			uAnswer = quesFilter.joinValuesByKey(checkedOptions,currentId);
		}

		// Analysis shows when revealed, or with feedback on when a single pick or the joined multi
		// answer matches the key.
		if (analysisLayout != null) {
			boolean bShowAnalysis = isRevealed(currentId)
					|| (showFeedback && quesFilter.isSameAnswers(activity, userLetter, qAnswer) && queType == QuesType.SINGLECHOICE.code)
					|| (quesFilter.isSameAnswers(activity, uAnswer, qAnswer) && showFeedback && multiCheck);
			analysisLayout.setVisibility(bShowAnalysis ? View.VISIBLE : View.GONE);
		}

		// 我的答案
		TextView myAnswer = (TextView) view.findViewById(R.id.es_ques_user_aw);
		if (myAnswer != null) {
			myAnswer.setText(userLetter.equals("0") ? getString(2131165552) : (userLetter.equals("1")? getString(2131165551) : ((userLetter != null && userLetter.length() != 0) ? userLetter : getString(2131165884))));// 是否为空
		}
		// 课程
		String videoId = (question!= null)?question.getVideoCoverUrl():"";
		bindCourseCard(view, question!= null?question.getVideoAnalysis():"",videoId);
		// 显示收藏
		updateFavoriteLabel(currentId, analysisLayout);
		if(queType==QuesType.SINGLECHOICE.code){//单选
			updateOptionStates(currentId, userLetter + currentId, qAnswer, userLetter, inAnalysis, isRefresh);// 刷新选项背景
			if(showFeedback && quesFilter.isFilled(activity, userLetter) && quesFilter.isSameAnswers(activity, userLetter, qAnswer)
					&& !correctIds.contains(currentId)){
				correctIds.add(currentId);
			}
		}else if(multiCheck&& quesFilter.isFilled(activity, uAnswer)){//多选
			updateCheckBoxes(currentId, uAnswer, qAnswer);
			if(showFeedback && quesFilter.isFilled(activity,uAnswer)&&quesFilter.isSameAnswers(activity, uAnswer, qAnswer)
					&& !correctIds.contains(currentId)){
				correctIds.add(currentId);
			}
		}
	}

	/**
	 * 更新提交按钮
	 */
	final void updateNavButtons(int position) {
		// A single-question set shows submit instead of next outside analysis; in analysis both
		// arrows are disabled and submit is hidden.
		if (totalCount == 1) {
			if(!displayAnalyze){
				prevButton.setEnabled(false);
				prevButton.setClickable(false);
				nextButton.setVisibility(View.GONE);
				submitButton.setVisibility(View.VISIBLE);// 提交按钮显示
				nextButton.setEnabled(false);
				nextButton.setClickable(false);
			}else{//试题解析时
				prevButton.setEnabled(false);
				prevButton.setClickable(false);
				nextButton.setEnabled(false);
				nextButton.setClickable(false);
				submitButton.setVisibility(View.GONE);
			}
		} else if (position == 0) {// 第一题
			prevButton.setEnabled(false);// 上一题 禁用
			prevButton.setClickable(false);
			submitButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.VISIBLE);
			nextButton.setEnabled(true);
			nextButton.setClickable(true);
		} else if (position == (totalCount - 1)) {// 最后一题
			if(!displayAnalyze){//考试时
				nextButton.setVisibility(View.GONE);
				submitButton.setVisibility(View.VISIBLE);
				nextButton.setEnabled(false);
				nextButton.setClickable(false);
			}else{//试题解析时
				submitButton.setVisibility(View.GONE);
				nextButton.setVisibility(View.VISIBLE);
				nextButton.setEnabled(false);// 下一题 禁用
				nextButton.setClickable(false);
			}
			prevButton.setEnabled(true);
			prevButton.setClickable(true);
		} else {
			submitButton.setVisibility(View.GONE);// 提交按钮
			nextButton.setVisibility(View.VISIBLE);
			nextButton.setEnabled(true);
			nextButton.setClickable(true);
			prevButton.setEnabled(true);
			prevButton.setClickable(true);
		}
	}

	/**
	 * Three states: favourited with analysis shown, not favourited with analysis shown or any
	 * question in analysis mode, and the default label for the rest.
	 */
	final void updateFavoriteLabel(String current,RelativeLayout analysisLayout){
		Drawable drawable=getResources().getDrawable(2130838128);
		String txt=getString(2131165487);
		boolean addAnalysis=(analysisLayout!=null) && (analysisLayout.getVisibility() == View.VISIBLE);
		if (favoriteIds != null && addAnalysis && favoriteIds.contains(current)) {
			txt=getString(2131165489);
			drawable=getResources().getDrawable(2130838147);
		} else if(favoriteIds != null && addAnalysis && !favoriteIds.contains(current)|| displayAnalyze){
			txt=getString(2131165488);
			drawable=getResources().getDrawable(2130838146);
		}
		favLabel.setText(txt);
		drawable.setBounds(0, 0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
		favLabel.setCompoundDrawables(null, drawable, null, null);
		favLabel.post(favLabel::requestLayout); // set inside the pager's measure pass (QuestionPagerAdapter), the label's own request for a layout is lost: asked again once that pass is over
	}

	/*加载视频课程*/
	final void bindCourseCard(View view, String thumbUrl, String coverUrl) {
		// thumbUrl is what callers pass as the question's video analysis; an empty value or the
		// text "null" hides the card. The label view is assumed present whenever the wrapper
		// exists.
		RelativeLayout videoLayout=(view!=null)?(RelativeLayout)view.findViewById(R.id.nq_course_card_wrapper):null;
		TextView txt_coursecard=(view!=null)?(TextView) view.findViewById(R.id.course_card_label):null;
		if (videoLayout != null) {
			if (thumbUrl != null && thumbUrl.length() > 0 && !thumbUrl.equals("null")) {
				videoLayout.setVisibility(View.VISIBLE);
				txt_coursecard.setVisibility(View.VISIBLE);
				ImageView micLogo = (ImageView)view.findViewById(R.id.course_card_logo);
				if (micLogo != null) {
					String imgUrl = new AppHelper().fixImageUrl(coverUrl);
					// The cover image is loaded through the app's image loader, which keeps a copy
					// in a cache folder on storage.
					ImageLoader.getImageLoader().loadImageCache2SD(imgUrl, "", "/.appcache/appcache/COURSE", micLogo, 8421505, Integer.valueOf(2130838696));
				}
				videoLayout.setOnClickListener(new VideoClickListener(this, thumbUrl));
			} else {
				videoLayout.setVisibility(View.GONE);
				txt_coursecard.setVisibility(View.GONE);
			}
		}
	}

	//更新用户答案
	final void updateUserAnswer(String choices, String id) {
		// Scans for the first question with this exam id and stops there. A filled answer is
		// stored and graded 1 or 0; an unfilled one only sets -1. Any answer not matching the key,
		// unanswered included, goes into changedQuestions, and a matching one leaves it.
		int totalSize=questions!=null&&questions.size()> 0 ? questions.size() : 0;
		for (int i = 0; i < totalSize; i++) {
			Question ques = (Question) questions.get(i);
			String remoteAnswer=ques.getAnswer();
			if (ques.getExamId().equals(id)) {
				boolean isAccurate=quesFilter.isSameAnswers(activity, remoteAnswer,choices);
				if(quesFilter.isFilled(activity, choices)){
					ques.setUserAnswer(choices);
					if(isAccurate){
						ques.setRightOrWrong(1);
						// In the two error-book modes with auto-delete on, a correct answer queues
						// the question for removal once; deletedIds exists in this case because
						// initData created it.
						if ((examFlag == ExamType.ERROREXAMTYPE.code || examFlag == ExamType.VIPERRORQUES.code)
								&& isAutoDelete && !deletedIds.contains(id))
							deletedIds.add(id);
					}else{
						ques.setRightOrWrong(0);
					}
				}else{
					ques.setRightOrWrong(-1);
				}
				if(!isAccurate  && !changedQuestions.contains(ques)){//错题列表
					changedQuestions.add(ques);
				}else if(isAccurate && changedQuestions.contains(ques)){
					changedQuestions.remove(ques);
				}
				break;
			}
		}
	}

	/**
	 * 按像素字号重新设置当前页题目、选项、解析的字号
	 */
	private void applyTextSizes(float ti, float op, float an) {
		// Only the current page and the top title are resized here; other pages pick up the new
		// sizes from the fields when bindPage runs for them.
		float density = DisplayUtils.getScreenDensity(activity);
		int ti_int = (int) (ti / density);// 题目
		int op_int = (int) (op / density);// 选项
		int an_int = (int) (an / density);// 解析
		if (titleView != null)
			titleView.setTextSize(ti_int);
		View view = (pagerController != null)?pagerController.getCurrentView():null;
		TextView textView = (view != null)?((TextView) view.findViewById(R.id.ques_item_title)):null;
		if (textView != null) {
			textView.setTextSize(ti_int);
		}

		LinearLayout optionBaklayout = (view != null)?(LinearLayout) view.findViewById(R.id.es_ques_list):null;
		if (optionBaklayout != null && optionBaklayout.getChildCount() > 0) {
			applyOptionTextSize(optionBaklayout, op_int);
		}

		LinearLayout letterLayout = (view != null)?(LinearLayout) view.findViewById(R.id.es_option_letter_choice_list):null;
		if (letterLayout != null && letterLayout.getChildCount() > 0) {
			applyOptionTextSize(letterLayout, op_int);
		}
		RelativeLayout analysisLayout = (view != null)?(RelativeLayout) view.findViewById(R.id.analysis_layout):null;
		if (analysisLayout != null) {
			applyHeaderTextSize(analysisLayout, an_int);
		}
	}

	/**
	 * Each row is searched for each known text id and missing ones are skipped, so one method
	 * serves single, multi, letter, judgement and text rows.
	 */
	private void applyOptionTextSize(LinearLayout container, int optionSizeInt) {
		int childSize = container.getChildCount();
		for (int j = 0; j < childSize; j++) {
			View view = container.getChildAt(j);
			TextView oc = (TextView) view.findViewById(R.id.txt_as);
			if (oc != null) {
				oc.setTextSize(optionSizeInt);
			}
			CheckBox oc2 = (CheckBox) view.findViewById(R.id.btn_selectin);
			if (oc2 != null) {
				oc2.setTextSize(optionSizeInt);
			}
			TextView oc3 = (TextView) view.findViewById(R.id.sort_txt);
			if (oc3 != null) {
				oc3.setTextSize(optionSizeInt);
			}
			TextView oc5 = (TextView) view.findViewById(R.id.text_judege);
			if (oc5 != null) {
				oc5.setTextSize(optionSizeInt);
			}
			Button oc6 = (Button) view.findViewById(R.id.ans_btn1_switch3);
			if (oc6 != null) {
				oc6.setTextSize(optionSizeInt);
			}
			Button oc7 = (Button) view.findViewById(R.id.ans_btn1_switch);
			if (oc7 != null) {
				oc7.setTextSize(optionSizeInt);
			}
			TextView oc9 = (TextView) view.findViewById(R.id.et_aw7);
			if (oc9 != null) {
				oc9.setTextSize(optionSizeInt);
			}
		}
	}

	/**
	 * 设置解析文本的字号
	 * 
	 * @param analysisLayout
	 * @param aSize
	 */
	private void applyHeaderTextSize(ViewGroup analysisLayout, int aSize) {
		// Applies the analysis size to each label of the analysis block that exists in the layout.
		TextView right_aw_flag = (TextView) analysisLayout.findViewById(R.id.es_ques_right_aw_flag);// 正确答案标签
		if (right_aw_flag != null) {
			right_aw_flag.setTextSize(aSize);
		}
		TextView right_aw_txt = (TextView) analysisLayout.findViewById(R.id.es_ques_right_aw);// 正确答案
		if (right_aw_txt != null) {
			right_aw_txt.setTextSize(aSize);
		}
		TextView myaw= (TextView) analysisLayout.findViewById(R.id.es_ques_user_aw_flag);// 我的答案标签
		if (myaw != null) {
			myaw.setTextSize(aSize);
		}
		TextView myaw1= (TextView) analysisLayout.findViewById(R.id.es_ques_user_aw);// 我的答案
		if (myaw1 != null) {
			myaw1.setTextSize(aSize);
		}
		TextView ratingbar_flag = (TextView) analysisLayout.findViewById(R.id.rankbar_lable);// 难易程度
		if (ratingbar_flag != null) {
			ratingbar_flag.setTextSize(aSize);
		}
		TextView user_m_aw_flag = (TextView) analysisLayout.findViewById(R.id.all_user_aw_flag);// 用户作答
		if (user_m_aw_flag != null) {
			user_m_aw_flag.setTextSize(aSize);
		}
		TextView all_user_right_rate = (TextView) analysisLayout.findViewById(R.id.all_user_right_rate);// 正确率
		if (all_user_right_rate != null) {
			all_user_right_rate.setTextSize(aSize);
		}
		TextView analysis_flag = (TextView) analysisLayout.findViewById(R.id.analysis_flag);
		if (analysis_flag != null) {
			analysis_flag.setTextSize(aSize);
		}
		TextView analysis_txt = (TextView) analysisLayout.findViewById(R.id.analysis_txt);// 解析内容
		if (analysis_txt != null) {
			analysis_txt.setTextSize(aSize);
		}
		Button analysis_button = (Button) analysisLayout.findViewById(R.id.analysis_button);
		if (analysis_button != null) {
			analysis_button.setTextSize(aSize);
		}
	}

	/**
	 * 获取题目
	 */
	private Question currentQuestion() {
		// Both branches give the same result: the question at currentIndex, or null when
		// currentIndex is past the end of questions.
		Question ques = (questions!=null && currentIndex < questions.size()) ? (Question) questions.get(currentIndex) : null;
		return examFlag == ExamType.ERROREXAMTYPE.code
				? ((questions!=null && questions.size()>currentIndex)?(Question) questions.get(currentIndex):null) : ques;
	}

	/**
	 * 显示设置弹框
	 */
	final void showSettingsPopup() {
		// 8 is the value of View.GONE. A multi-choice selection is stored first so the settings
		// screen sees the latest answer.
		int hiddenState = 8;
		Question ques = currentQuestion();
		String id="";
		if(ques!=null){
			id=ques.getExamId();
		}
		int aw=0;
		if(ques!=null){
			aw=ques.getExamType();
		}
		if(aw==QuesType.MULTIPLECHOICE.code || aw==QuesType.NONEORIENTCHOICE.code){
			updateUserAnswer(quesFilter.joinValuesByKey(checkedOptions, id), id);
		}
		View parent=findViewById(R.id.main_layot);
		Display d = getWindowManager().getDefaultDisplay();
		ViewGroup root=(ViewGroup)LayoutInflater.from(this).inflate(2130903228, null);
		
		final PopupWindow popupWindow = new PopupWindow(this);
		popupWindow.setWidth(d.getWidth());
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
		popupWindow.setContentView(root);
		popupWindow.setAnimationStyle(2131230740);//动画
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.showAsDropDown(parent,0,-(int)getResources().getDimension(2131100052));
		RadioButton rb_s=(RadioButton)root.findViewById(R.id.rb0);
		RadioButton rb_m=(RadioButton)root.findViewById(R.id.rb1);
		RadioButton rb_b=(RadioButton)root.findViewById(R.id.rb2);
		((TextView) root.findViewById(R.id.titlebar_title)).setText(titleText);
		((ImageButton) root.findViewById(R.id.reloadButton)).setVisibility(View.VISIBLE);
		((ImageButton) root.findViewById(R.id.titlebr_back)).setOnClickListener(new DismissPopupClickListener(this, popupWindow));
		root.findViewById(R.id.reloadButton).setOnClickListener(new CancelPopupClickListener(this, popupWindow));
		// updateFontSizeButtons marks the font-size choice before the three buttons get their
		// listeners.
		updateFontSizeButtons(rb_b, rb_m, rb_s);
		if(rb_s!=null){
			rb_s.setOnClickListener(new RadioSelect0Listener(this,rb_s,rb_m, rb_b));
		}
		if(rb_m!=null){
			rb_m.setOnClickListener(new RadioSelect1Listener(this, rb_s, rb_m, rb_b));
		}
		if(rb_b!=null){
			rb_b.setOnClickListener(new RadioSelect2Listener(this, rb_s, rb_m, rb_b));
		}
		CheckBox chk_table =(CheckBox)root.findViewById(R.id.hide_table);
		CheckBox chk_feedback =(CheckBox)root.findViewById(R.id.reveal_feedback);
		CheckBox chk_view_all=(CheckBox)root.findViewById(R.id.view_all);
		if (chk_table != null) {
			chk_table.setOnCheckedChangeListener(new SaveCheckedListener(this, chk_view_all));
		}
		if (chk_feedback != null) {
			chk_feedback.setOnCheckedChangeListener(new FavoriteCheckListener(this, chk_view_all));
		}
		// "View all" and the other two boxes exclude each other: with it on, the two boxes are
		// unchecked and disabled; with it off, they show showRightAnswer and showFeedback.
		if (chk_view_all != null) {
			chk_view_all.setChecked(showAllAnswers);
			if(showAllAnswers){
				chk_table.setChecked(false);
				chk_feedback.setChecked(false);
				chk_table.setEnabled(false);
				chk_feedback.setEnabled(false);
			}else{
				chk_table.setEnabled(true);
				chk_feedback.setEnabled(true);
				chk_table.setChecked(showRightAnswer);
				chk_feedback.setChecked(showFeedback);
			}

			chk_view_all.setOnCheckedChangeListener(new MutualCheckListener(this, chk_table, chk_feedback));
		}
		View eraser_layout=root.findViewById(R.id.eraser_layout);
		eraser_layout.setVisibility(examFlag == ExamType.ERROREXAMTYPE.code?View.GONE:View.VISIBLE);
		View setshortcut_layout=root.findViewById(R.id.setshortcut_layout);
		setshortcut_layout.setVisibility(examFlag == ExamType.ERROREXAMTYPE.code?View.GONE:View.VISIBLE);
		View move_layout=root.findViewById(R.id.move_layout);
		// Moving a question is offered only outside analysis and never in the favourites mode.
		move_layout.setVisibility(examFlag!=ExamType.FAVEXAMTYPE.code && !displayAnalyze?View.VISIBLE:View.GONE);
		View quick_layout=root.findViewById(R.id.quick_layout);
		// The quick entry shows only in analysis mode, and never in the notes, error, VIP error,
		// favourites or VIP favourites modes.
		quick_layout.setVisibility(examFlag!=ExamType.QNOTESEXAMTYPE.code && (examFlag == ExamType.VIPERRORQUES.code
				|| examFlag == ExamType.ERROREXAMTYPE.code || !displayAnalyze || examFlag == ExamType.FAVEXAMTYPE.code
				|| examFlag== ExamType.VIPFAVQUES.code)?View.GONE:View.VISIBLE);
		View err_list=root.findViewById(R.id.err_list);
		err_list.setVisibility(examFlag != ExamType.EASYERROR.code?View.VISIBLE:hiddenState);
		
		SeekBar bar=(SeekBar)root.findViewById(R.id.brightness_seekbar);
		if(bar!=null){
			bar.setProgress(brightness);
			bar.setOnSeekBarChangeListener(new ProgressChangeListener(this));
		}
		root.findViewById(R.id.send_mail).setOnClickListener(new PopupDismissClickListener(this, popupWindow));
		RadioGroup rg=(RadioGroup)root.findViewById(R.id.accept);
		if(rg!=null){
			if(themeMode==0){
				((RadioButton) root.findViewById(R.id.accept_day)).setChecked(true);
			}else if(themeMode==1){
				((RadioButton) root.findViewById(R.id.confirm)).setChecked(true);
			}else{
				((RadioButton) root.findViewById(R.id.accept_night)).setChecked(true);
			}
			rg.setOnCheckedChangeListener(new ThemeRadioListener(this, popupWindow));
		}
		CheckBox cb=(CheckBox)root.findViewById(R.id.autoRotate_checkbox);//仅错题
		if(cb!=null){
			cb.setChecked(showWrongOnly);
			cb.setOnCheckedChangeListener(new ChangeModeListener(this));
		}
		// Dims the activity window to half opacity while the popup is open; PopupDismissListener2
		// receives the popup and the three boxes when it closes.
		WindowManager.LayoutParams lp=getWindow().getAttributes();
		lp.alpha=0.5f;//设置透明度
		getWindow().setAttributes(lp);
		popupWindow.setOnDismissListener(new PopupDismissListener2(this,popupWindow, chk_view_all,chk_table,chk_feedback));
	}

	/*
	 * 重新加载界面，按当前设置显示全部题目或仅错题
	 */
	final void reloadPaper(){
		// The old check boxes die with the old content view, so their list is cleared before
		// setContentView and initViews build new ones.
		if(checkBoxes!=null){
			checkBoxes.clear();
		}
		setContentView(2130903226);
		batchIndex=0;
		initViews();
		// In analysis mode with "wrong only" on, the pager pages through changedQuestions;
		// otherwise it pages through every question.
		int size=(showWrongOnly&&displayAnalyze)?(changedQuestions!=null&&changedQuestions.size()>0?changedQuestions.size():0):
			(questions!=null&&questions.size()>0?questions.size():0);
		// Nothing to show triggers a status message and a fresh load for the mode; the method
		// returns before touching the pager.
		if (size == 0) {
			showStatusMessageWithAction(Integer.valueOf(2130837531), getString(2131165234), loadCallback, true);
			loader.loadFor(examFlag);
			return;
		}else{
			if(showWrongOnly && displayAnalyze){
				pagerController.setPageCount(changedQuestions.size());
			}else{
				pagerController.setPageCount(questions.size());
			}
		}
		
		if(pagerController!=null && savedIndex<pagerController.getPageCount()){
			pagerController.setCurrentPage(savedIndex);
		}
	}

	/**
	 * 按选择的档位设置字号
	 */
	final void applyThemeSize(int size, RadioButton rb_s, RadioButton rb_m, RadioButton rb_b) {
		// Tiers 1 and 2 use their own dimensions; any other value uses the same three dimensions
		// as initData's fallback.
		if (size == 1) {
			titleSize = getResources().getDimension(2131099662);
			optionSize = getResources().getDimension(2131099663);
			analysisSize = getResources().getDimension(2131099665);
		} else if (size == 2) {
			titleSize = getResources().getDimension(2131099661);
			optionSize = getResources().getDimension(2131099662);
			analysisSize = getResources().getDimension(2131099664);
		} else {
			titleSize = getResources().getDimension(2131099664);
			optionSize = getResources().getDimension(2131099665);
			analysisSize = getResources().getDimension(2131099667);
		}
		updateFontSizeButtons(rb_b, rb_m, rb_s);
		applyTextSizes(titleSize, optionSize, analysisSize);
	}

	final void applyBrightness(int value) {
		// Values below 1 are raised to 1. Example: 128 sets the window to 128 / 255 ≈ 0.50, writes
		// 128 to the system setting, and keeps it in the brightness field.
		int brightness=value>1?value:1;//最小值为1
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = Float.valueOf(brightness / 255f);
		getWindow().setAttributes(lp);
		Settings.System.putInt(getContentResolver(),"screen_brightness", brightness);
		this.brightness = brightness;
	}

	// 加载数据
	final void requestNextBatch() {
		// Asks for the next batch with the mode's load id; there is no branch for notes, so
		// nothing is requested in that mode.
		if (isPaperMode()) {
			loader.load(2, loadCallback);
		} else if (examFlag == ExamType.CHAPTEREXAMTYPE.code) {
			loader.load(1, loadCallback);
		} else if (examFlag == ExamType.DAILYEXAMTYPE.code) {
			loader.load(3, loadCallback);
		} else if (examFlag == ExamType.ERROREXAMTYPE.code) {
			loader.load(4, loadCallback);
		} else if (examFlag == ExamType.FAVEXAMTYPE.code) {
			loader.load(6, loadCallback);
		} else if (vipMode) {
			loader.load(8, loadCallback);
		} else if (examFlag == ExamType.VIPHISTORYQUES.code) {
			loader.load(9, loadCallback);
		} else if (examFlag == ExamType.EASYERROR.code) {
			loader.load(10, loadCallback);
		} else if (examFlag == ExamType.EXERCISEHISTORY.code) {
			loader.load(11, loadCallback);
		}
	}

	// 准备题目中的音频
	final void prepareAudio(String questionBody, String currentId) {
		// questionBody must be non-null. The local record is looked up by exam id even when the
		// body is empty.
		QuestionBankItem record = DownloadDbHelper
				.getInstance(activity).queryByExamId(currentId);
		if (questionBody.length() > 0) {// 包含地址
			String path = StringUtils.extractEmbedMp3(questionBody);
			String audio = path != null && !path.equals("") ? path : StringUtils.extractMp3Link(questionBody);
			// A local record's downloaded file is preferred as the audio path;
			// if there is no record, the path parsed from the body is used.
			audioPath=(record!=null?record.getLocalPath():null);
			if (audioPath == null) {
				audioPath=audio;
			}
			// A new source replaces audio that is still playing: the player is stopped when the
			// path differs from the last audioUrl.
			if (audioPath != null && audioPath.length() > 0) {
				bottomBar.setVisibility(View.VISIBLE);
				playerBar.setVisibility(View.INVISIBLE);
				if (!audioPath.equals(audioUrl) && playButton!=null && mediaPlayer!=null && mediaPlayer.isPlaying()) {
					playRequested=false;
					stopPlayback();
				}
			} else {// 下播放栏
				// With no audio path the body is rendered on a separate thread, and its result is
				// handed to HtmlMessageHandler.
				bottomBar.setVisibility(View.GONE);
				playerBar.setVisibility(View.VISIBLE);
				pausePlayback();
				HtmlMessageHandler bodyHandler = new HtmlMessageHandler(this);
				new HtmlRenderThread(this, questionBody, bodyHandler).start();
			}
		} else {// 为空
			bottomBar.setVisibility(View.GONE);
			playerBar.setVisibility(View.GONE);
			stopPlayback();
		}
	}

	/**
	 * 设置播放的内容（可以是本地或网络）
	 * 
	 * @param url
	 */
	final void setAudioSource(String url,boolean isPlay) {
		// A null url only shows a toast. A relative "/imgcache/" path is rewritten into a full
		// http address before use.
		if(url==null ){
			com.ruking.library.core.util.ToastUtil.show(activity, getString(2131165983));
		} else {
			if (!url.startsWith("http") && url.contains("/imgcache")) {
				url = StringUtils.replaceAll(url, "/imgcache/", "http://media.sample.example/");
			}
			// audioUrl is set before the download starts, so prepareAudio compares new paths
			// against this source.
			this.audioUrl = url;
			downloadAudio(url, isPlay);
			playButton.setImageDrawable(getResources().getDrawable(2130837522));
		}
	}

	/**
	 * 下载音频
	 * 
	 * @param url
	 */
	private void downloadAudio(String url,boolean isPlay) {
		// Play state and url travel with MediaPlayTask, which a new NetworkRequest is given.
		new com.ruking.library.common.task.NetworkRequest().a(1, new MediaPlayTask(this, isPlay,url));
	}

	// 暂停
	final void pausePlayback() {
		// isPlaying can throw IllegalStateException when the player is in an invalid state; that
		// case counts as not playing.
		boolean playing=false;
		try{
			if (mediaPlayer!=null) {
				playing=mediaPlayer.isPlaying();
			}
		}catch (IllegalStateException e) {}
		if (mediaPlayer!= null && playing && playButton!=null) {
			mediaPlayer.pause();
			// pausedByUser is what lets resumePlayback restart playback later; the queued
			// playHandler message is removed so nothing updates while paused.
			pausedByUser = true;
			if (playHandler.hasMessages(1)) {
				playHandler.removeMessages(1);
			}
			playButton.setImageDrawable(getResources().getDrawable(2130837525));
		}
	}

	// 恢复
	final void resumePlayback() {
		// Only a pause recorded in pausedByUser is resumed. Old what=1 messages are removed before
		// one new one is sent, so a single message is queued.
		if (pausedByUser && mediaPlayer!=null && playButton!=null) {
			mediaPlayer.start();
			pausedByUser = false;
			if (playHandler.hasMessages(1)) {
				playHandler.removeMessages(1);
			}
			playHandler.sendEmptyMessage(1);
			playButton.setImageDrawable(getResources().getDrawable(2130837522));
		}
	}

	private void stopPlayback() {
		boolean playing=false ;
		try{
			if (mediaPlayer!=null) {
				playing=mediaPlayer.isPlaying();
			}
		}catch (IllegalStateException e) {}
		// pausedByUser is set even when nothing was playing.
		pausedByUser = true;
		if (mediaPlayer!=null&&playing) {
			if (playHandler.hasMessages(1)) {
				playHandler.removeMessages(1);
			}
			// After stop the player needs prepare before start can be called again; prepare
			// failures are ignored.
			mediaPlayer.stop();
			try {
				mediaPlayer.prepare();
			} catch (Exception e) {
			}
			playButton.setImageDrawable(getResources().getDrawable(2130837525));
		}
	}

	// 活动结果
	@Override
	protected void onActivityResult(int req, int res, Intent data) {
		// Acts only on RESULT_OK for requestCode while requestPending is set, which saveAndExit
		// sets before opening the report.
		if (res == RESULT_OK) {
			if (req == requestCode && requestPending) {
				int max_position = (pagerController!=null?pagerController.getPageCount():0);// 答题数量
				int currentIndex = data.getIntExtra("position", -1);// 答题卡选中的位置
				displayAnalyze = data.getBooleanExtra("isDisplayAnalyze", false);

				List<Question> didWrongList = (List<Question>) data.getSerializableExtra("didWrongList");
				boolean didWrongTF = (didWrongList != null && didWrongList.size() > 0);
				 
				// Redo of wrong questions: their answers are cleared, the pager is rebuilt, and
				// totalCount shrinks to the number of those questions.
				if (didWrongTF) {//重做错题
					resultCode=-2;
					initViewPager();
					List<Question> addQuestion = cloneForRedo(didWrongList);
					totalCount = didWrongList.size();
					resetQuestions(addQuestion);
				} else if (currentIndex > -1) {//从答题卡返回
					if (currentIndex < max_position) {
						pagerController.setCurrentPage(currentIndex);
					} else if (currentIndex >= max_position) {
						// Example: 40 pages loaded with pageSize 2 gives 20 per batch; choosing
						// item 45 sets batchIndex to 45 / 20 + 1 = 3, so more batches are fetched
						// before the jump.
						if (pageSize > 0 && max_position / pageSize > 0) {
							batchIndex = currentIndex / (max_position / pageSize) + 1;// 页面
						}
						savedIndex = currentIndex;
						// Offline, only a downloaded paper can be loaded, through load id 5;
						// otherwise nothing more is fetched.
						if (!ConnectionUtils.isNetworkAvailable(activity) && !ConnectionUtils.isWifiConnected(activity)) {
							if (isDownload) {
								loader.load(5, loadCallback);
							}
						} else if (batchIndex > 1) {//取下一页
							requestNextBatch();
						}
					}
				} else if (displayAnalyze) {// 查看解析
					pagerController.setCurrentPage(0);
					return;
				} else {
					completed = data.getBooleanExtra("isRedo", false);
					if (completed) {
						showWrongOnly = false;
						savedIndex = 0;
						batchIndex = 0;//页面
						pageSize = 0;//页数
						initViewPager();
						// Online papers are fetched again from the server; anything else is redone
						// from the questions already held, with their answers cleared.
						if (isPaperMode() && !isDownload) {
							releaseResources(false);
							requestNextBatch();
						} else {
							resetQuestions(cloneForRedo(questions));
						}
					}
				}
			}
			super.onActivityResult(req, res, data);
		}
	}

	/**
	 * Returns null for a null or empty list. The same Question objects are put into a new list
	 * with their filled answers cleared in place, so the originals change too.
	 */
	private List<Question> cloneForRedo(List<Question> questions) {
		if(questions==null||questions.size()==0){
			return null;
		}
		List<Question> didquestions = new ArrayList<Question>();
		int totalSize=questions!=null&&questions.size()>0 ? questions.size() : 0;
		for (int i = 0; i < totalSize; i++) {
			Question ques = (Question) questions.get(i);
			String answer=ques.getUserAnswer();
			if(quesFilter.isFilled(activity, answer)){
				ques.setUserAnswer("");
			}
			didquestions.add(ques);
		}
		return didquestions;
	}

	/**
	 * 重新设置数据源
	 * 
	 * @param addQuestion
	 */
	private void resetQuestions(List<Question> addQuestion) {
		// pageSize 1 means a later onQuestionsLoaded will set the page count rather than append to
		// it.
		savedIndex = 0;
		pageSize = 1;
		releaseResources(false);
		questions.addAll(addQuestion);
		pagerController.setPageCount(questions.size());
	}

	/**
	 * Used by the error-book exit paths with the first queued deleted id.
	 */
	final void sendFavorite(String favId) {
		new com.ruking.library.common.task.NetworkRequest().a(1, new FavoriteAsyncTask(this,favId));
	}

	final void sendMark(String favId, int flag) {
		new com.ruking.library.common.task.NetworkRequest().a(1, new MarkAsyncTask(this, flag, favId));
	}

	/**
	 * Stores the current page's pending answer before anything is saved. Local records use
	 * paperId, or logId when paperId is empty. Favourite ids are joined without the trailing
	 * comma, so "a,b," becomes "a,b" and is sent with flag -1.
	 */
	final void submitAndFinish(){
		commitAnswerAt(currentIndex);
		if (isLocal && !displayAnalyze) {// 本地，不是解析模式
			String myId = (paperId != null && paperId.length() > 0) ? paperId : logId;
			quesFilter.saveQuesRecord(activity,questions, totalCount, myId);//保存记录
		}
		if ((examFlag == ExamType.FAVEXAMTYPE.code || examFlag == ExamType.VIPFAVQUES.code)
				&& favIds != null && favIds.size() > 0) {
			String ids = "";
			for (String id : (List<String>) favIds) {
				ids += (id + ",");
			}
			sendMark(ids.endsWith(",")?ids.substring(0, ids.length()-1):"", -1);
		}
		// When examFlag is 2, needRefresh on appManager is set to true before finishing.
		if (examFlag == 2) {
			appManager.needRefresh = true;
		}
		finish();
	}
	
	/**
	 * ywd holds the count of filled answers and yda the count of unanswered ones; with 50
	 * questions and 47 filled, yda is 3.
	 */
	private void handleBackPress() {
		String tip = getString(2131166084);
		if (isPaperMode())
			tip = getString(2131165360);
		String confirmTitle = getString(2131166083);
		if (examFlag == ExamType.ERROREXAMTYPE.code)
			confirmTitle = getString(2131165521);
		else if (examFlag == ExamType.DAILYEXAMTYPE.code)
			confirmTitle = getString(2131165961);
		int ywd = quesFilter.countFilled(activity,questions);
		int yda = totalCount - ywd;
		// Analysis, empty sets, favourites and notes simply finish, with no submission.
		if (displayAnalyze ||  totalCount == 0 || examFlag == ExamType.FAVEXAMTYPE.code || examFlag == ExamType.VIPFAVQUES.code
				|| examFlag == ExamType.QNOTESEXAMTYPE.code) {
			submitAndFinish();
			return;
		}
		if (yda == 0) {
			// Modes other than paper, chapter, daily, VIP-only, easy-error and exercise-history end here: error-book
			// modes send the first queued delete and then save. Every mode in this branch returns
			// without submitting.
			if (!isPaperMode() && examFlag != ExamType.CHAPTEREXAMTYPE.code
					&& examFlag != ExamType.DAILYEXAMTYPE.code
					&& !vipOnly && examFlag!=ExamType.EASYERROR.code
					&& examFlag != ExamType.EXERCISEHISTORY.code) {
				if (examFlag == ExamType.ERROREXAMTYPE.code || examFlag == ExamType.VIPERRORQUES.code) {// 退出错题
					if (deletedIds != null && deletedIds.size() > 0) {
						sendFavorite((String) deletedIds.get(0));
					}
					saveAndExit();
				}
				return;
			}
			// With everything answered, users without a profile are sent to the login screen;
			// paper and VIP-only sets submit with resultCode, the others with secondResultCode.
			if (appManager.isUserProfileEmpty(activity)) {
				startActivity(new Intent(activity, O01_UserLoginActivity.class));
			} else if (isPaperMode() || vipOnly) {
				resultCode = 1;
				submitPaper(false);
			} else {
				secondResultCode = 1;
				submitPaper(false);
			}
		} else {
			// Unanswered questions remain, so a dialog shows their count and lets the user choose
			// the next action.
			ConfirmDialog4.show(activity, new StringBuilder(String.valueOf(yda)).toString(), "",
					getString(2131165962), getString(2131296325), getString(2131296317),
					confirmTitle, tip, getString(2131296299), getString(2131296325),
					new NextActionClickListener(this), new EmptyClickListener2(this), false);
		}
	}

	/*
	 * 提交答卷检查
	 */
	final void handleSubmitCheck() {
		// With no network and no Wi-Fi, nothing is submitted; the session is saved and the result
		// screen is opened.
		if (!ConnectionUtils.isNetworkAvailable(activity)&& !ConnectionUtils.isWifiConnected(activity)) {
			saveAndExit();
			return;
		}
		// Graded modes submit asynchronously. Paper and online modes set resultCode, the
		// others secondResultCode, so the task knows which submission path to take.
		if (isPaperMode() || isOnlineMode() || examFlag == ExamType.CHAPTEREXAMTYPE.code
				|| examFlag == ExamType.DAILYEXAMTYPE.code
				|| vipOnly || examFlag==ExamType.EASYERROR.code || examFlag == ExamType.EXERCISEHISTORY.code ) {
			if (appManager.isUserProfileEmpty(activity)) {// 提示登录
				showLoginPrompt();
			} else if (isPaperMode() || isOnlineMode()) {
				resultCode = 1;
				submitPaper(false);
			} else {
				secondResultCode = 1;
				submitPaper(false);
			}
		} else if (examFlag == ExamType.ERROREXAMTYPE.code || examFlag == ExamType.VIPERRORQUES.code) {
			// Only the first queued deletion is sent from here.
			if (deletedIds != null && deletedIds.size() > 0) {
				sendFavorite((String) deletedIds.get(0));
			}
			saveAndExit();
		}
	}

	final void showLoginPrompt(){
		ConfirmDialog2.show(activity, 2131165226, getString(2131166113), 2131165319, 2131165961,
				new LoginClickListener3(this), new EmptyClickListener2(this));
	}
	
	/**
	 * Snapshots questions into questionsCopy, fills changedQuestions through collectSpecialItems
	 * when it is empty, and saves the local record under currentId. The current page's answer is
	 * stored before the result screen opens.
	 */
	final void saveAndExit() {
		//保存状态
		if (questionsCopy != null) {
			questionsCopy.clear();
			questionsCopy.addAll(questions);
		}
		// 收集错题
		if(changedQuestions!=null && changedQuestions.size()==0){
			changedQuestions= quesFilter.collectSpecialItems(activity,questions,changedQuestions);
		}
		if (isLocal && !displayAnalyze) {
			quesFilter.saveQuesRecord(activity,questions, totalCount, currentId);
		}

		appManager.saveState(activity);
		commitAnswerAt(currentIndex);
		requestPending = true; // the report's redo or analysis comes back to onActivityResult
		openResult(activity, false, examFlag, totalCount, isLocal, chapterId,
				currentId, completed, errorExamType, classId, isDownload, logId, 0L, 0, 0, null, paperId, 0L, passRightRate, 0);
	}

	@Override
	public void onBackPressed() {
		handleBackPress();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// super.onKeyDown is skipped for the back key, so only handleBackPress decides what
		// happens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			result = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		// Returning to the screen resumes any audio the user had paused and shows currentIndex
		// again when that page exists.
		resumePlayback();
		if (pagerController != null && currentIndex < pagerController.getPageCount()) {
			pagerController.setCurrentPage(currentIndex);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		pausePlayback();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The release and stop steps run after super.onDestroy. displayAnalyze is reset because
		// the question list this screen filled is static and outlives it.
		super.onDestroy();
		optionLabels=null;
		displayAnalyze=false;
		releaseResources(true);
		stopPlayback();
		// 取消加载
		if (mainTask != null) {
			mainTask.c();
			mainTask = null;
		}
		if (backupTask != null) {
			backupTask.c();
			backupTask = null;
		}
	}

}
