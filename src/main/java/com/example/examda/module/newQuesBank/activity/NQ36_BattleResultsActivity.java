/*
 * Shows the result of a finished battle for the questions held in
 * NQ09_NewExamActivity.questionList. Counts from QuesFilter give a correct rate, which is compared
 * with the pass rate from the intent to choose the pass or fail image, text and section. The
 * elapsed time is shown as hh:mm:ss, alongside the reward coins. Each question gets a numbered,
 * colour-coded answer card that is clickable by position. After the cards are filled, a network
 * request is sent only when the list has questions. Leaving the screen finishes it through
 * appManager and sets appManager.refreshBattle.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.constant.QuesFilter;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.consult.utils.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class NQ36_BattleResultsActivity extends BaseActivity {
    private FlowLayout answerFlow;
    /**
     * Holds the list object from NQ09_NewExamActivity.questionList by reference.
     */
    List questionList;
    /**
     * correctCount and totalCount come from QuesFilter in onCreate, while the rest come from
     * intent extras that default to 0.
     */
    private int correctCount = 0, totalCount = 0, rewardCoins, battleTimeMillis, passRate;
    QuesFilter questionManager;
    List pendingList;
    private boolean passed = false;//通过还是未通过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nq36_battle_results);
        ((TextView) findViewById(R.id.txt_top)).setText(getString(R.string.NQ35_title));
        showLeftButton(new BattleResultsBackClickListener(this), R.drawable.top_left_back);
        ImageButton leftImage = (ImageButton) findViewById(R.id.top_left);
        int padding = (int) getResources().getDimension(R.dimen.battle_back_arrow_offs);
        leftImage.setPadding(0, padding, padding, padding);
        ((TextView) findViewById(R.id.txt_top)).setTextColor(getResources().getColor(R.color.text_red));
        findViewById(R.id.ll_top).setBackgroundColor(getResources().getColor(R.color.whitesmoke));
        questionManager = QuesFilter.newInstance();
        questionList = NQ09_NewExamActivity.questionList;
        // Both counts have to be ready before showResults runs, because the rate is derived from
        // them.
        correctCount = questionManager.countCorrect(activity, questionList);
        /*问题总条数*/
        totalCount = questionManager.countFilled(activity, questionList);
        rewardCoins = getIntent().getIntExtra("rewardsCoin", 0);
        // The extra is read as milliseconds by formatTime.
        battleTimeMillis = getIntent().getIntExtra("battleTime", 0);
        passRate = getIntent().getIntExtra("passRightRate", 0);
        showResults();
    }

    /*判断是否通过显示相应的信息*/
    private void showResults() {
        double rightRate = 0.00d;
        // Without this guard, a totalCount of 0 would divide by zero; the rate stays 0 instead, so
        // the battle passes only when passRate is 0 or less.
        if (totalCount > 0) {
            rightRate = ((double) correctCount / (double) totalCount) * 100;
        }
        // Example: 8 correct out of 10 gives 80.0, which passes with a passRate of 80 because the
        // test is inclusive.
        passed = rightRate >= passRate;
        ((ImageView) findViewById(R.id.iv_result)).setImageResource(passed ? R.drawable.nq_result_pass_img : R.drawable.nq_result_fail_img);
        String battle_result = passed ? getString(R.string.battle_answer_pass) : getString(R.string.battle_answer_fail);
        // The shown rate is truncated rather than rounded; for example, 66.67 is shown as 66.
        int correctRate = rightRate > 0 ? (int) rightRate : 0;
        ((TextView) findViewById(R.id.txt_battle_result_title)).setText(battle_result);
        String battle_time = String.format(getString(R.string.battle_answer_user_times), formatTime());
        ((TextView) findViewById(R.id.txt_battle_result_time)).setText(battle_time);
        ((TextView) findViewById(R.id.txt_battle_result_coin)).setText("+" + rewardCoins + getString(R.string.discu_text24));
        ((TextView) findViewById(R.id.txt_battle_result_rate)).setText(correctRate + "");
        answerFlow = (FlowLayout) findViewById(R.id.ll_battle_results_info_container);
        // The pass and fail sections are mutually exclusive, so exactly one is visible.
        findViewById(R.id.rl_battle_pass).setVisibility(passed ? View.VISIBLE : View.GONE);
        findViewById(R.id.rl_battle_fail).setVisibility(!passed ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_battle_fail_confirm).setOnClickListener(new BattleResultsConfirmClickListener(this));
        findViewById(R.id.ll_goto_battle_back).setOnClickListener(new BattleResultsNavBackClickListener(this));
        findViewById(R.id.ll_goto_battle_analyze).setOnClickListener(new BattleResultsAnalyzeClickListener(this));
        // The cards are always cleared first, even when there are no questions to show.
        fillAnswerCards();
        if (questionList == null || questionList.size() == 0)
            return;
        loadAnswers();
    }

    /*兑战用时*/
    private String formatTime() {
        DecimalFormat formatTime = new DecimalFormat("00");
        // The long hours value makes the products below use long arithmetic. Example: 3,725,000 ms
        // gives 1 hour, 125,000 ms left for 2 minutes, then 5,000 ms for 5 seconds, so "01:02:05".
        long hours = battleTimeMillis / (60 * 60 * 1000);
        long minutes = (battleTimeMillis - hours * 60 * 60 * 1000) / (60 * 1000);
        long seconds = (battleTimeMillis - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / (1000);
        // The "00" pattern pads to at least two digits, and hours of 100 or more print with more
        // digits.
        String strHours = formatTime.format(hours);
        String strMinutes = formatTime.format(minutes);
        String strSeconds = formatTime.format(seconds);
        return new StringBuilder().append(strHours).append(":").append(strMinutes).append(":").append(strSeconds).toString();
    }

    /*填写答题卡号码与对应的颜色*/
    private void fillAnswerCards() {
        answerFlow.removeAllViews();
        if (questionList == null || questionList.size() == 0)
            return;
        for (int index = 0; index < questionList.size(); index++) {
            Question question = (Question) questionList.get(index);
            // Inflating against answerFlow with attachToRoot false applies the flow layout's
            // parameters, and the card is added explicitly below.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.nq50_answer_card_item, answerFlow, false);
            TextView textView = ((TextView) itemView.findViewById(R.id.txt_card_number));
            // Card numbers start at 1, while the click listener below receives the 0-based index.
            textView.setText(index + 1 + "");
            String answer = question.getUserAnswer();
            // A question flagged 1 is drawn as right whatever its answer, and a question flagged 0
            // is drawn as wrong only if it has a non-empty answer. Everything else, including
            // other flag values, uses the no-answer style with dark text.
            if (question.getRightOrWrong() == 1) {
                textView.setBackgroundResource(R.drawable.nq_card_right_style);
                textView.setTextColor(getResources().getColor(android.R.color.white));
            } else if (question.getRightOrWrong() == 0 && (answer != null && answer.length() > 0)) {
                textView.setBackgroundResource(R.drawable.nq_card_wrong_style);
                textView.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.nq_card_no_answer_style);
                textView.setTextColor(getResources().getColor(R.color.nq_title_black_text));
            }
            textView.setOnClickListener(new BattleResultsPositionClickListener(this, index));
            answerFlow.addView(itemView);
        }
    }

    private void loadAnswers() {
        // The request is sent with request code 1 and a BattleResultsHandler bound to this
        // activity.
        new com.ruking.library.common.task.NetworkRequest().a(1, new BattleResultsHandler(this));
    }

    @Override
    public void onBackPressed() {
        appManager.finishTopActivity();
        finish();
        // The refreshBattle flag is set after this screen finishes and is read outside this class.
        appManager.refreshBattle = true;
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handled here and the event is consumed.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops only this activity's reference, so the list still held by
        // NQ09_NewExamActivity.questionList is left as it is.
        questionList = null;
    }
}
