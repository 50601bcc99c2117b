/*
 * Shows the search button only while the input holds text; INVISIBLE rather than GONE keeps its
 * space in the layout, and the other two callbacks are empty.
 */
package com.example.examda.module.consult.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher2 implements TextWatcher {
    final C19_SeacherDetails activity;

    SearchTextWatcher2(C19_SeacherDetails activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // The raw length is checked, so whitespace-only text still shows the button even though
        // the click handler then ignores it.
        if (s.length() > 0) {
            activity.searchButton.setVisibility(View.VISIBLE);
        } else {
            activity.searchButton.setVisibility(View.INVISIBLE);
        }
    }
}
