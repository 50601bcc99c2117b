/*
 * Starts deleting the note at the stored position. It saves the note's id in subjectName and the
 * position in filterType, then runs loader state 5, whose success branch removes that index from
 * subItems.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.model.ExamComment;

class NoteDeleteClickListener implements View.OnClickListener {

    final NoteItemAdapter callback;

    private final int position;

    NoteDeleteClickListener(NoteItemAdapter callback,int position){
        this.callback=callback;
        this.position=position;
    }

    public void onClick(View view) {
        // The position was fixed when the row was created, so a list that has since shrunk below
        // it makes the tap do nothing.
        if (callback.activity.subItems.size() > 0 && position < callback.activity.subItems.size()) {
            callback.activity.subjectName = ((ExamComment) callback.activity.subItems.get(position)).getId();
            callback.activity.filterType = position;//被删除的数据所在位置
            callback.activity.loader.load(5, callback.activity.loadCallback);
        }
    }
}
