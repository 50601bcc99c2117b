/*
 * Starts NQ09_NewExamActivity from a challenge's status button with the same extras as
 * ExamLaunchClickListener: level as deNum, the fragment's classId, examFlag 6, reward coins, pass
 * rate and pass count.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChallengeInfo;

class ExamRetryClickListener implements View.OnClickListener {
    final ClassListAdapter adapter;
    private final ChallengeInfo classItem;

    ExamRetryClickListener(ClassListAdapter adapter, ChallengeInfo classItem) {
        this.adapter = adapter;
        this.classItem = classItem;
    }

    @Override
    public void onClick(View v) {
        // Both listeners build identical intents, so any change to these extras has to be made in
        // each.
        Intent i = new Intent(adapter.fragment.getActivity(), NQ09_NewExamActivity.class);
        i.putExtra("deNum", this.classItem.getLevel());
        i.putExtra("classId", adapter.fragment.classId);
        i.putExtra("examFlag", 6);
        i.putExtra("rewardsCoin", this.classItem.getRewardsCoin());
        i.putExtra("passRightRate", this.classItem.getPassRightRate());
        i.putExtra("passChallengedCount", this.classItem.getPassChallengedCount());
        adapter.fragment.startActivity(i);
    }

}
