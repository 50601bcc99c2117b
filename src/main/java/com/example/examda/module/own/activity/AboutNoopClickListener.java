/*
 * Click listener bound to the about activity whose onClick has an empty body, so clicks have no
 * effect.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class AboutNoopClickListener implements View.OnClickListener {
    AboutNoopClickListener(O07_AboutActivity activity){
        this.activity = activity;
    }
    final O07_AboutActivity activity;
    @Override
    public void onClick(View view) {

    }
}
