/*
 * Click handler for one answer-list row that acts on the row's first reply. While that reply is
 * not yet agreed, it records the reply id and row position on the shared activity, sets
 * inputVisible to false and starts loader request 6.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class GuideListAdapter implements View.OnClickListener {
    final AnswerListAdapter adapter;
    private final int position;

    GuideListAdapter(AnswerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // Reads reply 0, so the row's item must hold at least one reply or get(0) throws.
        if (!adapter.items.get(position).getReplies().get(0).isAgreed()) {
            adapter.activity.inputVisible = false;
            adapter.activity.replyId = adapter.items.get(position).getReplies().get(0).getId();
            if (!adapter.items.get(position).getReplies().get(0).isAgreed()) {
                adapter.activity.selectedPosition = position;
                adapter.activity.loader.start(6, adapter.activity.handler);
            } else {
                ToastUtil.show(adapter.activity.activity, adapter.activity.activity.getResources().getString(R.string.neterror_used));
            }
        }
    }
}
