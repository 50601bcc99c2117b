/*
 * Starts NQ04_NewExActivity for the row's error type as the second listener of the confirm dialog,
 * with examFlag 4, an empty chapterId string, completeTF 1, analysis hidden and isAutoDelete
 * false. The subject is the activity's currentSubjectId at the moment of the tap.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ErrorStats;

class ErrorRestartClickListener implements View.OnClickListener {
    final ErrorDeleteClickListener host;
    private final int position;

    ErrorRestartClickListener(ErrorDeleteClickListener this_, int position) {
        this.host = this_;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.host.adapter.activity.mContext, NQ04_NewExActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("classId", this.host.adapter.activity.currentSubjectId);
        bundle.putInt("examFlag", 4);
        bundle.putInt("examType", ((ErrorStats) this.host.adapter.activity.subCategories.get(this.position)).getExamType());
        bundle.putString("chapterId", "");
        bundle.putInt("completeTF", 1);
        bundle.putBoolean("isDisplayAnalyze", false);
        // Apart from the type of chapterId, isAutoDelete false is the only extra that differs from
        // ErrorPracticeClickListener.
        bundle.putBoolean("isAutoDelete", false);
        intent.putExtras(bundle);
        this.host.adapter.activity.startActivity(intent);
    }
}
