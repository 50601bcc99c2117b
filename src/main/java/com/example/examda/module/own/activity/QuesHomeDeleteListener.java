/*
 * Delete button handler for one question-bank row. It stores the record id and position on
 * O16_QuesHome, then starts request 4 through home.task.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.model.PushMessage2;

/**
 * listener
 *
 */
class QuesHomeDeleteListener implements View.OnClickListener {

    private final PushMessage2 paper;

    private final int position;

    final QuesHomeAdapter adapter;

    QuesHomeDeleteListener(QuesHomeAdapter outer, PushMessage2 paper, int position) {
        adapter=outer;
        this.paper = paper;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        // 删除动作
        adapter.home.deleteId = paper.getRecordId();
        adapter.home.deletePosition = position;
        adapter.home.loader.request(4, adapter.home.task);
    }
}
