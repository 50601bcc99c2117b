/*
 * Sends the back button's click to onBackPressed on EB06_DirMarGroupActivity, so it acts like the
 * system back key.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

class EB06BackClickListener implements View.OnClickListener {

    final EB06_DirMarGroupActivity activity;

    EB06BackClickListener(EB06_DirMarGroupActivity eb06dirmargroupactivity) {
        super();
        activity = eb06dirmargroupactivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
