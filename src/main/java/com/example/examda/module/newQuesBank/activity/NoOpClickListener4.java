/*
 * Ignores clicks; used as the second action of the dialog raised in the load callback's onFailure.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class NoOpClickListener4 implements View.OnClickListener {
    final ErrorQuestLoadCallback parent;

    NoOpClickListener4(ErrorQuestLoadCallback errorQuestLoadCallback) {
        this.parent = errorQuestLoadCallback;
    }

    public void onClick(View v) {
        // do nothing
    }
}
