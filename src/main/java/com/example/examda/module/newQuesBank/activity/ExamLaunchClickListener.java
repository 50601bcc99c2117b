/*
 * Starts NQ09_NewExamActivity for one challenge with examFlag 6. It passes the challenge's level
 * as deNum, the fragment's classId, and the challenge's reward coins, pass rate and pass count.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChallengeInfo;

class ExamLaunchClickListener implements View.OnClickListener {
    final ClassListAdapter adapter;
    private final ChallengeInfo classItem;

    ExamLaunchClickListener(ClassListAdapter adapter, ChallengeInfo classItem) {
        this.adapter = adapter;
        this.classItem = classItem;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.fragment.getActivity(), NQ09_NewExamActivity.class);
        // Each value is read at click time from the ChallengeInfo captured when the row was bound.
        i.putExtra("deNum", this.classItem.getLevel());
        i.putExtra("classId", adapter.fragment.classId);
        i.putExtra("examFlag", 6);
        i.putExtra("rewardsCoin", this.classItem.getRewardsCoin());
        i.putExtra("passRightRate", this.classItem.getPassRightRate());
        i.putExtra("passChallengedCount", this.classItem.getPassChallengedCount());
        adapter.fragment.startActivity(i);
    }

}
