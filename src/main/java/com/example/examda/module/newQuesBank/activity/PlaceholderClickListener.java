/*
 * Click listener that does nothing; it only keeps the RecordOpenClickListener passed to it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {

    final RecordOpenClickListener owner;

    PlaceholderClickListener(RecordOpenClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
