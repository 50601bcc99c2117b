/*
 * Handles the course home button in TabFragment: when the current course's status is 1 it opens
 * NR01_CourseHomeActivity with the extra "type" set to 1, and for any other status it shows a
 * ConfirmDialog2 instead.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.account.SessionManager;
import com.example.examda.module.review.newActivity.NR01_CourseHomeActivity;
import com.example.examda.view.dialog.ConfirmDialog2;

class CourseHomeClickListener implements View.OnClickListener {
    final TabFragment fragment;

    CourseHomeClickListener(TabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (SessionManager.getInstance().getCurrentCourse(this.fragment.getActivity()).getStatus() != 1) {
            // The dialog gets a null listener, so confirming it starts nothing.
            ConfirmDialog2.show(this.fragment.getActivity(), 2131165226, this.fragment.getString(2131165256), 2131165228, null);
        } else {
            Intent intent = new Intent(this.fragment.getActivity(), NR01_CourseHomeActivity.class);
            intent.putExtra("type", 1);
            this.fragment.startActivity(intent);
        }
    }
}
