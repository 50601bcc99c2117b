/*
 * Starts NQ04_NewExActivity for the row's error type as the first listener of the confirm dialog,
 * with examFlag 4, completeTF 1, analysis hidden and isAutoDelete true. It matches
 * ErrorRestartClickListener apart from isAutoDelete and chapterId: chapterId is stored here as the
 * int 0, while the restart and analyze listeners store it as a string.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ErrorStats;

class ErrorPracticeClickListener implements View.OnClickListener {
    final ErrorDeleteClickListener host;
    private final int position;

    ErrorPracticeClickListener(ErrorDeleteClickListener this_, int position) {
        this.host = this_;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view2) {
        Intent intent = new Intent(this.host.adapter.activity.mContext, NQ04_NewExActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("classId", this.host.adapter.activity.currentSubjectId);
        bundle.putInt("examFlag", 4);
        // The row is read from subCategories when the dialog choice is made, using the position
        // captured at bind time.
        bundle.putInt("examType", ((ErrorStats) this.host.adapter.activity.subCategories.get(this.position)).getExamType());
        bundle.putInt("chapterId", 0);
        bundle.putInt("completeTF", 1);
        bundle.putBoolean("isDisplayAnalyze", false);
        bundle.putBoolean("isAutoDelete", true);
        intent.putExtras(bundle);
        this.host.adapter.activity.startActivity(intent);
    }
}
