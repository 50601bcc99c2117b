/*
 * Opens the settings popup through showSettingsPopup each time the bound view is clicked.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final NQ04_NewExActivity exActivity;

    ReloadClickListener(NQ04_NewExActivity exActivity) {
        this.exActivity = exActivity;
    }

    @Override
    public void onClick(View view) {
        this.exActivity.showSettingsPopup();
    }
}
