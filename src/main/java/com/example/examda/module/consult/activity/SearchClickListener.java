/*
 * Search button handler that starts a new search only when the trimmed input is non-empty and
 * differs from the current keyword, so repeated taps on the same text do nothing.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final C19_SeacherDetails activity;

    SearchClickListener(C19_SeacherDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.searchInput.getText().toString()
                .trim().equals("")
                && !activity.searchInput.getText().toString()
                .trim().equals(activity.keyword)) {
            activity.keyword = activity.searchInput
                    .getText().toString().trim();
            activity.showTitle(
                    activity.keyword,
                    2131296319,
                    2131296318);
            // Task type 1 is the fresh search, which SearchHandler answers with a full-screen
            // progress and an empty-state message.
            activity.loader.startTask(1,
                    activity.eventListener);
        }
    }
}
