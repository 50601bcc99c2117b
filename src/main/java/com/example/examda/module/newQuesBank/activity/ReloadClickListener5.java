/*
 * Retries whatever request the loader last ran, by loading its current state again with the stored
 * callback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.ruking.library.core.task.RequestCallback;

class ReloadClickListener5 implements View.OnClickListener {

    final NQ22_QuestNoteActivity callback;

    private final RequestCallback task;

    ReloadClickListener5(NQ22_QuestNoteActivity callback,RequestCallback task){
        this.callback=callback;
        this.task=task;
    }

    public void onClick(View view) {
        // getState is read at click time, so the retry repeats the latest state, including a
        // delete.
        callback.loader.load(callback.loader.getState(), task);
    }

}
