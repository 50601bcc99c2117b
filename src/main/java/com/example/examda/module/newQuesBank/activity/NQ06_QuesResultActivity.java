/*
 * Shows the exam report after an answer card. onCreate picks a theme from the font-size setting,
 * reads the paper detail and flags from the extras, and takes the question list by reference from
 * NQ09_NewExamActivity.H. With no Wi-Fi or mobile connection and a downloaded paper, the score is
 * computed locally by calcScoreFromList and categorizeQues, which ends in updateResultView.
 * Otherwise loadCallback, a QuesResultTask bound to this activity, is passed to loader.a, and
 * showPaperResult fills the views from a PaperStatistics. onDestroy saves scoreStr under the paper
 * id, the same key that was read into progressText at the start.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NQ06_QuesResultActivity extends BaseActivity {
    /**
     * This is the same list object as NQ09_NewExamActivity.H, not a copy, and onDestroy clears it
     * for that screen as well.
     */
    private List quesList;

    /**
     * Read from the pageSize extra, using its own initial value of 0 as the default.
     */
    private int pageSize;

    private com.example.examda.module.newQuesBank.model.PaperDetail paperDetail;

    private Bundle extrasBundle;

    String typeId, paperId;

    private int examFlag;

    private com.example.examda.module.newQuesBank.constant.QuesFilter quesBankStore;

    // 答对题目的列表
    private Map correctMap = new HashMap();

    // 答错题目的列表
    private Map wrongMap = new HashMap();

    private int themeType = 0;

    /**
     * totalScore adds up full and per-item credit. partialScore adds up the errorScore of partly
     * wrong answers and is subtracted from totalScore when the score is displayed.
     */
    private double totalScore = 0, partialScore;

    private boolean isDownload = false;

    /**
     * Loaded with paperId as the key; showPaperResult shows the part after its first "_" as the
     * review percent.
     */
    private String progressText;

    boolean isExamMode;

    @Override
    protected void onCreate(Bundle $savedInstanceState) {
        super.onCreate($savedInstanceState);
        // 设置Application Theme
        themeType = appManager.getFontSizeValue(mContext);
        // Works like the answer card: 2 selects black, 1 selects green, and anything else selects
        // the default report theme, all before setContentView.
        if (themeType == 2) {
            setTheme(R.style.BLACK_OUT_EXAM_REPORT_THEME);
        } else if (themeType == 1) {
            setTheme(R.style.GREEN_OUT_EXAM_REPORT_THEME);
        } else {
            setTheme(R.style.DEFAULT_OUT_EXAM_REPORT_THEME);
        }
        setContentView(R.layout.nq_test_report_view);
        quesBankStore = com.example.examda.module.newQuesBank.constant.QuesFilter.newInstance();
        ((TextView) findViewById(R.id.headline_text)).setText(getString(R.string.string_exam_report_text));
        extrasBundle = getIntent().getExtras();
        paperDetail = extrasBundle != null ? (com.example.examda.module.newQuesBank.model.PaperDetail) extrasBundle.getSerializable("paperDetail") : null;
        isExamMode = extrasBundle != null ? extrasBundle.getBoolean("isExamMode") : false;
        examFlag = extrasBundle != null ? extrasBundle.getInt("examFlag") : 0;
        typeId = getIntent().getStringExtra("typeId");
        pageSize = getIntent().getIntExtra("pageSize", pageSize);
        quesList = com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity.H;
        paperId = getIntent().getStringExtra("paperId");
        isDownload = getIntent().getBooleanExtra("isDownload", false);
        Button $answerReportBtn = null;
        if (($answerReportBtn = (Button) this.findViewById(R.id.view_answer_report_button)) != null) {
            $answerReportBtn.setOnClickListener(clickListener);
        }

        if (($answerReportBtn = (Button) this.findViewById(R.id.back_question_button)) != null) {
            if (examFlag == com.example.examda.module.newQuesBank.constant.ExamType.CHAPTEREXAMTYPE.code) {
                $answerReportBtn.setText(getString(R.string.string_continue_answering));
            } else {
                $answerReportBtn.setText(getString(R.string.string_back_question_text));
            }
            $answerReportBtn.setOnClickListener(clickListener);
        }
        findViewById(R.id.left_image_button).setOnClickListener(new ResultBackClickListener(this));
        showLeftButton(new ShareClickListener(this), R.drawable.share_icon);
        // The share button is shown only in exam mode; INVISIBLE keeps its space in the title bar.
        findViewById(R.id.right_image_button).setVisibility(isExamMode ? View.VISIBLE : View.INVISIBLE);
        progressText = appManager.getStringValue(mContext, paperId);
        // Offline means neither Wi-Fi nor mobile data is connected. Only offline plus a downloaded
        // paper is scored locally; every other case goes through the loader. An empty or null
        // question list skips both, and the report stays unfilled.
        boolean $isOffline = !com.example.examda.module.newQuesBank.utils.ConnectionUtils.isWifiConnected(mContext) && !com.example.examda.module.newQuesBank.utils.ConnectionUtils.isMobileConnected(mContext);
        if (quesList != null && quesList.size() != 0) {
            if ($isOffline && isDownload) {
                calcScoreFromList(quesList);
                categorizeQues(quesList);
            } else {
                loader.a(1, loadCallback);
            }
        }
    }

    /**
     * Groups questions by examType: rightOrWrong 1 goes into correctMap and 0 into wrongMap, with
     * each key's list created the first time it is used. Any other value, such as the -1 given to
     * answer-card placeholders, is skipped. The method ends by filling the report views.
     */
    private void categorizeQues(List $quesList) {
        for (Iterator $it = $quesList.iterator(); $it.hasNext(); ) {
            com.example.examda.module.newQuesBank.model.Question $ques = (com.example.examda.module.newQuesBank.model.Question) $it.next();
            int $typeId = $ques.getExamType();
            int $rightOrWrong = $ques.getRightOrWrong();
            // 将题目分类
            if ($rightOrWrong == 1) {
                if (correctMap.containsKey($typeId)) {
                    ((List) correctMap.get($typeId)).add($ques);
                } else {
                    List $correctList = new ArrayList();
                    $correctList.add($ques);
                    correctMap.put($typeId, $correctList);
                }
            } else if ($rightOrWrong == 0) {
                if (wrongMap.containsKey($typeId)) {
                    ((List) wrongMap.get($typeId)).add($ques);
                } else {
                    List $wrongList = new ArrayList();
                    $wrongList.add($ques);
                    wrongMap.put($typeId, $wrongList);
                }
            }
        }
        updateResultView();
    }

    private void updateResultView() {
        LinearLayout $resultLayout = (LinearLayout) findViewById(R.id.test_result_layout);
        if ($resultLayout != null) {
            // Exam mode shows the summary and score blocks and hides the result and per-type
            // blocks; otherwise the reverse applies.
            $resultLayout.setVisibility(isExamMode ? View.GONE : View.VISIBLE);
        }
        LinearLayout $typeResultLayout = (LinearLayout) findViewById(R.id.test_type_result_layout);
        if ($typeResultLayout != null) {
            $typeResultLayout.setVisibility(isExamMode ? View.GONE : View.VISIBLE);
        }
        LinearLayout $examSummaryLayout = (LinearLayout) findViewById(R.id.test_exam_summary_layout);
        if ($examSummaryLayout != null) {
            $examSummaryLayout.setVisibility(isExamMode ? View.VISIBLE : View.GONE);
        }
        LinearLayout $examSummaryScoreLayout = (LinearLayout) findViewById(R.id.test_exam_summary_score_layout);
        if ($examSummaryScoreLayout != null) {
            $examSummaryScoreLayout.setVisibility(isExamMode ? View.VISIBLE : View.GONE);
        }
        TextView $tView = null;// 文本标签
        Button $btnView = null;
        com.example.examda.module.newQuesBank.model.PaperInfo $paperInfo = null;
        // 查询试卷详情中的paperinfo
        if (paperDetail != null && paperDetail.getPapers() != null) {
            // Only the first paper in the detail is used. With no detail, the name is empty and
            // both the paper score and the exam time are 0.
            $paperInfo = (com.example.examda.module.newQuesBank.model.PaperInfo) paperDetail.getPapers().get(0);
        }
        $tView = (TextView) findViewById(R.id.exam_name);
        if ($tView != null) {
            $tView.setText($paperInfo != null ? $paperInfo.getPaperName() : "");
        }
        double $paperScore = $paperInfo != null ? $paperInfo.getScore() : 0;
        String $scoreStr = String.format(getString(R.string.string_exam_summary_total_score_text),
                $paperScore + "");
        $tView = (TextView) findViewById(R.id.exam_total);
        { // 总成绩
            $tView.setText($scoreStr);
        }
        // Example: 10 points of full or item credit and 1 point of errorScore give 9.0. The double
        // is concatenated as text, so a whole score still shows ".0".
        double $scoreVal = totalScore - partialScore;
        $tView = (TextView) findViewById(R.id.exam_scores);
        { // 得分
            $tView.setText($scoreVal + "");
        }
        // Example: countFilled 10 and countCorrect 7 give 0.7, shown as 70. The int cast
        // truncates, so 2 of 3 shows 66, and no filled answers shows 0.
        int $totalCount = quesBankStore.countFilled(mContext, quesList);// 获取题目总数量
        int $rightCount = quesBankStore.countCorrect(mContext, quesList);
        int $wrongCount = quesBankStore.countWrong(mContext, quesList);
        double $rightPercent = $totalCount > 0 ? $rightCount / (double) $totalCount : 0;
        $tView = (TextView) findViewById(R.id.exam_percentscore);
        { // 正确率
            $tView.setText((int) ($rightPercent * 100) + "");
        }
        int $examTime = $paperInfo != null ? $paperInfo.getExamTime() : 0;
        String[] $time = formatElapsedTime();
        String $examTimeStr = String.format(getString(R.string.string_exam_summary_exam_time_text), $examTime);
        $tView = (TextView) findViewById(R.id.exam_tiem_behind);
        {// 考试时间
            $tView.setText($examTimeStr);
        }
        $tView = (TextView) findViewById(R.id.exam_time_minute);// 显示 XX:00 分
        if ($time != null && $time.length > 0)
            $tView.setText($time[0]);
        $tView = (TextView) findViewById(R.id.exam_time_second);// 显示 XX:00 秒
        if ($time != null && $time.length > 1)
            $tView.setText($time[1]);
        {
            $tView = (TextView) findViewById(R.id.exam_tiem);
            // The total label uses the totalCount extra rather than countFilled, so its number can
            // include unanswered questions.
            $tView.setText(getString(R.string.str_total_questions_count, String.valueOf(getIntent().getIntExtra(
                    "totalCount", 0))));

            $tView = (TextView) findViewById(R.id.exam_questionans_right);
            $tView.setText(getString(R.string.str_correct_questions_count, String.valueOf($rightCount)));

            $tView = (TextView) findViewById(R.id.exam_questionans_wrong);
            $tView.setText(getString(R.string.exerreport_error_msg, String.valueOf($wrongCount)));
        }
        // The comparison buttons stay hidden on the local path; showPaperResult makes exam_test_up
        // visible with the moreThan figure.
        findViewById(R.id.exam_test_up).setVisibility(View.GONE);
        findViewById(R.id.exam_test_down).setVisibility(View.GONE);
    }

    private View.OnClickListener clickListener = new ResultActionClickListener(this);

    com.ruking.library.core.task.RequestCallback loadCallback = new QuesResultTask(this);

    private String scoreStr;

    double percentScore;

    /**
     * Fills the same views as updateResultView, but takes score, counts and right ratio straight
     * from the statistics instead of counting the local list.
     */
    void showPaperResult(com.example.examda.module.newQuesBank.model.PaperStatistics $result) {
        LinearLayout $resultLayout = (LinearLayout) findViewById(R.id.test_result_layout);
        if ($resultLayout != null) {
            $resultLayout.setVisibility(isExamMode ? View.GONE : View.VISIBLE);
        }
        LinearLayout $typeResultLayout = (LinearLayout) findViewById(R.id.test_type_result_layout);
        if ($typeResultLayout != null) {
            $typeResultLayout.setVisibility(isExamMode ? View.GONE : View.VISIBLE);
        }
        LinearLayout $examSummaryLayout = (LinearLayout) findViewById(R.id.test_exam_summary_layout);
        if ($examSummaryLayout != null) {
            $examSummaryLayout.setVisibility(isExamMode ? View.VISIBLE : View.GONE);
        }
        LinearLayout $examSummaryScoreLayout = (LinearLayout) findViewById(R.id.test_exam_summary_score_layout);
        if ($examSummaryScoreLayout != null) {
            $examSummaryScoreLayout.setVisibility(isExamMode ? View.VISIBLE : View.GONE);
        }
        TextView $tView = (TextView) findViewById(R.id.exam_name);
        if ($tView != null) {
            $tView.setText($result.getPaperName());
        }
        String $scoreStr = String.format(getString(R.string.string_exam_summary_total_score_text),
                $result.getPaperScore() + "");
        $tView = (TextView) findViewById(R.id.exam_total);
        $tView.setText($scoreStr);
        $tView = (TextView) findViewById(R.id.exam_scores);
        $tView.setText($result.getUserScore() + "");
        $scoreStr = String.format(getString(R.string.str_total_questions_count), $result.getExamCount() + "");
        $tView = (TextView) findViewById(R.id.exam_tiem);
        $tView.setText($scoreStr);
        $scoreStr = String.format(getString(R.string.str_correct_questions_count), $result.getRightExamCount() + "");
        $tView = (TextView) findViewById(R.id.exam_questionans_right);
        $tView.setText($scoreStr);
        $scoreStr = String.format(getString(R.string.exerreport_error_msg), $result.getErrorExamCount() + "");
        $tView = (TextView) findViewById(R.id.exam_questionans_wrong);
        $tView.setText($scoreStr);
        scoreStr = ($result.getUserScore() + "_" + $result.getRightRatio()); // score_rate: the next report reads the rate after "_"
        $tView = (TextView) findViewById(R.id.exam_percentscore);
        $tView.setText($result.getRightRatio() + "");
        percentScore = $result.getRightRatio();
        String[] $time = formatElapsedTime();
        String $examTimeStr = String.format(getString(R.string.string_exam_summary_exam_time_text), $result.getPaperExamTime());
        $tView = (TextView) findViewById(R.id.exam_tiem_behind);
        $tView.setText($examTimeStr);
        $tView = (TextView) findViewById(R.id.exam_time_minute);
        if ($time != null && $time.length > 0)
            $tView.setText($time[0]);
        $tView = (TextView) findViewById(R.id.exam_time_second);
        if ($time != null && $time.length > 1)
            $tView.setText($time[1]);
        // Falls back to "0" when nothing is stored or the stored text has no "_". For example, a
        // stored "85.0_72" shows 72, and a "%" is appended after formatting.
        String $percentStr = "0";

        if (progressText != null && progressText.length() > 0 && progressText.contains("_")) {
            $percentStr = progressText.substring(progressText.indexOf("_") + 1);
        }
        $percentStr = String.format(getString(R.string.string_hint_exam_review_percent_text), $percentStr);
        $percentStr += "%";
        $tView = (TextView) findViewById(R.id.exam_precent_btn);
        $tView.setText($percentStr);
        // moreThan gets its "%" before being formatted into the hint, and this is the only place
        // where exam_test_up is made visible.
        String $text = String.format(getString(R.string.string_hint_exam_more_than_text), $result.getMoreThan() + "%");
        Button $btn = (Button) findViewById(R.id.exam_test_up);
        $btn.setVisibility(View.VISIBLE);
        $btn.setText($text);
    }

    /**
     * Elapsed time is totalTime minus remainExamTime in milliseconds. For example, 3,725,000 ms
     * gives 62 minutes and (3,725,000 − 3,720,000) / 1000 = 5 seconds, shown as "62" and "05". The
     * "00" pattern pads to two digits but does not cap the minutes. Missing extras give "00" and
     * "00".
     */
    private String[] formatElapsedTime() {
        String[] $times = new String[2];
        Intent $intent = getIntent();
        long $totalTime = $intent.getLongExtra("totalTime", 0);
        long $remainTime = $intent.getLongExtra("remainExamTime", 0);
        int $time = (int) ($totalTime - $remainTime);
        long $minute = $time / 60000;
        long $second = ($time - $minute * 60 * 1000) / 1000;
        DecimalFormat $format = new DecimalFormat("00");
        String $minuteStr = $format.format($minute);
        String $secondStr = $format.format($second);
        $times[0] = $minuteStr;
        $times[1] = $secondStr;
        return $times;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is handled this way only while a share is pending: review data is synced
        // through ShareManager, then the result is forwarded to the Tencent SDK's
        // onActivityResult. The flag is then cleared so later results skip this step.
        if (appManager.shareResultPending) {
            new com.example.examda.wxapi.ShareManager().syncReviewData(mContext);
            appManager.getTencent((Context) mContext).onActivityResult(requestCode, resultCode, data);
            appManager.shareResultPending = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks only at questions with a filled answer and score rules. An exact match adds ruleScore,
     * so a rule worth 2 adds 2. Otherwise, if getMissingItems returns items and errorScore is
     * positive, errorScore is added to partialScore. If it returns nothing, itemScore times the
     * size of the list built from the chosen items is added. Missing items with an errorScore of 0
     * or less add nothing.
     */
    private void calcScoreFromList(List $totalList) {
        if ($totalList != null && $totalList.size() != 0) {
            for (Iterator $it = $totalList.iterator(); $it.hasNext(); ) {
                com.example.examda.module.newQuesBank.model.Question $ques = (com.example.examda.module.newQuesBank.model.Question) $it.next();
                String $uAnswer = $ques.getUserAnswer();
                String $rAnswer = $ques.getAnswer();
                if (quesBankStore.isFilled(mContext, $uAnswer)) {
                    com.example.examda.module.newQuesBank.model.ScoreRules $rule = $ques.getScoreRules();
                    if ($rule != null) {
                        double $ruleScore = $rule.getRuleScore();
                        double $itemScore = $rule.getItemScore();
                        double $errorScore = $rule.getErrorScore();
                        // 计算总分数
                        if (quesBankStore.isSameAnswers(mContext, $rAnswer, $uAnswer)) {
                            totalScore += $ruleScore;
                        } else {
                            // 有对的答案也有错误的答案
                            List $errorList = quesBankStore.getMissingItems(mContext, $rAnswer, $uAnswer);
                            if ($errorList != null && $errorList.size() > 0 && $errorScore > 0) {
                                partialScore += $errorScore;
                            } else if ($errorList == null || $errorList.size() == 0) {
                                // 按所选项数计分
                                String[] $existItems = null;
                                // A comma-separated answer is split into its items, and a single
                                // answer becomes a one-item array. For example, "A,B" with
                                // itemScore 0.5 adds 1.0 when the list built from the two items
                                // has size 2.
                                if ($uAnswer != null && $uAnswer.contains(",")) {
                                    $existItems = $uAnswer.split(",");
                                } else {
                                    $existItems = new String[]{$uAnswer};
                                }
                                List $existList = net.tsz.afinal.b.d.a($existItems);
                                totalScore += $existList.size() * $itemScore;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clearing the flag first means a pending share result is not forwarded after the user
            // backs out; onBackPressed runs, and super still receives the key.
            appManager.shareResultPending = false;
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The score is saved before the list is cleared. scoreStr is set only by showPaperResult,
        // so on the local scoring path the value passed here is null.
        appManager.saveStringPair(mContext, paperId, scoreStr);
        // Clearing empties NQ09_NewExamActivity.H itself, not only this screen's reference to it.
        if (quesList != null) {
            quesList.clear();
            quesList = null;
        }
        super.onDestroy();
    }
}
