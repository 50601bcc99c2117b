/*
 * Opens NQ19_QuestSelectMarksActivity for a result. The activity receives that result under
 * request code 3.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class SelectMarksClickListener3 implements View.OnClickListener {

    final NQ22_QuestNoteActivity callback;

    SelectMarksClickListener3(NQ22_QuestNoteActivity callback){
        this.callback=callback;
    }

    public void onClick(View view) {
        Intent i = new Intent(callback.activity, NQ19_QuestSelectMarksActivity.class);
        callback.startActivityForResult(i, 3);
    }

}
