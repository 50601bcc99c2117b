/*
 * Refilters the cluster list with the whole current text on each edit, including an empty string
 * after the box is cleared; the before and after hooks do nothing.
 */
package com.example.examda.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final E10_SelectClustersActivity activity;

    SearchTextWatcher(E10_SelectClustersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filterClusters(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
