/*
 * Ignores every tap, so a view using it consumes clicks without effect; onClick never reads the
 * stored parent listener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class EmptyClickListener4 implements View.OnClickListener {
    final CollectEntryClickListener parent;

    EmptyClickListener4(CollectEntryClickListener collectEntryClickListener) {
        this.parent = collectEntryClickListener;
    }

    public void onClick(View v) {
        // do nothing
    }
}
