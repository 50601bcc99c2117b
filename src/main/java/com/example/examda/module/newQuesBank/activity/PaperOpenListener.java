/*
 * Handles the row's action view by opening NQ08_ExamPaperDetailActivity for the paper at the bound
 * position, passing its id, paper mode, complete state and the activity's flag. It sets the same
 * extras as the non-download branch of PaperItemClickListener, but it runs whether or not download
 * mode is on.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.PaperSummary;

class PaperOpenListener implements View.OnClickListener {
    final PaperListAdapter owner;
    private final int position;

    PaperOpenListener(PaperListAdapter adapter, int i) {
        owner = adapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        owner.activity.needRefresh = true;
        Intent i = new Intent(owner.activity.mContext,
                NQ08_ExamPaperDetailActivity.class);
        i.putExtra("paperId", ((PaperSummary) owner.items.get(position))
                .getPaperId());
        i.putExtra("paperMode", ((PaperSummary) owner.items.get(position))
                .getPaperMode());
        i.putExtra("flag", owner.activity.flag);
        i.putExtra("completeTF", ((PaperSummary) owner.items.get(position))
                .getCompleteState());
        // Special mode uses 7 for both examFlag and saveAnswerType; every other case uses 1.
        if (owner.activity.isSpecial) {
            i.putExtra("examFlag", 7);
            i.putExtra("saveAnswerType", 7);
        } else {
            i.putExtra("examFlag", 1);
            i.putExtra("saveAnswerType", 1);
        }
        owner.activity.startActivity(i);
    }
}
