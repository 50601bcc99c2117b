/*
 * Handles the search key of C16_Seacher's input field. A non-blank trimmed query is added to the
 * stored search history unless already present, and the results screen is then opened with it.
 * History is kept as one preference string, and the activity's refreshHistory reloads the shown
 * list after a new entry.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.examda.account.AppPreferences;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final C16_Seacher searchActivity;

    SearchEditorActionListener(C16_Seacher activity) {
        searchActivity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {

            // A null event is ignored unless it is the search action, so a query is recorded and
            // opened when the action comes with a key event or from the keyboard's search key.
            if (event == null && actionId != EditorInfo.IME_ACTION_SEARCH)
                return false;

            if (searchActivity.searchInput.getText().toString().trim().equals(""))
                return false;

            int i;
            boolean hasSearch = false;

            if (searchActivity.historyItems.size() > 0) {
                // Exact match on the trimmed text, so a repeated query leaves the stored history
                // unchanged.
                for (i = 0; i < searchActivity.historyItems.size(); i++) {
                    if (searchActivity.searchInput.getText().toString().trim()
                            .equals(searchActivity.historyItems.get(i))) {
                        hasSearch = true;
                        break;
                    }
                }
            }
            if (!hasSearch) {
                // History entries are stored as one string separated by "@"
                AppPreferences
                        .getInstance(searchActivity.mContext)
                        .setSearchHistory(
                                AppPreferences.getInstance(
                                        searchActivity.mContext)
                                        .getSearchHistory()
                                        + searchActivity.searchInput.getText().toString()
                                        .trim() + "@");
                // Reloads the list after storing; for example, stored "java@" with the query
                // "math" becomes "java@math@".
                searchActivity.refreshHistory();
            }

            // A repeated query still opens the results screen, with the trimmed text as its title
            // extra.
            Intent search = new Intent(searchActivity.mContext,
                    C19_SeacherDetails.class);
            search.putExtra("title", searchActivity.searchInput.getText().toString()
                    .trim());
            searchActivity.startActivity(search);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
