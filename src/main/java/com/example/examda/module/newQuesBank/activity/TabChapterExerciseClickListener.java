/*
 * Opens the chapter exercise screen, passing the fragment's classId and secondId as extras of the
 * same names.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * the click listener for the button of the ChapterExercise view
 **/
class TabChapterExerciseClickListener implements View.OnClickListener {

    final TabFragment fragment;

    TabChapterExerciseClickListener(TabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        //jump to the ChapterExerciseActivity
        final Intent intent = new Intent(this.fragment.getActivity(), NQ02_ChapterExerciseActivity.class);
        intent.putExtra("classId", this.fragment.classId);
        intent.putExtra("secondId", this.fragment.secondId);
        this.fragment.startActivity(intent);
    }
}
