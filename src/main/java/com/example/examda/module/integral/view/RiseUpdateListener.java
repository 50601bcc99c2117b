/*
 * Reads and writes the state and listener fields of RiseNumberTextView directly, so it must stay
 * in the same package as that view.
 */
package com.example.examda.module.integral.view;

import android.animation.ValueAnimator;

/**
 * Shows each animated value of a RiseNumberTextView; at the end the view stops running and its
 * listener, if any, is told.
 */
class RiseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RiseNumberTextView view;

    RiseUpdateListener(RiseNumberTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setText(animation.getAnimatedValue().toString());
        // Only the final frame of a run has a fraction of 1. The text already shows the final
        // value before state is reset and the listener is told.
        if (animation.getAnimatedFraction() >= 1) {
            view.state = 0;
            if (view.listener != null) {
                view.listener.onEndFinish();
            }
        }
    }
}
