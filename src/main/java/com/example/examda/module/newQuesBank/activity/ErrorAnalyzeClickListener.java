/*
 * Opens NQ04_NewExActivity in analysis mode for one error-type row. The extras carry the
 * activity's currentSubjectId, examFlag 4, the row's exam type, an empty chapterId string and
 * isDisplayAnalyze true.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ErrorStats;

class ErrorAnalyzeClickListener implements View.OnClickListener {
    final ErrorListAdapter3 adapter;
    private final int position;

    ErrorAnalyzeClickListener(ErrorListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity.mContext, NQ04_NewExActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("classId", this.adapter.activity.currentSubjectId);
        bundle.putInt("examFlag", 4);
        // The row is read from subCategories at tap time, using the position captured at bind
        // time.
        bundle.putInt("examType", ((ErrorStats) this.adapter.activity.subCategories.get(this.position)).getExamType());
        bundle.putString("chapterId", "");
        bundle.putBoolean("isDisplayAnalyze", true);
        intent.putExtras(bundle);
        this.adapter.activity.startActivity(intent);
    }
}
