/*
 * Opens NQ04_NewExActivity for the note at the stored position, passing its exam type and exam id
 * from the activity's subItems, plus a fixed examFlag.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ExamComment;

class ExamOpenClickListener implements View.OnClickListener {

    final NoteItemAdapter callback;

    private final int position;

    ExamOpenClickListener(NoteItemAdapter callback,int position){
        this.callback=callback;
        this.position=position;
    }

    public void onClick(View view) {
        Intent intent = new Intent(callback.activity.activity, NQ04_NewExActivity.class);
        Bundle bundle = new Bundle();
        // subItems is read at click time, so the values come from whatever note sits at that index
        // when the tap happens.
        bundle.putInt("eType", ((ExamComment) callback.activity.subItems.get(position)).getEType());
        bundle.putString("examId", ((ExamComment) callback.activity.subItems.get(position)).getExamId());
        bundle.putInt("examFlag",12);
        intent.putExtras(bundle);
        callback.activity.startActivity(intent);
    }

}
