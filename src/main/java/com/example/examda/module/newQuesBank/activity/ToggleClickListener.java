/*
 * Toggles the offline subject activity's loaded flag and swaps the button label between two
 * strings. It then re-runs onAttachFragment for the current tab's fragment and pushes the new flag
 * to subjectListener as answer visibility.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.app.Fragment;
import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final NQ12_OfflineSubjectActivity activity;

    ToggleClickListener(final NQ12_OfflineSubjectActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.loaded = !this.activity.loaded;
        if (this.activity.loaded) {
            this.activity.switchButton.setText((CharSequence) this.activity.getString(2131165299));
        }
        else {
            this.activity.switchButton.setText((CharSequence) this.activity.getString(2131165297));
        }
        // Skips the reattach when the fragment list is missing or tabIndex lies beyond it.
        if (this.activity.fragments != null && this.activity.tabIndex < this.activity.fragments.size()) {
            this.activity.onAttachFragment((Fragment) this.activity.fragments.get(this.activity.tabIndex));
        }
        this.activity.subjectListener.setAnswerVisible(this.activity.loaded);
    }
}
