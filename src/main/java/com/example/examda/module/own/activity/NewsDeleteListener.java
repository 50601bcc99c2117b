/*
 * Delete button handler for one news row. It records the message's record id and list position on
 * the activity, then starts request 4.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.model.PushMessage2;

/**
 * listener
 *
 */
class NewsDeleteListener implements View.OnClickListener {


    // 数据对象
    private final PushMessage2 paper;

    // 位置
    private final int position;

    final NewsAdapter adapter;

    NewsDeleteListener(NewsAdapter outer, PushMessage2 paper, int position) {
        adapter=outer;
        this.paper = paper;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        // 删除动作
        adapter.activity.deleteNewsId = paper.getRecordId();
        adapter.activity.deletePosition = position;
        // The callback sends deleteNewsId and, on success, removes the row at deletePosition from
        // newsList.
        adapter.activity.loader.request(4, adapter.activity.requestCallback);

    }
}
