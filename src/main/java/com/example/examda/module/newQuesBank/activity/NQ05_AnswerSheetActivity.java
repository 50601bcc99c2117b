/*
 * Shows the answer card for an exercise or exam. onCreate picks a theme, reads the launch extras,
 * pads the shared question list up to totalCount with blank placeholders, and fills one grid
 * through AnswerSheetAdapter. The question list is the same list object held by
 * NQ09_NewExamActivity (in exam mode) or by NQ04_NewExActivity, so padding it here and clearing it
 * in onDestroy also changes it for those screens. Button clicks go to AnswerSheetClickListener and
 * network replies go to AnswerSheetTaskCallback, and both are built with this activity.
 * startResultActivity opens a report screen for a result, and an OK reply from that screen is
 * passed back to the caller before this card finishes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * AnswerSheetActivity-答题卡
 */
public class NQ05_AnswerSheetActivity extends BaseActivity {

    /**
     * This is not a copy: it points at the list held by the exam or exercise screen, and it holds
     * Question objects, including the placeholders added in onCreate.
     */
    List quesList;

    LinearLayout answerSheetContainer;

    /**
     * Taken from the paperId extra in paper mode and from examLogId otherwise; startResultActivity
     * forwards it under three different keys.
     */
    String paperOrLogId; // 试卷id或练习记录id

    boolean isOffline; // 是否是离线练习

    int totalCount;

    int examFlag;

    boolean displayAnalyze;

    List<String> rightErrorQues;

    com.example.examda.module.newQuesBank.constant.QuesFilter quesBankStore;

    TypedValue rightColorAttr, wrongColorAttr, unansweredColorAttr, selectedBgAttr, normalBgAttr,
            answeredTextAttr, defaultTextAttr;

    AnswerSheetAdapter answerAdapter;

    int currentPosition = 0;

    boolean isExamMode = false; // 是否是模拟考试

    private int themeType = 0;

    int defaultValue = 1;

    boolean isPaperMode = false; // 是否是试卷模式

    /**
     * Set from QuesFilter.isVipType(examFlag); when true, startResultActivity opens the VIP result
     * screen.
     */
    boolean isValidExamType = false;

    com.example.examda.view.dialog.LoadingDialog loadingDialog;

    com.example.examda.view.dialog.LoadingDialog submitDialog;

    int pendingCount;

    @Override
    protected void onCreate(Bundle $savedInstanceState) {
        super.onCreate($savedInstanceState);
        // 设置Application Theme
        themeType = appManager.getFontSizeValue(mContext);
        // The font-size setting also selects the theme: 2 gives black, 1 gives green, anything
        // else gives the default. setTheme must run before setContentView so that the inflated
        // layout and the attributes resolved at the end of onCreate use the chosen theme.
        if (themeType == 2) {
            setTheme(R.style.BLACK_ANSWER_SHEET_THEME);
        } else if (themeType == 1) {
            setTheme(R.style.GREEN_ANSWER_SHEET_THEME);
        } else {
            setTheme(R.style.DEFAULT_ANSWER_SHEET_THEME);
        }
        setContentView(R.layout.nq_activity_answersheet);
        ((TextView) findViewById(R.id.headline_text)).setText(getString(R.string.string_answer_card_text));
        findViewById(R.id.left_image_button).setOnClickListener(new BackClickListener3(this));
        ImageButton $imageBtn = (ImageButton) findViewById(R.id.left_image_button);
        int $r = (int) getResources().getDimension(R.dimen.title_height_padding);
        // The left padding is zero and the other three sides use the title padding dimension.
        $imageBtn.setPadding(0, $r, $r, $r);
        quesBankStore = com.example.examda.module.newQuesBank.constant.QuesFilter.newInstance();
        answerSheetContainer = (LinearLayout) this.findViewById(R.id.answer_sheet_container);
        Bundle $bundle = getIntent().getExtras();
        // Each Bundle read falls back to 0 or false when the activity was started without extras.
        int $examType = $bundle != null ? $bundle.getInt("examType") : 0;
        currentPosition = $bundle != null ? $bundle.getInt("currentPosition") : 0;
        isExamMode = $bundle != null ? $bundle.getBoolean("isExamMode") : false;
        examFlag = getIntent().getIntExtra("examFlag", 0);
        totalCount = getIntent().getIntExtra("totalCount", 0);
        isOffline = getIntent().getBooleanExtra("isOffline", false);
        // The message, special and mock exam flags count as paper mode, and paper mode decides
        // whether the id comes from paperId or from examLogId.
        isPaperMode = (examFlag == com.example.examda.module.newQuesBank.constant.ExamType.MESSAGEEXAMTYPE.code || examFlag == com.example.examda.module.newQuesBank.constant.ExamType.SPECIALEXAMTYPE.code || examFlag == com.example.examda.module.newQuesBank.constant.ExamType.MOCKEXAMTYPE
                .code);
        paperOrLogId = isPaperMode ? getIntent().getStringExtra("paperId") : getIntent().getStringExtra("examLogId");
        isValidExamType = quesBankStore.isVipType(examFlag);
        quesList = isExamMode ? com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity.H : com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity.H;
        rightErrorQues = (List) getIntent().getSerializableExtra("rightErrorQues");
        displayAnalyze = getIntent().getBooleanExtra("isDisplayAnalyze", false);
        String $exerType = com.example.examda.module.newQuesBank.constant.QuesTypeNames.getTypeName(mContext, $examType);
        // If the shared list is null, no grid is added and the card stays empty.
        if (quesList != null) {
            // Example: totalCount 50 with 45 loaded questions adds 5 placeholders, each with an
            // empty answer, rightOrWrong -1 and examId "1", so the grid shows all 50 slots. If the
            // list already holds totalCount or more questions, nothing is added.
            int $totalCount = totalCount - quesList.size();
            if ($totalCount > 0) {
                // 不足的部分补齐
                for (int $i = 0; $i < $totalCount; $i++) {
                    com.example.examda.module.newQuesBank.model.Question $ques = new com.example.examda.module.newQuesBank.model.Question();
                    $ques.setUserAnswer("");
                    $ques.setRightOrWrong(-1);
                    $ques.setExamId("1");
                    quesList.add($ques);
                }
                addAnswerSheetView($exerType, quesList, answerSheetContainer);
            } else {
                addAnswerSheetView($exerType, quesList, answerSheetContainer);
            }
        }
        Button $saveBtn = null;
        Button $backBtn = null;
        boolean $isReciteQues = getIntent().getBooleanExtra("isReciteQues", false);
        if (($saveBtn = (Button) findViewById(R.id.save_answer_btn)) != null) {
            // Hidden when analysis is shown (except for the notes type) or in recite mode. Because
            // && binds tighter than ||, recite mode hides the button whatever examFlag is.
            $saveBtn.setVisibility(displayAnalyze && examFlag != com.example.examda.module.newQuesBank.constant.ExamType.QNOTESEXAMTYPE.code || $isReciteQues ? View.GONE : View.VISIBLE);
            // The label reads favourite for the favourites and notes types, submit for battle, and
            // save-answer for everything else.
            $saveBtn.setText(examFlag == com.example.examda.module.newQuesBank.constant.ExamType.FAVEXAMTYPE.code || examFlag == com.example.examda.module.newQuesBank.constant.ExamType.QNOTESEXAMTYPE.code ? getString(R.string.string_favorite_text)
                    : (examFlag == com.example.examda.module.newQuesBank.constant.ExamType.BATTLEWININTEGRAL.code ? getString(R.string.string_submit_text) : getString(R.string.string_save_answer_text)));
            $saveBtn.setOnClickListener(actionClickListener);
        }
        if (($backBtn = (Button) findViewById(R.id.back_answer_btn)) != null) {
            $backBtn.setVisibility((examFlag == com.example.examda.module.newQuesBank.constant.ExamType.FAVEXAMTYPE.code || examFlag == com.example.examda.module.newQuesBank.constant.ExamType.QNOTESEXAMTYPE.code) ? View.GONE : View.VISIBLE);
            $backBtn.setOnClickListener(actionClickListener);
        }
        // The submit button is hidden only during a live exam, meaning exam mode without analysis.
        findViewById(R.id.submit_answer_btn).setVisibility(isExamMode && !displayAnalyze ? View.GONE : View.VISIBLE);
        TypedValue $drawableOn = new TypedValue();
        getTheme().resolveAttribute(R.attr.exam_report_drawable_on, $drawableOn, true);
        TypedValue $drawableOff = new TypedValue();
        getTheme().resolveAttribute(R.attr.exam_report_drawable_off, $drawableOff, true);
        TextView $hintTextView = (TextView) findViewById(R.id.hint_text);
        if ($hintTextView != null) {
            $hintTextView.setText(isExamMode && !displayAnalyze ? getString(R.string.string_genrate_exam_report_text) : getString(R.string.string_answer_card_submit_text));
            Drawable $drawable = getResources().getDrawable(
                    (isExamMode && !displayAnalyze) ? $drawableOn.resourceId : $drawableOff.resourceId);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this the icon would not appear.
            $drawable.setBounds(0, 0, $drawable.getMinimumWidth(), $drawable.getMinimumHeight());
            $hintTextView.setCompoundDrawables($drawable, null, null, null);
        }
        // These theme attributes give the right, wrong, unanswered, selected and normal cell
        // backgrounds plus the answered and default text colours. Each one resolves to a different
        // resource depending on the theme chosen at the start.
        rightColorAttr = new TypedValue();
        getTheme().resolveAttribute(R.attr.answer_sheet_drawable_attr_right, rightColorAttr, true);
        wrongColorAttr = new TypedValue();
        getTheme().resolveAttribute(R.attr.answer_sheet_drawable_attr_wrong, wrongColorAttr, true);
        unansweredColorAttr = new TypedValue();
        getTheme().resolveAttribute(R.attr.answer_sheet_drawable_attr_unanswered, unansweredColorAttr, true);
        selectedBgAttr = new TypedValue();
        getTheme().resolveAttribute(R.attr.answer_sheet_drawable_attr_selected, selectedBgAttr, true);
        normalBgAttr = new TypedValue();
        getTheme().resolveAttribute(R.attr.answer_sheet_drawable_attr_normalbg, normalBgAttr, true);
        answeredTextAttr = new TypedValue();
        getTheme().resolveAttribute(R.attr.drawerTitle, answeredTextAttr, true);
        defaultTextAttr = new TypedValue();
        getTheme().resolveAttribute(R.attr.normaltextcolor, defaultTextAttr, true);
    }

    /**
     * Builds one entry per question whose answer QuesFilter.isFilled accepts, in list order, in
     * the form examId[-]answer[-]examType[|]. For example, question 12 of type 2 answered "A,C"
     * gives "12[-]A,C[-]2[|]". An empty or null list returns "".
     */
    final String buildAnswerString() {
        String $answerStr = "";
        if (quesList != null && quesList.size() != 0) {
            for (Iterator $it = quesList.iterator(); $it.hasNext(); ) {
                com.example.examda.module.newQuesBank.model.Question $ques = (com.example.examda.module.newQuesBank.model.Question) $it.next();
                String $uAnswer = $ques.getUserAnswer();
                if (quesBankStore.isFilled(mContext, $uAnswer))
                    $answerStr += "" + $ques.getExamId() + "[-]" + $uAnswer + "[-]" + $ques.getExamType() + "[|]";
            }
        }
        return $answerStr;
    }

    /**
     * Maps examFlag to the value the report expects: exercise history takes the saveAnswerType
     * extra, the three paper types become 1, the error-book type becomes 2, and every other flag
     * passes through unchanged.
     */
    void startResultActivity(Intent data) {
        int $examFlag = examFlag;
        if (examFlag == com.example.examda.module.newQuesBank.constant.ExamType.EXERCISEHISTORY.code) {
            $examFlag = getIntent().getIntExtra("saveAnswerType", 0); // 历史习题
        } else if (examFlag == com.example.examda.module.newQuesBank.constant.ExamType.MOCKEXAMTYPE.code || examFlag == com.example.examda.module.newQuesBank.constant.ExamType.SPECIALEXAMTYPE.code
                || examFlag == com.example.examda.module.newQuesBank.constant.ExamType.MESSAGEEXAMTYPE.code) {
            $examFlag = 1; // 历史试卷
        } else if (examFlag == com.example.examda.module.newQuesBank.constant.ExamType.ERROREXAMTYPE.code) {
            $examFlag = 2; // 错题手册
        }
        // Battle mode opens NQ36. Otherwise a VIP type opens VA07, exam mode opens NQ06, and
        // everything else opens NQ32.
        if(examFlag == com.example.examda.module.newQuesBank.constant.ExamType.BATTLEWININTEGRAL.code){
            data.setClass(mContext,com.example.examda.module.newQuesBank.activity.NQ36_BattleResultsActivity.class);
        }else{
            if (isValidExamType)
                data.setClass(mContext, com.example.examda.module.newQuesBank.vipdbActivity.VA07_QuesResultActivity.class);
            else if (isExamMode && !isValidExamType)
                data.setClass(mContext, com.example.examda.module.newQuesBank.activity.NQ06_QuesResultActivity.class);
            else
                data.setClass(mContext, com.example.examda.module.newQuesBank.activity.NQ32_ExerReportActivity.class);
        }
        data.putExtra("rulesList", getIntent().getSerializableExtra("rulesList"));
        // All incoming extras are copied after rulesList. Then typeId, examLogId, paperId, action
        // and examFlag are written last, so they replace any incoming values with the same names.
        // Moving putExtras below them would restore the original examFlag instead of the mapped
        // one.
        data.putExtras(getIntent().getExtras());
        data.putExtra("typeId", paperOrLogId);
        data.putExtra("examLogId", paperOrLogId);
        data.putExtra("paperId", paperOrLogId);
        data.putExtra("action", "answersheet");
        data.putExtra("examFlag", $examFlag);
        data.putExtra("passRightRate", getIntent().getIntExtra("passRightRate", 0));
        // Using NQ04_NewExActivity.requestCode is what routes the report's reply into the branch
        // in onActivityResult.
        startActivityForResult(data, com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity.requestCode);
    }

    /**
     * The adapter starts empty and is filled one question at a time, with a single
     * notifyDataSetChanged at the end. Each call replaces answerAdapter and adds another grid to
     * the container. If the inflated layout has no grid, nothing is added.
     */
    void addAnswerSheetView(String exerType, List quesList, LinearLayout answerSheetContainer) {
        View $sheetView = View.inflate(mContext, R.layout.nq_answersheet_base_container, null);
        GridView $gridView = (GridView) $sheetView.findViewById(R.id.answer_sheet_container_gview);
        if ($gridView != null) {
            answerAdapter = new AnswerSheetAdapter(this, mContext, R.layout.item_answer_sheet_no, 0, new ArrayList<com.example.examda.module.newQuesBank.model.Question>());
            $gridView.setAdapter(answerAdapter);
            for (Iterator $it = quesList.iterator(); $it.hasNext(); ) {
                com.example.examda.module.newQuesBank.model.Question $q = (com.example.examda.module.newQuesBank.model.Question) $it.next();
                answerAdapter.add($q);
            }
            answerAdapter.notifyDataSetChanged();
            answerSheetContainer.addView($sheetView);
        }
    }

    private View.OnClickListener actionClickListener = new AnswerSheetClickListener(this);

    com.ruking.library.core.task.RequestCallback dataCallback = new AnswerSheetTaskCallback(this);

    void loadPaperData(String $result) {
        // The result string goes into an ErrorRemoveTask bound to this activity, which is handed
        // to NetworkRequest.a with 1. syncExamRecord does the same with a SubmitAnswerTask and a
        // paper id.
        new com.ruking.library.common.task.NetworkRequest().a(1, new ErrorRemoveTask(this, $result));

    }

    final void syncExamRecord(String $paperId) {
        new com.ruking.library.common.task.NetworkRequest().a(1, new SubmitAnswerTask(this, $paperId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 页面跳转
        if (resultCode == Activity.RESULT_OK) {
            // Only a report opened by startResultActivity reaches this branch. The reply's
            // isExamMode chooses whether the exam or the exercise screen is named in the result
            // intent. Position (default -1), the analysis and redo flags, and the wrong-question
            // list are then copied over before this card finishes.
            if (requestCode == com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity.requestCode) {
                boolean $isExamMode = data.getBooleanExtra("isExamMode", false);
                Intent $intent = new Intent();
                if ($isExamMode) {
                    $intent.setClass(mContext, com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity.class);
                } else {
                    $intent.setClass(mContext, com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity.class);
                }
                $intent.putExtra("position", data.getIntExtra("position", -1));
                $intent.putExtra("isDisplayAnalyze", data.getBooleanExtra("isDisplayAnalyze", false)); // 是否显示解析
                $intent.putExtra("isRedo", data.getBooleanExtra("isRedo", false));
                $intent.putExtra("didWrongList", (Serializable) (List) data.getSerializableExtra("didWrongList"));
                setResult(Activity.RESULT_OK, $intent);
                finish();
            }

            // super runs only for RESULT_OK; any other result code is ignored entirely.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly, and the key is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (submitDialog != null) {
            submitDialog.dismiss();
            submitDialog = null;
        }
        // clear() acts on the shared list object, so the exam or exercise screen's list is emptied
        // too; setting the field to null only drops this screen's reference.
        if (quesList != null) {
            quesList.clear();
            quesList = null;
        }
    }

}
