/*
 * Opens NQ23_QuestionNoteDetActivity for a note, passing the row's displayed source text, together
 * with the exam id and type taken from subItems at the stored position.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.model.ExamComment;

class NoteDetailClickListener implements View.OnClickListener{

    final NoteItemAdapter callback;

    private final TextView titleView;
    private final int position;

    NoteDetailClickListener(NoteItemAdapter callback,TextView titleView,int position){
        this.callback=callback;
        this.titleView=titleView;
        this.position=position;
    }

    public void onClick(View view) {

        Intent intent=new Intent(callback.activity.activity,NQ23_QuestionNoteDetActivity.class);
        Bundle bundle=new Bundle();
        // The text is read from the view at click time, so it includes the "来源： " prefix that
        // bindItemView puts in front of the source.
        bundle.putString("soures",titleView.getText().toString());
        // subItems is read at click time, so the id belongs to whatever note sits at this index
        // when the tap happens.
        bundle.putString("examId",((ExamComment) callback.activity.subItems.get(position)).getExamId());
        bundle.putInt("eType", ((ExamComment) callback.activity.subItems.get(position)).getEType());
        intent.putExtras(bundle);
        callback.activity.startActivity(intent);

    }
}
