package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.BattleListEntity;

/**
 * Starts the exam screen for a challenge with examFlag 6 and the challenge's level, reward and
 * pass rate.
 */
class ExamLaunchClickListener implements View.OnClickListener {
    final ClassListAdapter adapter;
    private final BattleListEntity classItem;

    ExamLaunchClickListener(ClassListAdapter adapter, BattleListEntity classItem) {
        this.adapter = adapter;
        this.classItem = classItem;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.fragment.getActivity(), NQ09_NewExamActivity.class);
        i.putExtra("deNum", this.classItem.getLevel());
        i.putExtra("classId", adapter.fragment.classId);
        i.putExtra("examFlag", 6);
        i.putExtra("rewardsCoin", this.classItem.getRewardCoin());
        i.putExtra("passRightRate", this.classItem.getPassRate());
        // passChallengedCount is filled with the pass rate, not the challenged count.
        i.putExtra("passChallengedCount", this.classItem.getPassRate());
        adapter.fragment.startActivity(i);
    }

}
