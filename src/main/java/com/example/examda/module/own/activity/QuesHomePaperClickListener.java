/*
 * Opens the exam paper detail screen when a row's swipe layout is tapped. It builds the same
 * intent as QuesHomeItemClickListener, with the paper id taken from the message's target id.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.model.PushMessage2;
import com.example.examda.module.newQuesBank.activity.NQ08_ExamPaperDetailActivity;

class QuesHomePaperClickListener implements android.view.View.OnClickListener{




    private final PushMessage2 paper;
    final QuesHomeAdapter adapter;

    QuesHomePaperClickListener(QuesHomeAdapter outer, PushMessage2 data) {
        adapter=outer;
        paper = data;
    }

    @Override
    public void onClick(View v) {
        //查询试卷信息
        Intent intent = new Intent(adapter.home.activity,NQ08_ExamPaperDetailActivity.class);
        Bundle bundle = new Bundle();
        // The completeTF and examFlag values are constants, so rows differ only in paperId.
        bundle.putInt("completeTF", -1);
        bundle.putInt("examFlag", 15);
        bundle.putString("paperId",paper.getTargetId());
        intent.putExtras(bundle);
        adapter.home.startActivity(intent);
    }
}
