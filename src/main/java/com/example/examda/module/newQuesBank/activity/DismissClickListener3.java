/*
 * Closes the activity's filter popup when tapped, leaving every selection field as it was.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DismissClickListener3 implements View.OnClickListener {

    final NQ22_QuestNoteActivity callback;

    DismissClickListener3(NQ22_QuestNoteActivity callback){
        this.callback=callback;
    }

    public void onClick(View view) {
        callback.popupWindow.dismiss();
    }

}
