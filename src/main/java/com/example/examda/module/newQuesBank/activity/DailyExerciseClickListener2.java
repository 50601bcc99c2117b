/*
 * Opens NQ04_NewExActivity for one daily record, passing its dailyId and examFlag 3. It first sets
 * the fragment's needReload flag, so QuesBankListFragment.onResume fetches the list again when the
 * user comes back.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.DailyRecord;

class DailyExerciseClickListener2 implements View.OnClickListener {

    final DailyExerciseAdapter adapter;
    private final DailyRecord item;

    DailyExerciseClickListener2(DailyExerciseAdapter adapter2, DailyRecord item2) {
        this.adapter = adapter2;
        this.item = item2;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.fragment.getActivity(), NQ04_NewExActivity.class);
        Bundle args = new Bundle();
        // Set before starting the activity so the flag is already true when the fragment resumes.
        this.adapter.fragment.needReload = true;
        args.putString("dailyId", this.item.getDailyId());
        args.putInt("examFlag", 3);
        intent.putExtras(args);
        this.adapter.fragment.startActivity(intent);
    }

}
