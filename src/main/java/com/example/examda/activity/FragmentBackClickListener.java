/*
 * Click listener that sends a tap to the BaseFragmentActivity's onBackPressed, so its view acts
 * like the back key.
 */
package com.example.examda.activity;

import android.view.View;

class FragmentBackClickListener implements View.OnClickListener {
    final BaseFragmentActivity activity;
    FragmentBackClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
