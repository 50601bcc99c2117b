/*
 * Holds the shared state of the question-bank screens: collections, mode flags, counters, paging
 * values and cached theme attributes. It also offers the helpers those screens use. openResult and
 * openAnswerSheet pack values into Intent extras and start the result or answer-sheet screen for a
 * result, using NQ04_NewExActivity.requestCode. loadThemeAttributes and initCollections must run
 * before the themeAttr fields, the collections or titleArray are read, because all of them start
 * null. releaseResources empties or drops what initCollections built. The exam-type predicates
 * compare the examType field with ExamType codes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.constant.QuesFilter;
import com.example.examda.module.newQuesBank.model.PaperDetail;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.newQuesBank.vipdbActivity.VA07_QuesResultActivity;
import com.example.examda.util.PagerController;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.view.webView.BanDoubleClickWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 用于所有题库的Activity基类
 *
 */
public class NQ_BaseActivity extends BaseActivity {

    // ========== 静态字段 ==========
    public static int requestCode = 1;
    /**
     * Static, so a single list is shared by every instance of this class and its subclasses.
     * initCollections replaces it, and releaseResources clears it or sets it to null, for all of
     * them at once.
     */
    public static List sharedList;
    protected boolean isFirstLoad = true;
    // ========== 主题属性缓存 ==========
    protected TypedValue themeAttr1, themeAttr2, themeAttr3, themeAttr4, themeAttr5, themeAttr6, themeAttr7;
    /**
     * Each themeAttr field holds one attribute resolved from the current theme by
     * loadThemeAttributes. Each stays null until that method runs.
     */
    protected TypedValue themeAttr8, themeAttr9, themeAttr10, themeAttr11, themeAttr12, themeAttr13, themeAttr14;
    protected TypedValue themeAttr15, themeAttr16, themeAttr17, themeAttr18, themeAttr19, themeAttr20, themeAttr21;
    // ========== 数据集合 ==========
    protected List itemList;
    protected List itemCache;
    protected Map dataMap;
    protected Map secondaryMap;
    protected List tempList;
    protected List resultList;
    protected List historyList;
    protected List queueList;
    /**
     * initCollections never creates this list, so it stays null until assigned elsewhere;
     * releaseResources guards it with a null check.
     */
    protected LinkedList rightErrorList;
    protected Map extraMap;
    protected Map indexMap;
    // ========== ViewPager相关 ==========
    protected ViewPager viewPager;
    protected PagerController pagerController;
    protected Handler handler;
    // ========== UI组件 ==========
    protected TextView titleView;
    protected TextView subtitleView;
    protected ImageView rightIcon;
    protected ImageView settingsIcon;
    protected ImageView collectIcon;

    protected ImageView iconView;
    protected RelativeLayout rootLayout;
    protected RelativeLayout bottomBar;
    protected RelativeLayout contentLayout;
    protected RelativeLayout overlayLayout;
    protected Button actionButton;
    protected ImageButton actionImageButton;
    // ========== 播放器 ==========
    protected MediaPlayer mediaPlayer;
    protected SeekBar brightnessBar;
    // ========== 输入法 ==========
    protected InputMethodManager inputMethodManager;
    /**
     * Created when the object is built, so openResult can call it even before initCollections has
     * run. initCollections then replaces it with a fresh instance.
     */
    protected QuesFilter quesFilter = QuesFilter.newInstance();
    protected Question quesInfo;
    // ========== 加载相关 ==========
    protected boolean isLoading;
    protected boolean isExamMode;
    protected boolean isReciteQues;
    protected boolean isOffline;
    protected boolean isDownload;
    protected boolean isDisplayAnalyze;
    protected boolean isPaused;
    protected String dateText;
    protected String chapterId;
    protected String typeId;
    protected String examLogId;
    // ========== 题目数据 ==========
    protected int examType = 0;             // 答题类型
    protected String paperName = "";
    protected String answerText = "";
    protected int answeredCount = 0;
    protected int progressValue;
    protected int rightCount;
    protected int wrongCount;
    protected int lastResult = -2;
    protected int pagerPosition;
    protected int questionCount;
    // ========== 配置开关 ==========
    protected boolean isHandlingAnswer = false;
    protected boolean isSubmitted = false;
    protected int previousPosition = -1;
    protected boolean isVisible = true;
    // ========== 错题相关 ==========
    protected int wrongIndex = 0;
    // ========== VIP 错题 ==========
    protected int vipWrongIndex;
    protected int vipWrongCount;
    protected int vipAnsweredCount;
    // ========== 分页加载 ==========
    protected int currentChapterId;
    protected int currentPage;
    protected int nextPageIndex;
    protected int pageLimit = 20;
    protected int pageCount;
    protected boolean isRedo = false;
    // ========== 对话框 ==========
    protected LoadingDialog loadingDialog;
    protected LoadingDialog waitDialog;
    // ========== 进度计算变量 ==========
    protected int progressCount = 0;
    // ========== 数据计算变量 ==========
    protected int correctTotal = 0;
    protected int wrongTotal = 0;

    /**
     * Each attribute gets its own new TypedValue, resolved with resolveRefs true so theme
     * references are followed to their final value. getTheme() returns the theme in effect at call
     * time, so values cached here do not follow a later theme change. themeAttr8 and themeAttr13
     * are resolved from the same numeric attribute id, so they hold equal values.
     */
    protected void loadThemeAttributes() {
        themeAttr1 = new TypedValue();
        getTheme().resolveAttribute(R.attr.question_btn, themeAttr1, true);

        themeAttr2 = new TypedValue();
        getTheme().resolveAttribute(R.attr.question_sub_txt, themeAttr2, true);

        themeAttr3 = new TypedValue();
        getTheme().resolveAttribute(R.attr.question_sub_txt2, themeAttr3, true);

        themeAttr4 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_txt, themeAttr4, true);

        themeAttr5 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_right_txt, themeAttr5, true);

        themeAttr6 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_bg, themeAttr6, true);

        themeAttr7 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_bg2, themeAttr7, true);

        themeAttr8 = new TypedValue();
        getTheme().resolveAttribute(2130771994, themeAttr8, true);

        themeAttr9 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_wrong_txt, themeAttr9, true);

        themeAttr10 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_num_bg, themeAttr10, true);

        themeAttr11 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_num_bg2, themeAttr11, true);

        themeAttr12 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_num_bg3, themeAttr12, true);

        themeAttr13 = new TypedValue();
        getTheme().resolveAttribute(2130771994, themeAttr13, true);

        themeAttr14 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_num_bg4, themeAttr14, true);

        themeAttr15 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_num_bg5, themeAttr15, true);

        themeAttr16 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_wrong_txt2, themeAttr16, true);

        themeAttr17 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_wrong_txt3, themeAttr17, true);

        themeAttr18 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_right_txt1, themeAttr18, true);

        themeAttr19 = new TypedValue();
        getTheme().resolveAttribute(R.attr.select_right_txt2, themeAttr19, true);

        themeAttr20 = new TypedValue();
        getTheme().resolveAttribute(R.attr.question_sub_txt3, themeAttr20, true);

        themeAttr21 = new TypedValue();
        getTheme().resolveAttribute(R.attr.Text_01, themeAttr21, true);
    }

    /**
     * Allocates fresh empty collections, replacing any earlier instances, and loads titleArray
     * from resources. itemCache and rightErrorList are not created here. Because sharedList is
     * static, calling this on any instance swaps the list seen by all other instances.
     */
    protected void initCollections() {
        itemList = new ArrayList<>();
        indexMap = new HashMap<>();
        tempList = new ArrayList<>();
        resultList = new ArrayList<>();
        dataMap = new HashMap<>();
        secondaryMap = new HashMap<>();
        historyList = new ArrayList<>();
        sharedList = new ArrayList<>();
        extraMap = new HashMap<>();
        queueList = new ArrayList<>();
        quesFilter = QuesFilter.newInstance();
        titleArray = getResources().getStringArray(R.array.title_array);
    }

    /**
     * 跳转到结果页面
     */
    public void openResult(Activity activity
            , boolean isError
            , int questionType
            , int answeredCount
            , boolean isVip
            , String scoreId
            , String classifyId
            , boolean isF0000
            , int isMistakeRecord
            , String classId
            , boolean isZT
            , String recordId
            , long remainTime
            , int errorRule
            , int errorScope
            , PaperDetail paperResult
            , String answerString
            , long requestTime
            , int rightRate
            , int payVipId) {

        // The target screen is picked in priority order: VIP types, then battle, then the error
        // flag. The VIP check reads the examType field and the questionType argument (NQ04 hands its
        // examFlag there; its examType field holds the question type), so a VIP exam always goes to
        // the VIP result screen.
        Intent intent = null;
        //判断是否是VIP
        if (isVipExamType() || quesFilter.isVipType(questionType)) {
            // The VIP branch is tested first, so a VIP type that is also the battle type, or that
            // has isError set, still opens the VIP result screen.
            intent = new Intent(activity, VA07_QuesResultActivity.class);
        } else if (questionType == ExamType.BATTLEWININTEGRAL.code) {
            intent = new Intent(activity, NQ36_BattleResultsActivity.class);
        } else {
            // Only when neither the VIP nor the battle case matches does isError choose the
            // screen: the question result screen when true, the exercise report when false.
            if (isError) {
                intent = new Intent(activity, NQ06_QuesResultActivity.class);
            } else {
                intent = new Intent(activity, NQ32_ExerReportActivity.class);
            }
        }

        // Every branch assigns intent, so these puts always run on a non-null Intent. Several
        // values travel under keys unlike their argument names: isVip goes as isOffline, scoreId
        // as chapterId, answerString as paperId, errorRule as minute, errorScope as battleTime and
        // payVipId as rewardsCoin. Renaming a key means matching what the receiving screen reads.
        intent.putExtra("isExamMode", isError);
        intent.putExtra("examFlag", questionType);
        intent.putExtra("totalCount", answeredCount);
        intent.putExtra("isOffline", isVip);
        intent.putExtra("chapterId", scoreId);
        intent.putExtra("typeId", classifyId);
        intent.putExtra("isRedo", isF0000);
        intent.putExtra("errorType", isMistakeRecord);
        intent.putExtra("classId", classId);
        intent.putExtra("paperId", answerString);
        intent.putExtra("isDownload", isZT);
        intent.putExtra("examLogId", recordId);
        intent.putExtra("remainExamTime", remainTime);
        intent.putExtra("totalTime", requestTime);
        intent.putExtra("minute", errorRule);
        intent.putExtra("battleTime", errorScope);
        intent.putExtra("rewardsCoin", payVipId);
        intent.putExtra("passRightRate", rightRate);
        // paperDetail is added only when non-null, so otherwise the receiver finds no such extra.
        // putExtra accepts it only because PaperDetail is Serializable or Parcelable.
        if (paperResult != null) {
            intent.putExtra("paperDetail", paperResult);
        }

        // The request code is NQ04_NewExActivity's static field, not this class's own requestCode.
        // The onActivityResult of the passed activity therefore receives NQ04's value.
        activity.startActivityForResult(intent, NQ04_NewExActivity.requestCode);
    }

    /**
     * 答题卡页面
     */
    public void openAnswerSheet(Activity activity
            , boolean isExamMode
            , boolean isStudyMode
            , int totalCount
            , int questionMode
            , String scoreId
            , int currentPosition
            , String classifyId
            , boolean isF0000
            , int errorScope
            , String classId
            , boolean isZT
            , boolean isCollect
            , boolean isOffline
            , boolean withRightErrorQues
            , LinkedList rightErrorList
            , String recordId
            , String scoreIdStr
            , PaperDetail paperResult
            , long remainTime
            , int battleTime
            , int rightRate) {

        // Always opens NQ05_AnswerSheetActivity. Here too keys differ from argument names:
        // remainTime goes as totalTime, battleTime as saveAnswerType, errorScope as errorType,
        // scoreId as chapterId and scoreIdStr as paperId.
        Intent intent = new Intent(activity, NQ05_AnswerSheetActivity.class);
        intent.putExtra("isExamMode", isExamMode);
        intent.putExtra("isReciteQues", isStudyMode);
        intent.putExtra("totalCount", totalCount);
        intent.putExtra("examFlag", questionMode);
        intent.putExtra("chapterId", scoreId);
        intent.putExtra("currentPosition", currentPosition);
        intent.putExtra("typeId", classifyId);
        intent.putExtra("isRedo", isF0000);
        intent.putExtra("errorType", errorScope);
        intent.putExtra("classId", classId);
        intent.putExtra("isDownload", isZT);
        intent.putExtra("paperId", scoreIdStr);
        intent.putExtra("examLogId", recordId);
        intent.putExtra("totalTime", remainTime);
        intent.putExtra("saveAnswerType", battleTime);
        intent.putExtra("passRightRate", rightRate);
        // For the favourites type, analysis display is forced off whatever isCollect says. Every
        // other type passes isCollect through unchanged.
        if (questionMode == ExamType.FAVEXAMTYPE.code) {
            intent.putExtra("isDisplayAnalyze",  false);
        } else {
            intent.putExtra("isDisplayAnalyze", isCollect);
        }

        intent.putExtra("isOffline", isOffline);
        // The list is attached only for the error-exam type with withRightErrorQues set; in every
        // other case the receiver gets no rightErrorQues extra. A LinkedList goes in as
        // Serializable, so its elements must be serializable too, or putting it into the Intent
        // fails at runtime.
        if (questionMode == ExamType.ERROREXAMTYPE.code && withRightErrorQues) {
            intent.putExtra("rightErrorQues", rightErrorList);
        }
        if (paperResult != null) {
            intent.putExtra("paperDetail", paperResult);           // 试卷结果对象
        }
        activity.startActivityForResult(intent, NQ04_NewExActivity.requestCode);
    }

    /**
     * 释放资源
     *
     * @param fullRelease 是否完全释放（true：清空后再将集合、播放器和ViewPager置空，false：仅清空集合并释放播放器）
     */
    protected void releaseResources(boolean fullRelease) {
        // Each collection is emptied before any reference is dropped, so any other holder of the
        // same instance also sees it empty. The null checks let this run before initCollections or
        // after an earlier full release.
        if (this.dataMap != null) {
            this.dataMap.clear();
        }
        if (this.secondaryMap != null) {
            this.secondaryMap.clear();
        }
        if (this.itemList != null) {
            this.itemList.clear();
        }
        // release() frees the native player. With fullRelease false the field still points at the
        // released player, which cannot be used again and must be replaced before any further
        // playback.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        if (this.resultList != null) {
            this.resultList.clear();
        }
        if (this.historyList != null) {
            this.historyList.clear();
        }
        if (this.indexMap != null) {
            this.indexMap.clear();
        }
        if (this.tempList != null) {
            this.tempList.clear();
        }
        if (this.historyList != null) {
            this.historyList.clear();
        }
        if (this.rightErrorList != null) {
            this.rightErrorList.clear();
        }
        if (this.queueList != null) {
            this.queueList.clear();
        }
        // sharedList is static, so this empties the list shared with every other instance, not
        // only this one's.
        if (this.sharedList != null) {
            this.sharedList.clear();
        }
        // After a full release these fields, including viewPager, are null, so any later use of
        // them needs a fresh assignment first.
        if (fullRelease) {
            // 完全释放：置空引用
            this.dataMap = null;
            this.itemList = null;
            this.mediaPlayer = null;
            this.resultList = null;
            this.historyList = null;
            this.indexMap = null;
            this.tempList = null;
            this.secondaryMap = null;
            this.historyList = null;
            this.rightErrorList = null;
            this.queueList = null;
            this.sharedList = null;
            this.viewPager = null;
        }
    }

    /**
     * 请求题库数据
     */
    protected void requestQuesBank(String url, String body, int method) {
        // Hands the work to the library's network task with id 1, together with a callback that
        // carries this activity, the url, the body and the method. The outcome arrives through
        // QuesBankRequestCallback, not as a return value.
        new com.ruking.library.common.task.NetworkRequest().a(1, new QuesBankRequestCallback(this, url, body, method));
    }

    /**
     * 加载网页内容
     */
    protected void showWebContent(View mainView, String url, TextView tvIntroduction) {
        // The web view is looked up inside mainView rather than the activity, so mainView must
        // contain a view with id webView. It is shown and tvIntroduction hidden before both pass
        // to appManager.configureWebView with the url.
        BanDoubleClickWebView mWebView = (BanDoubleClickWebView) mainView.findViewById(R.id.webView);
        mWebView.setVisibility(View.VISIBLE);
        tvIntroduction.setVisibility(View.GONE);
        appManager.configureWebView(mWebView, activity, url, 2);
    }

    /**
     * All three buttons are first reset to unchecked with the select_selhz colour. Then only the
     * one whose dimension exactly equals fontSize is checked and turned white. When fontSize is 0,
     * its initial value, or matches none of the three dimensions, all three stay unchecked.
     */
    protected void updateFontSizeButtons(RadioButton btnLarge,RadioButton btnMedium,RadioButton btnSmall) {
        btnLarge.setChecked(false);
        btnMedium.setChecked(false);
        btnSmall.setChecked(false);
        btnLarge.setTextColor(getResources().getColor(R.color.select_selhz));
        btnMedium.setTextColor(getResources().getColor(R.color.select_selhz));
        btnSmall.setTextColor(getResources().getColor(R.color.select_selhz));

        if (fontSize == getResources().getDimension(R.dimen.font_size_l)) {
            btnLarge.setTextColor(getResources().getColor(android.R.color.white));
            btnLarge.setChecked(true);
        } else if (fontSize == getResources().getDimension(R.dimen.font_size_m)) {
            btnMedium.setTextColor(getResources().getColor(android.R.color.white));
            btnMedium.setChecked(true);
        } else if (fontSize == getResources().getDimension(R.dimen.font_size_s)) {
            btnSmall.setTextColor(getResources().getColor(android.R.color.white));
            btnSmall.setChecked(true);
        }

    }

    /**
     * True for exactly six VIP codes. openResult combines it with quesFilter.isVipType to route to
     * the VIP result screen.
     */
    protected boolean isVipExamType(){
        return examType == ExamType.VIPERRORQUES.code
                || examType == ExamType.VIPHISTORYQUES.code
                || examType == ExamType.VIPQUES.code
                || examType == ExamType.VIPSPOTQUES.code
                || examType == ExamType.VIPZHENTI.code
                || examType == ExamType.VIPFAVQUES.code;
    }

    /**
     * Covers the mock, special and message exams. isMockOrBattleType below is the same set plus
     * the battle type.
     */
    protected boolean isMockExamType(){
        return examType == ExamType.MOCKEXAMTYPE.code || examType == ExamType.SPECIALEXAMTYPE.code || examType == ExamType.MESSAGEEXAMTYPE.code;
    }

    protected boolean isMockOrBattleType(){
        return examType == ExamType.MOCKEXAMTYPE.code || examType == ExamType.SPECIALEXAMTYPE.code || examType == ExamType.MESSAGEEXAMTYPE.code|| examType == ExamType.BATTLEWININTEGRAL.code;
    }

    /**
     * Filled from R.array.title_array by initCollections; null before that.
     */
    protected String[] titleArray;
    protected int lastIndex = 0;
    protected boolean isMarked = false;
    protected boolean isAutoNext = true;
    protected boolean isAnalysisOn = true;
    /**
     * updateFontSizeButtons compares this float exactly with the large, medium and small font
     * dimensions. A button shows as chosen only if it holds one of those values unchanged.
     */
    protected float fontSize = 0 ;
    protected float fontScale =0 ;
    protected float lineScale =0 ;
    protected float touchStartX;
    protected int selectedPosition = -1;
    protected String paperId;
    protected String stateTitle;
    protected int remainingSeconds;
    protected String stateUrl;
    protected String stateTag;
    protected int scrollOffset;


}
