/*
 * Consumes a click without doing anything; onClick never reads the stored NoteClickListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class PlaceholderClickListener2 implements View.OnClickListener {

    final NoteClickListener callback;

    PlaceholderClickListener2(NoteClickListener callback){
        this.callback=callback;
    }

    public void onClick(View view) {}
}
