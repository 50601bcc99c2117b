/*
 * Cancel-button handler for the login prompt raised by NoteDetRequestCallback.onError; clicking it
 * runs no code of its own.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class NoteDialogCancelListener2 implements View.OnClickListener {

    final NoteDetRequestCallback callback;

    NoteDialogCancelListener2(final NoteDetRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        // empty
    }
}
