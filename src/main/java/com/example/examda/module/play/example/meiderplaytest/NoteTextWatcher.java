/*
 * Text watcher attached to the note field. All three callbacks are empty, so typing triggers
 * nothing, and the text is only read when the user saves.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.text.Editable;
import android.text.TextWatcher;

class NoteTextWatcher implements TextWatcher {
    final P03_MeidiaNoteActivity activity;

    NoteTextWatcher(P03_MeidiaNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int after, int before) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
