/*
 * Opens the mock exam screen in its practice entry. It sends the same classId and secondId extras
 * as the mock exam button but flag 1, which is the only extra that tells the two entries apart.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * the listener for the click of the button the mock exam practice
 **/
class TabMockExamPracticeClickListener implements View.OnClickListener {

    final TabFragment fragment;

    TabMockExamPracticeClickListener(TabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), NQ07_MockExamActivity.class);
        intent.putExtra("classId", this.fragment.classId);
        intent.putExtra("secondId", this.fragment.secondId);
        intent.putExtra("flag", 1);
        //jump to mockexamActivity
        this.fragment.startActivity(intent);
    }
}
