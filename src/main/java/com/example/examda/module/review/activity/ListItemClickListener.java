/*
 * Handles taps on a question row's expand layout, choosing by the "next" or "answer" tag that
 * CurriculumListAdapter set when binding. A "next" row, which has answers, opens answer details
 * with typeIndex passed as "isAsk". An "answer" row records the selection, resets typeIndex to 0
 * and opens the question screen for a result. Free mode (a non-zero "free" extra) blocks both with
 * a toast, and the answer path first requires a user profile.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.QuestionItem;
import com.example.examda.module.answerQuestion.activity.AQ03_QuestionActivity;
import com.example.examda.module.answerQuestion.activity.AQ04_Answer_Details;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.core.util.ToastUtil;

class ListItemClickListener implements View.OnClickListener {
    private final ListItemViewHolder holder;
    private final int position;
    private final QuestionItem item;
    final CurriculumListAdapter adapter;

    ListItemClickListener(CurriculumListAdapter adapter, ListItemViewHolder holder, int position, QuestionItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter sets this tag on every bind, so it is never null when a tap arrives.
        if (holder.expandLayout.getTag().equals("next")) {
            if (adapter.activity.getIntent().getExtras().getInt("free") == 0) {
                Intent intent = new Intent(adapter.activity.activity, AQ04_Answer_Details.class);
                // This reads items at the stored position rather than the captured item. Both are
                // the same row unless the list changed after binding.
                intent.putExtra("id", Integer.parseInt(adapter.activity.items.get(position).getId()));
                intent.putExtra("isAsk", adapter.activity.typeIndex);
                adapter.activity.startActivityForResult(intent, 1);
            } else {
                ToastUtil.show(adapter.activity.activity, R.string.free_message);
            }
        } else {
            // These selection fields change before the login and free checks, so they are updated
            // even when the tap ends at login or a toast. selectedPosition is the row
            // CurriculumResponseHandler increments after a state-4 success.
            adapter.activity.typeIndex = 0;
            adapter.activity.selectedId = item.getId();
            adapter.activity.selectedPosition = position;
            if (!adapter.activity.appManager.isUserProfileEmpty(adapter.activity.activity)) {
                if (adapter.activity.getIntent().getExtras().getInt("free") == 0) {
                    Intent intent = new Intent(adapter.activity.activity, AQ03_QuestionActivity.class);
                    intent.putExtra("id", Integer.parseInt(item.getId()));
                    intent.putExtra("falg", 1);
                    // Request code 0 keeps this result apart from answer details, which use 1.
                    adapter.activity.startActivityForResult(intent, 0);
                } else {
                    ToastUtil.show(adapter.activity.activity, R.string.free_message);
                }
            } else {
                adapter.activity.startActivity(new Intent(adapter.activity.activity, O01_UserLoginActivity.class));
            }
        }
    }
}
