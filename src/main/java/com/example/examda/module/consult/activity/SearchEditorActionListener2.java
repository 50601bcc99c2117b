/*
 * Keyboard action handler that applies the same search rule as SearchClickListener when the IME
 * search action or an Enter key event arrives.
 */
package com.example.examda.module.consult.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    final C19_SeacherDetails activity;

    SearchEditorActionListener2(C19_SeacherDetails activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId,
                                   KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL
                || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // IME_NULL is only acted on when a KeyEvent comes with it, while IME_ACTION_SEARCH is
            // accepted even with no event.
            if (event == null && actionId != EditorInfo.IME_ACTION_SEARCH)
                return false;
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
                activity.loader.startTask(1,
                        activity.eventListener);
            }
        }
        // Always returns false, so the action is never consumed and the editor's default handling
        // still runs, even after a search has started.
        return false;
    }
}
