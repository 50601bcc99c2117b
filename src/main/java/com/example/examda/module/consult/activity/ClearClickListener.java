/*
 * Click handler that empties the search field of the C19_SeacherDetails screen it holds; it does
 * not start a search or touch the result list.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final C19_SeacherDetails activity;

    ClearClickListener(C19_SeacherDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchInput.setText("");
    }
}
