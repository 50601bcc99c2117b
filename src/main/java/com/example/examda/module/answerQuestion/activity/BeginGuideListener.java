/*
 * Click handler for one row of the answer list that, only while that row's item is not yet agreed,
 * stores the item id and row position on the shared activity and starts loader request 5 through
 * the activity's handler.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class BeginGuideListener implements View.OnClickListener {
    final AnswerListAdapter adapter;
    private final int position;

    BeginGuideListener(AnswerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        if (!adapter.items.get(position).isAgreed()) {
            adapter.activity.inputVisible = true;
            adapter.activity.answerId = adapter.items.get(position).getId();
            if (!adapter.items.get(position).isAgreed()) {
                // Set before the request starts, so the row is on record before any result for
                // request 5 comes back.
                adapter.activity.selectedPosition = position;
                adapter.activity.loader.start(5, adapter.activity.handler);
            } else {
                ToastUtil.show(adapter.activity.activity, adapter.activity.activity.getResources().getString(R.string.neterror_used));
            }
        }
    }
}
