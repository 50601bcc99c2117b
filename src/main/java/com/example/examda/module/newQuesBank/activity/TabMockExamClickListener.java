/*
 * Opens the mock exam screen with the fragment's classId and secondId and flag 0. The practice
 * button sends flag 1 to the same screen, so the flag is the only extra that differs between the
 * two entries.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * the click listener for the button that jump to the view for the mock exam
 **/
class TabMockExamClickListener implements View.OnClickListener {
    final TabFragment fragment;

    TabMockExamClickListener(TabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), NQ07_MockExamActivity.class);
        intent.putExtra("classId", this.fragment.classId);
        intent.putExtra("secondId", this.fragment.secondId);
        intent.putExtra("flag", 0);
        //jump to the mockexamActivity
        this.fragment.startActivity(intent);
    }
}
