/*
 * Repeats the loader's current request type with the stored callback, so a retry redoes whatever
 * last ran; e.g. after a failed type 3 load it requests type 3 again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.ruking.library.core.task.RequestCallback;

class RetryClickListener4 implements View.OnClickListener {
    final NQ20_QuestErrorActivity activity;
    private final RequestCallback task;

    RetryClickListener4(NQ20_QuestErrorActivity nQ20_QuestErrorActivity, RequestCallback requestCallback) {
        this.activity = nQ20_QuestErrorActivity;
        this.task=requestCallback;

    }

    @Override
    public void onClick(View v) {
        activity.loader.startRequest(activity.loader.getRequestType(), task);
    }
}
