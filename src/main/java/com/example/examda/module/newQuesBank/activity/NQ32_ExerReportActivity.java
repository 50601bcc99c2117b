/*
 * Builds an exercise report for the questions held in NQ04_NewExActivity.questionList. It groups
 * them by each question's exam type into right, wrong and total counts and shows one numbered row
 * per type. It then shows a percentage score, an A/B/C grade image and text, and the overall right
 * and wrong counts. The theme is chosen from appManager before the layout is inflated, and the
 * intent extras decide which sections show and how many questions each type is expected to have.
 * onCreate runs initViews, which runs loadData; loadData calls loadRules and then showReport only
 * when the list is non-empty, and showReport relies on groupByChapter and getRuleScore.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.constant.ExamType;
import com.example.examda.module.newQuesBank.constant.QuesFilter;
import com.example.examda.module.newQuesBank.constant.QuesTypeNames;
import com.example.examda.module.newQuesBank.model.ExamScoreSummary;
import com.example.examda.module.newQuesBank.model.Question;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NQ32_ExerReportActivity extends BaseActivity {
    int examType;
    QuesFilter questionManager;
    /**
     * Holds the same list object as NQ04_NewExActivity.questionList rather than a copy, so
     * clearing it here also empties it for every other holder of that reference.
     */
    List questionList;
    /**
     * Items are cast to ExamScoreSummary; the list comes from the "rulesList" extra and may be
     * null, which getRuleScore treats as having no rules.
     */
    private List rulesList;
    private TextView scoreText, resultText;//分数,评级文本
    private TextView answeredCountText, totalCountText;
    private ImageView resultImage;//评级图片
    private LinearLayout buttonContainer;
    /**
     * Read from the "totalCount" extra with a default of 0; it is shown as the denominator and is
     * the base for the overall wrong count.
     */
    private int totalCount;
    private Button rightButton, leftButton;
    List pendingList;
    String chapterId;

    private int themeIndex = 0;//主题Id
    /**
     * Each row is {grade image, grade text}; showReport uses row 0 for a score of 80 or more, row
     * 1 for 50 up to below 80, and row 2 for everything else.
     */
    private int[][] themeResources = {
            {R.drawable.theme_red_bg_grade_a, R.string.grade_a_text},
            {R.drawable.theme_red_bg_grade_b, R.string.grade_b_text},
            {R.drawable.theme_red_bg_grade_c, R.string.grade_c_text},};

    /**
     * A single listener instance serves both bottom buttons, so it has to tell them apart by the
     * clicked view.
     */
    private View.OnClickListener clickListener = new ExerReportActionListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored value picks the theme: 2 gives Theme_Default, 1 gives Theme_White, and any
        // other value, including the default 0, gives Theme_Red.
        themeIndex = appManager.getFontSizeValue(activity);
        if (themeIndex == 2) {
            setTheme(R.style.Theme_Default);
        } else if (themeIndex == 1) {
            setTheme(R.style.Theme_White);
        } else {
            setTheme(R.style.Theme_Red);
        }
        // setTheme has to run before setContentView; otherwise the layout is inflated with the
        // manifest theme instead of the chosen one.
        setContentView(R.layout.nq32_exerreport);
        initViews();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.txt_top)).setText(getString(R.string.NQ35_title));
        ((TextView) findViewById(R.id.txt_top)).setTextColor(getResources().getColor(R.color.text_red));
        showLeftButton(new ExerReportBackListener(this), R.drawable.top_left_back);
        scoreText = (TextView) findViewById(R.id.tv_grade);
        resultImage = (ImageView) findViewById(R.id.iv_result);
        resultText = (TextView) findViewById(R.id.tv_result);
        answeredCountText = (TextView) findViewById(R.id.tv_answered_count);
        totalCountText = (TextView) findViewById(R.id.tv_total_count);
        buttonContainer = (LinearLayout) findViewById(R.id.ll_wrong_describe_container);
        leftButton = (Button) findViewById(R.id.btn_exercise_report_exit);
        rightButton = (Button) findViewById(R.id.btn_exercise_report_return);
        findViewById(R.id.ll_top).setBackgroundColor(getResources().getColor(R.color.whitesmoke));
        findViewById(R.id.btn_exercise_report_exit).setOnClickListener(clickListener);
        findViewById(R.id.btn_exercise_report_return).setOnClickListener(clickListener);
        // Runs last because loadData writes into leftButton and the other views found above.
        loadData();
    }

    private void loadData() {
        questionManager = QuesFilter.newInstance();
        examType = getIntent().getIntExtra("examFlag", 0);
        // Takes the list by reference from another activity's static field, so the report shows
        // whatever that field holds when this screen opens.
        questionList = NQ04_NewExActivity.questionList;
        chapterId = getIntent().getStringExtra("chapterId");
        totalCount = getIntent().getIntExtra("totalCount", 0);
        // Every exam type except chapter exams relabels the left button with the fallback text.
        if (examType != ExamType.CHAPTEREXAMTYPE.code) {
            leftButton.setText(getString(R.string.fallback));
        }
        // For EASYERROR reports, the grade icon, the result text and the rl_lenovo_exercise_report
        // section are hidden and the wrong-description button is shown; every other type gets the
        // reverse.
        findViewById(R.id.ll_icon_container).setVisibility(examType == ExamType.EASYERROR.code ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_result).setVisibility(examType == ExamType.EASYERROR.code ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_equal_wrong_describe).setVisibility(examType == ExamType.EASYERROR.code ? View.VISIBLE : View.GONE);
        findViewById(R.id.rl_lenovo_exercise_report).setVisibility(examType == ExamType.EASYERROR.code ? View.GONE : View.VISIBLE);
        rulesList = (List) getIntent().getSerializableExtra("rulesList");
        // A null or empty list skips both the request and the report, which leaves the layout's
        // default values on screen.
        if (questionList != null && questionList.size() > 0) {
            loadRules();
            showReport(questionList);
        }
    }

    /*添加章节信息*/
    private void showReport(List questionList) {
        // 设置总题目
        totalCountText.setText("/" + totalCount);
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
        // Yields one ChapterStat per distinct question exam type; the rows are numbered in the
        // map's iteration order, which HashMap does not tie to question order.
        Map repostList = groupByChapter(questionList);
        buttonContainer.removeAllViews();
        // Each row adds its right count to score, so the total score is the number of questions
        // counted as right across all types.
        Iterator iterator = repostList != null ? repostList.values().iterator() : null;
        int index = 0;
        int score = 0;
        while (iterator != null && iterator.hasNext()) {
            index++;
            ChapterStat chapterStat = (ChapterStat) iterator.next();
            // Each row is inflated without a parent and then appended, after removeAllViews above
            // has cleared any earlier rows.
            View itemView = View.inflate(activity, R.layout.nq32_exerreport_item, null);
            ((Button) itemView.findViewById(R.id.btn_right_wrong_describe)).setText(new StringBuilder().append(index).toString());
            ((TextView) itemView.findViewById(R.id.tv_right_wrong_describe)).setText(chapterStat.getName());
            ((TextView) itemView.findViewById(R.id.tv_true_count)).setText(new StringBuilder().append(chapterStat.getRightCount()).toString());
            ((TextView) itemView.findViewById(R.id.tv_true_count_total)).setText("/" + chapterStat.getTotalCount());
            ((TextView) itemView.findViewById(R.id.tv_false_count)).setText(new StringBuilder().append(chapterStat.getWrongCount()).toString());
            ((TextView) itemView.findViewById(R.id.tv_false_count_total)).setText("/" + chapterStat.getTotalCount());
            score += chapterStat.getRightCount();
            buttonContainer.addView(itemView);
        }
        // score counts right answers, and the value from countFilled becomes the divisor of the
        // percentage and the figure shown as answered.
        int answeredCount = questionManager.countFilled(activity, questionList);
        double percent = 0;
        // Example: a score of 7 with 10 answered gives 0.7, then 70 after the next line; the text
        // shows the truncated integer "70".
        percent = (double) score / (double) answeredCount;
        percent = percent * 100;
        scoreText.setText(new StringBuilder().append((int) percent).toString());
        // 计算文字或则图片 A/B/C
        answeredCountText.setText(new StringBuilder().append(answeredCount).toString());
        int k = 0;
        // The ranges leave gaps that the else catches: 49.5 is neither ≤ 49 nor ≥ 50, so it falls
        // through to k = 2. With 70 from the example above, k is 1, which selects the grade_b row.
        if (percent >= 0 && percent <= 49) {
            k = 2;
        } else if (percent >= 50 && percent < 80) {
            k = 1;
        } else if (percent >= 80) {
            k = 0;
        } else {
            k = 2;
        }
        // k is only ever 0, 1 or 2, which always passes this check against the three rows.
        if (k < themeResources.length) {
            resultText.setText(getString(themeResources[k][1]));
            resultImage.setImageResource(themeResources[k][0]);
        }
        // The wrong count shown is totalCount minus this value; for example, a totalCount of 20
        // with 15 correct shows 5.
        int rightCount = questionManager.countCorrect(activity, questionList);
        ((TextView) findViewById(R.id.tv_true_answer_count)).setText(new StringBuilder().append(rightCount).toString());
        ((TextView) findViewById(R.id.tv_wrong_answer_count)).setText(getString(R.string.exerreport_error_msg, new StringBuilder().append(totalCount - rightCount).toString()));
        findViewById(R.id.btn_view_wrong_answers).setOnClickListener(new ExerReportWrongListListener(this));
    }

    // 根据考试题中分类
    private Map groupByChapter(List list) {
        // classMap holds the final ChapterStat per type, while the other three maps count right,
        // wrong and all questions per type, each keyed by the Integer exam type.
        Map classMap = new HashMap();
        Map rightMap = new HashMap();
        Map wrongMap = new HashMap();
        Map totalMap = new HashMap();
        for (int i = 0; i < list.size(); i++) {
            Question x = (Question) list.get(i);
            int type = x.getExamType();
            String answer = x.getUserAnswer();
            String trueAnser = x.getAnswer();
            int isRight = x.getRightOrWrong();
            // A question counts as right only if it is flagged 1, isFilled accepts its answer, and
            // isFilledAndDiffers rejects it against the key. It counts as wrong only if it is
            // flagged 0 and both checks accept it. Any other combination adds to neither map.
            if (isRight == 1 && questionManager.isFilled(activity, answer) && !questionManager.isFilledAndDiffers(activity, answer, trueAnser)) {
                if (rightMap.containsKey(type)) {
                    int xxx = (Integer) rightMap.get(type) + 1;
                    rightMap.put(type, xxx);
                } else {
                    rightMap.put(type, 1);
                }
            } else if (isRight == 0 && questionManager.isFilled(activity, answer) && questionManager.isFilledAndDiffers(activity, answer, trueAnser)) {
                if (wrongMap.containsKey(type)) {
                    int xxx = (Integer) wrongMap.get(type) + 1;
                    wrongMap.put(type, xxx);
                } else {
                    wrongMap.put(type, 1);
                }
            }
            // Every question is counted here whatever its result, so each type present in the list
            // appears in totalMap.
            if (totalMap.containsKey(type)) {
                int xxx = (Integer) totalMap.get(type) + 1;
                totalMap.put(type, xxx);
            } else {
                totalMap.put(type, 1);
            }

        }
        // This first pass creates a stat for every type that has at least one right answer and
        // copies that type's wrong count if it has one.
        Iterator iterator = rightMap.entrySet().iterator();
        while (iterator.hasNext()) {
            ChapterStat chapterStat = new ChapterStat(this);
            Map.Entry entry = (Map.Entry) iterator.next();
            int rightEntryKey = (Integer) entry.getKey();
            int rightEntryVal = (Integer) entry.getValue();
            String typeNames = QuesTypeNames.getTypeName(activity, rightEntryKey);
            if (wrongMap.containsKey(rightEntryKey)) {
                int wrongCount = (Integer) wrongMap.get(rightEntryKey);
                chapterStat.setWrongCount(wrongCount);
            }
            chapterStat.setRightCount(rightEntryVal);
            chapterStat.setName(typeNames);
            // A positive rule count replaces the observed number of questions as the row's total;
            // otherwise the count from totalMap is used.
            int ruleCount = getRuleScore(rightEntryKey);
            if (ruleCount > 0) {
                chapterStat.setTotalCount(ruleCount);
            } else {
                chapterStat.setTotalCount((Integer) totalMap.get(rightEntryKey));
            }
            if (!classMap.containsKey(rightEntryKey)) {
                classMap.put(rightEntryKey, chapterStat);
            }
        }
        // The second pass updates the stat already made for a type or creates a new one, so types
        // with only wrong answers get a row too.
        for (Iterator iterator1 = wrongMap.entrySet().iterator(); iterator1.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator1.next();
            ChapterStat chapterStat;
            int wrongEntryKey = (Integer) entry.getKey();
            int wrongEntryVal = (Integer) entry.getValue();
            String typeNames = QuesTypeNames.getTypeName(activity, wrongEntryKey);
            // A stat that already exists is modified in place, so the remove and put below keep
            // the same object under the same key.
            if (classMap.containsKey(wrongEntryKey)) {
                chapterStat = (ChapterStat) classMap.get(wrongEntryKey);
            } else {
                chapterStat = new ChapterStat(this);
                if (rightMap.containsKey(wrongEntryKey)) {
                    int xxxx = (Integer) rightMap.get(wrongEntryKey);
                    chapterStat.setRightCount(xxxx);
                }
            }
            int ruleCount = getRuleScore(wrongEntryKey);
            if (ruleCount > 0) {
                chapterStat.setTotalCount(ruleCount);
            } else {
                chapterStat.setTotalCount((Integer) totalMap.get(wrongEntryKey));
            }
            // Setting the wrong count after the total keeps a type's final wrong count from
            // wrongMap.
            chapterStat.setWrongCount(wrongEntryVal);
            chapterStat.setName(typeNames);
            if (!classMap.containsKey(wrongEntryKey)) {
                classMap.put(wrongEntryKey, chapterStat);
            } else {
                classMap.remove(wrongEntryKey);
                classMap.put(wrongEntryKey, chapterStat);
            }
        }
        // The last pass adds types that had neither a right nor a wrong answer, for example
        // unanswered ones, as rows with 0 right and 0 wrong.
        Iterator y = totalMap.entrySet().iterator();
        while (y.hasNext()) {
            Map.Entry entry = (Map.Entry) y.next();
            int totalEntryKey = (Integer) entry.getKey();
            String token = QuesTypeNames.getTypeName(activity, totalEntryKey);
            if (!classMap.containsKey(totalEntryKey)) {
                ChapterStat chapterStat = new ChapterStat(this);
                chapterStat.setName(token);
                // These keys get the observed count from totalMap, since each entry there was
                // created with a value of 1 and only increases.
                chapterStat.setTotalCount((Integer) entry.getValue() > 0 ? (Integer) entry.getValue() : getRuleScore(totalEntryKey));
                chapterStat.setWrongCount(0);
                chapterStat.setRightCount(0);
                classMap.put(totalEntryKey, chapterStat);
            }
        }
        return classMap;
    }

    /**
     * 获取题型规定的题目数，没有规则时为0
     */
    private int getRuleScore(int f) {
        // The loop visits every rule, and a later matching rule overwrites an earlier one. For
        // example, rules (type 1, 10) and (type 1, 12) give 12 for type 1, while a type with no
        // rule gives 0.
        int k = rulesList != null ? rulesList.size() : 0;
        int scoreCount = 0;
        for (int i = 0; i < k; i++) {
            ExamScoreSummary rule = (ExamScoreSummary) rulesList.get(i);
            // Keeps the current value when this rule's type differs.
            scoreCount = f == rule.getType() ? rule.getCount() : scoreCount;
        }
        return scoreCount;
    }

    private void loadRules() {
        // The request is passed request code 1 with an ExerReportHandler bound to this activity as
        // its callback; loadData calls showReport right after this returns.
        new com.ruking.library.common.task.NetworkRequest().a(1, new ExerReportHandler(this));
    }

    @Override
    public void onBackPressed() {
        // The top activity is finished through appManager before the default back handling runs.
        appManager.finishTopActivity();
        // For error-exam reports the flag appManager.refreshErrorExam is set, which is read
        // outside this class.
        if (examType == ExamType.ERROREXAMTYPE.code) {
            appManager.refreshErrorExam = true;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Routes the hardware back key through onBackPressed and consumes the event, so the
        // appManager steps run on both back paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clearing empties the list shared with NQ04_NewExActivity.questionList; only after that
        // is this activity's reference dropped.
        if (questionList != null) {
            questionList.clear();
            questionList = null;
        }
        super.onDestroy();
    }
}
