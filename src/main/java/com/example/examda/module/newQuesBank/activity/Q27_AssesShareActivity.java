/*
 * Shows a study report for sharing. It reads a StudyReport from the "exambean" extra, fills in the
 * report figures and the nickname, and picks a headline and cover image by comparing the score
 * percentage with the right rate. It also wires the back and share buttons. The share style comes
 * from the user's gender and selects among image variants. onActivityResult forwards results to
 * the Tencent SDK only while the app manager's shareResultPending flag is set, then clears the
 * flag.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.model.StudyReport;
import com.example.examda.wxapi.ShareManager;

public class Q27_AssesShareActivity extends BaseActivity {

    /**
     * Gender from the user profile: 1 selects the first image set, 2 keeps the default resource
     * id, and other values select the neutral images.
     */
    private int shareStyle;
    /** The report figures of the share in progress (ShareReportClickListener). */
    String examSum, rightRate, topAverage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q27_asses_share_activity);

        shareStyle = appManager.getUserProfile(activity).getGender();

        bindViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pending flag gates both the review sync and the SDK callback, and clearing it stops
        // a later result from being forwarded again.
        if (appManager.shareResultPending) {
            ShareManager shareManager = new ShareManager();
            shareManager.syncReviewData(activity);
            appManager.getTencent((Context) activity).onActivityResult(requestCode, resultCode, data);

            appManager.shareResultPending = false;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void bindViews() {
        // The caller must supply the report under this key; every field below is read from it.
        StudyReport examBean = (StudyReport) getIntent().getSerializableExtra("exambean");

        TextView treat = (TextView) findViewById(R.id.q27_asses_share_activity_name);
        TextView SpanningText = (TextView) findViewById(R.id.q27_asses_share_activity_brief04); // 适用提示
        TextView scoreText = (TextView) findViewById(R.id.q27_asses_share_activity_differ_score_value); // 练习题总数
        TextView favCountText = (TextView) findViewById(R.id.q27_asses_share_activity_back_practc_value); // 收藏题数
        TextView rightRateText = (TextView) findViewById(R.id.q27_asses_share_activity_right_rate_value); // 正确率
        TextView topAvgText = (TextView) findViewById(R.id.q27_asses_share_activity_avg_value); // 平均分
        TextView brief = (TextView) findViewById(R.id.q27_asses_share_activity_brief); // 简介
        ImageView grzx_my_test_value_diff_covers = (ImageView) findViewById(R.id.q27_asses_share_activity_differ_icon); // 封面图
        // The headline uses the score percentage when it is at least the right rate; otherwise it
        // uses the rate percentage with the tip_c prefix.
        if (examBean.getScorePercentage() >= examBean.getRightRate()) {
            String str = new StringBuilder(String.valueOf(getResources().getString(R.string.q27_asses_share_activity_share_tip_a))).append(examBean.getScorePercentage()).append(getResources().getString(R.string.q27_asses_share_activity_share_tip_b)).toString();
            brief.setText(str);

            // Styles the number plus one character, starting at offset 9; if the value prints as
            // "85", three characters from offset 9 to 12 are styled.
            applyHighlight(str, brief, new StringBuilder(String.valueOf(examBean.getScorePercentage())).toString().length() + 1, 9);
        } else {
            String str = new StringBuilder(String.valueOf(getResources().getString(R.string.q27_asses_share_activity_share_tip_c))).append(examBean.getRatePercentage()).append(getResources().getString(R.string.q27_asses_share_activity_share_tip_b)).toString();
            brief.setText(str);

            // Same highlight rule, starting at offset 8 for the tip_c prefix.
            applyHighlight(str, brief, new StringBuilder(String.valueOf(examBean.getRatePercentage())).toString().length() + 1, 8);
        }

        // The image comes from the larger of the two percentages, the same comparison that chose
        // the headline.
        grzx_my_test_value_diff_covers.setImageResource(getShareImageRes(examBean));

        treat.setText(appManager.getUserProfile(activity).getNickname());//昵称
        // Builds the applicability line from the section name in the "secname" extra, placed
        // between two fixed texts.
        SpanningText.setText(new StringBuilder(String.valueOf(getResources().getString(R.string.q27_asses_share_activity_share_tip01))).append(getIntent().getStringExtra("secname")).append(getResources().getString(R.string.q27_asses_share_activity_share_tip02)).toString());//适用提示

        findViewById(R.id.q27_asses_share_activity_bask_btn).setOnClickListener(new FinishClickListener5(this));
        scoreText.setText(examBean.getExamSum());//练习题总数
        favCountText.setText(examBean.getFavCount()); //收藏题数
        // The right rate is shown as a percentage by appending a % sign.
        rightRateText.setText(new StringBuilder(String.valueOf(examBean.getRightRate())).append("%").toString()); //正确率%
        topAvgText.setText(examBean.getUserExamTopAvg()); //平均分
        String title = getResources().getString(R.string.q27_asses_share_activity_share_title);
        String[] shareArr = new String[]{getResources().getString(R.string.q27_asses_share_activity_share_content04), getResources().getString(R.string.q27_asses_share_activity_share_content05), getResources().getString(R.string.q27_asses_share_activity_share_content06)};
        // The share button gets the report, the title and three content strings.
        findViewById(R.id.q27_asses_share_activity_differ_share_btn).setOnClickListener(new ShareReportClickListener(this, examBean, title, shareArr));
    }

    /**
     * Maps the score percentage to a share image address in three bands: under 21, under 80, and
     * 80 or more. The lower two bands have style 1 and style 2 variants, so a score of 50 with
     * style 2 gives the second middle-band address.
     */
    private String getShareImageUrl(StudyReport examBean) {
        float point = examBean.getScorePercentage();
        return point < 21 ? shareStyle == 1 ? "http://img.quizhub.example/m/app/jieshao/pgbg_icon_ggcry_2x.png"
                : shareStyle == 2 ? "http://img.quizhub.example/m/app/pgbg_icon_mmcry_2x.png"
                : "http://img.quizhub.example/m/img/shareapp/comeon.png"
                : point < 80 ? shareStyle == 1 ? "http://img.quizhub.example/m/app/jieshao/pgbg_icon_gghappy_2x.png"
                : shareStyle == 2 ? "http://img.quizhub.example/m/app/pgbg_icon_mmhappy_2x.png"
                : "http://img.quizhub.example/m/img/shareapp/fighting.png"
                : "http://img.quizhub.example/m/img/shareapp/winner.png";
    }

    private int getShareImageRes(StudyReport examBean) {
        // Starts from a fixed resource id, which style 2 keeps in the two lower bands.
        int resId = 2130838467;
        float point;
        // Uses the larger of the score percentage and the right rate; a score of 15 with a rate of
        // 60 gives 60, the middle band.
        if (examBean.getScorePercentage() >= examBean.getRightRate()) { //成绩百分比>=正确率
            point = examBean.getScorePercentage();
        } else {
            point = examBean.getRightRate();
        }
        if (point < 21) {
            if (shareStyle == 1)
                resId = R.drawable.q18_simulat_exa_to_little_ggcry;
            else if (shareStyle != 2)
                resId = R.drawable.q18_simulat_exa_to_little_non_eg;
        } else if (point < 80) {
            if (shareStyle == 1)
                resId = R.drawable.q18_simulat_exa_keep_oning_ggcry;
            else if (shareStyle != 2)
                resId = R.drawable.q18_simulat_exa_keep_oning_non_eg;
        } else {
            // From 80 upward, every style gets the same image.
            resId = R.drawable.q18_simulat_exa_above_avg_non_eg;
        }

        return resId;
    }

    /**
     * Styles scoreLen characters from beginIndex with the warning text style and replaces the
     * view's text with the spanned copy; the range must fit in the string, or setSpan throws.
     */
    private void applyHighlight(String score, TextView scoreView, int scoreLen, int beginIndex) {
        SpannableString spanText = new SpannableString(score);
        spanText.setSpan(new TextAppearanceSpan(this, R.style.QA_Text_Warning), beginIndex, beginIndex + scoreLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        scoreView.setText(spanText, TextView.BufferType.SPANNABLE);
    }

    /** The share image for a report: below 21% right "come on", below 80% "fighting", else "winner". */
    String getLoc(StudyReport report) {
        // A null report counts as rate 0 and gets the lowest-band image; these bands test the
        // right rate, whereas getShareImageUrl tests the score percentage.
        double rate = report != null ? report.getRightRate() : 0;
        if (rate < 21) {
            return "http://img.examsite.example/m/img/shareapp/comeon.png";
        } else if (rate < 80) {
            return "http://img.examsite.example/m/img/shareapp/fighting.png";
        }
        return "http://img.examsite.example/m/img/shareapp/winner.png";
    }
}
