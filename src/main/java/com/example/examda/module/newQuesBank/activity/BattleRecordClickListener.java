/*
 * Opens NQ35_BattleRecordActivity for one challenge row, passing the fragment's className and the
 * row's ChallengeInfo as extras.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChallengeInfo;

class BattleRecordClickListener implements View.OnClickListener {
    final ClassListAdapter adapter;
    private final ChallengeInfo classItem;

    BattleRecordClickListener(ClassListAdapter adapter, ChallengeInfo classItem) {
        this.adapter = adapter;
        this.classItem = classItem;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.fragment.getActivity(), NQ35_BattleRecordActivity.class);
        // className belongs to the fragment, read from its arguments, not to the clicked
        // challenge.
        i.putExtra("className", adapter.fragment.className);
        // ChallengeInfo must be Serializable or Parcelable for putExtra to accept it.
        i.putExtra("battleListEntity", this.classItem);
        adapter.fragment.startActivity(i);
    }
}
