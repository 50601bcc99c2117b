/*
 * Launches NQ04_NewExActivity for the note's exam, passing the activity's current examType and
 * examId together with a fixed examFlag in one Bundle.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ExamStartClickListener implements View.OnClickListener {

    final NQ23_QuestionNoteDetActivity activity;

    ExamStartClickListener(final NQ23_QuestionNoteDetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(activity.activity, NQ04_NewExActivity.class);
        final Bundle bundle = new Bundle();
        // Values are read at click time, so changes to examType or examId made after the listener
        // was created still reach the new screen.
        bundle.putInt("eType", activity.examType);
        bundle.putString("examId", activity.examId);
        bundle.putInt("examFlag", 12);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
