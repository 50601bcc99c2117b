/*
 * Opens the mock exam activity for the fragment's class with "flag" 1 and "isDownload" true;
 * ClassListFragment wires it to its online row.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class OfflineMockClickListener implements View.OnClickListener {
    final ClassListFragment fragment;

    OfflineMockClickListener(final ClassListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        final Intent intent = new Intent(this.fragment.getActivity(), NQ07_MockExamActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("classId", this.fragment.getArguments().getString("classId"));
        intent.putExtra("isDownload", true);
        this.fragment.startActivity(intent);
    }
}
