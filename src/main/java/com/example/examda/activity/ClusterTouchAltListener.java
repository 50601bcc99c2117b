/*
 * Touch listener that turns a label white while a finger is down or moving on the view, and sets
 * it to the default red colour on release or cancel.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class ClusterTouchAltListener implements View.OnTouchListener {
    final E10_SelectClustersActivity activity;
    private final TextView label;

    ClusterTouchAltListener(E10_SelectClustersActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any other action, such as a second pointer, leaves the colour unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                label.setTextColor(activity.getResources().getColor(R.color.white));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                label.setTextColor(activity.getResources().getColor(R.color.default_red_bg));
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself
        // and its click listener fires.
        return false;
    }
}
