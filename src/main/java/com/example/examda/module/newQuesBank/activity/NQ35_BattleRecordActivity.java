/*
 * Shows the details of one challenge record passed in the "battleListEntity" extra, with the
 * category name taken from the "className" extra. If the extra is missing, only the title bar and
 * back button are set up. Otherwise the record's level drives both a rating bar and a cup image,
 * and its counts fill the challenge, pass and fail totals. A closing line shows the coins won,
 * with the total highlighted in bold red.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.model.ChallengeInfo;

public class NQ35_BattleRecordActivity extends BaseActivity{
    private ChallengeInfo battleRecord;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nq35_battle_record);
        ((TextView) findViewById(R.id.txt_top)).setText(getString(R.string.tv_battle_title));
        this.showLeftButton(new BattleRecordBackClickListener(this), R.drawable.top_left_back);
        ImageButton leftImage = (ImageButton) findViewById(R.id.top_left);
        int padding = (int) getResources().getDimension(R.dimen.battle_back_arrow_offs);
        // The back arrow gets no left padding and the battle_back_arrow_offs dimension on its
        // other three sides.
        leftImage.setPadding(0, padding, padding, padding);
        battleRecord = (ChallengeInfo) this.getIntent().getSerializableExtra("battleListEntity");
        if(battleRecord!=null) {
            showRecord();
        }
    }

    private void showRecord() {

        /*评价星级*/
        ((RatingBar)findViewById(R.id.rb_battle_pager_level)).setRating(battleRecord.getLevel());
        // The initial value is always overwritten below: level 4 gives the grade_a cup, level 5
        // gives grade_b, and any other level gives grade_c.
        int bgLevel=R.drawable.nq_integral_cup_small_grade_a;
        if(battleRecord.getLevel()==4){
            bgLevel=R.drawable.nq_integral_cup_small_grade_a;
        }else if(battleRecord.getLevel()==5){
            bgLevel=R.drawable.nq_integral_cup_small_grade_b;
        }else{
            bgLevel=R.drawable.nq_integral_cup_small_grade_c;
        }
        /*评级图片*/
        ((ImageView)findViewById(R.id.iv_battle_pager_level)).setImageResource(bgLevel);
        /*标题*/
        ((TextView)findViewById(R.id.txt_battle_pager_title)).setText(battleRecord.getChallengeName());
        ((TextView)findViewById(R.id.txt_battle_pager_class)).setText(getIntent().getStringExtra("className"));
        ((TextView)findViewById(R.id.txt_battle_pager_num)).setText(String.format(getString(R.string.battle_rule_txt3),battleRecord.getExamCount(),battleRecord.getDoneExamCount()));
        ((TextView)findViewById(R.id.txt_battle_pager_pass_rate)).setText(String.format(getString(R.string.battle_rule_txt4),battleRecord.getPassRightRate()+"%"));
        // The per-challenge reward is shown on its own here and is also multiplied by the pass
        // count below.
        int reward_coin = battleRecord.getRewardsCoin();
        ((TextView)findViewById(R.id.txt_battle_rule_coin)).setText(reward_coin+"");
        int total = battleRecord.getChallengedCount();
        // The failure count is derived as total minus passes; for example, 10 challenged with 7
        // passed shows 7 and 3.
        int pass = battleRecord.getPassChallengedCount();
        ((TextView)findViewById(R.id.txt_pk_comupt)).setText(total+"");
        ((TextView)findViewById(R.id.txt_pk_success)).setText(pass+"");
        ((TextView)findViewById(R.id.txt_pk_fail)).setText((total-pass)+"");
        // Coins won are the reward times the number of passes; for example, 5 × 7 gives "35".
        String totalStr=String.valueOf(reward_coin*pass);
        String s = String.format(getString(R.string.battle_rule_last), pass, totalStr);
        SpannableString spannableString = new SpannableString(s);
        int color_top = getResources().getColor(R.color.red);
        // The bold red spans sit at a fixed offset: they cover characters 10 up to 10 plus the
        // length of totalStr, for example 10 to 12 for "35". Any change to the battle_rule_last
        // text has to keep that index where the total is meant to be highlighted.
        spannableString.setSpan(new ForegroundColorSpan(color_top), 10, 10 + totalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 10, 10 + totalStr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 赢取积分
        ((TextView)findViewById(R.id.txt_pk_con_tip)).setText(spannableString);
    }
}
