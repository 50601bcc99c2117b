/*
 * Click handler that the adapter attaches to each row's container; its body is empty, so taps on
 * the container do nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class NoteFooterClickListener implements View.OnClickListener {

    final NoteDetAdapter adapter;

    NoteFooterClickListener(final NoteDetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // empty
    }

}
