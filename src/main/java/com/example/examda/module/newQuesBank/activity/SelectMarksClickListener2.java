/*
 * Starts the mark-selection screen with startActivityForResult and request code 1, so its answer
 * returns to the activity's result callback tagged with that code.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class SelectMarksClickListener2 implements View.OnClickListener {
    final NQ20_QuestErrorActivity activity;

    SelectMarksClickListener2(NQ20_QuestErrorActivity nQ20_QuestErrorActivity) {
        this.activity=nQ20_QuestErrorActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity.activity, NQ19_QuestSelectMarksActivity.class), 1);
    }
}
