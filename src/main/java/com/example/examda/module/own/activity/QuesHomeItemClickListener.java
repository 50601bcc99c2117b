/*
 * Opens NQ08_ExamPaperDetailActivity for a tapped question-bank row and passes the message's
 * target id as the paper id.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.model.PushMessage2;
import com.example.examda.module.newQuesBank.activity.NQ08_ExamPaperDetailActivity;

class QuesHomeItemClickListener implements android.view.View.OnClickListener{



    private final PushMessage2 paper;
    final QuesHomeAdapter adapter;

    QuesHomeItemClickListener(QuesHomeAdapter outer, PushMessage2 data) {
        adapter=outer;
        paper = data;
    }

    @Override
    public void onClick(View v) {
        //查询试卷信息
        Intent intent = new Intent(adapter.home.activity,NQ08_ExamPaperDetailActivity.class);
        Bundle bundle = new Bundle();
        // completeTF -1 and examFlag 15 are fixed values sent for every row, so only paperId
        // changes from row to row.
        bundle.putInt("completeTF", -1);
        bundle.putInt("examFlag", 15);
        bundle.putString("paperId",paper.getTargetId());
        intent.putExtras(bundle);
        adapter.home.startActivity(intent);
    }
}
