/*
 * Gesture listener for a BaseActivity that acts only on flings. The other callbacks return false
 * or do nothing, so those gestures are not consumed. A long, mostly level swipe to the right is
 * passed to the given click listener with the given button as the view. When no listener was
 * given, the activity's onBackPressed runs instead.
 */
package com.example.examda.activity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

class ActivitySwipeBackListener implements GestureDetector.OnGestureListener {
    final BaseActivity activity;
    private final View.OnClickListener listener;
    private final ImageButton button;
    ActivitySwipeBackListener(BaseActivity activity, View.OnClickListener listener, ImageButton button) {
        this.activity = activity;
        this.listener = listener;
        this.button = button;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {}

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {}

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        final int FLING_MIN_DISTANCE = 100;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Both limits are in pixels, and the width uses integer maths. On a 1080-pixel display
        // width * 3 / 5 is 648, so a 700-pixel swipe with 40 pixels of vertical drift counts. A
        // leftward swipe gives a negative difference and never counts.
        if (Math.abs(e2.getY() - e1.getY()) < FLING_MIN_DISTANCE && e2.getX() - e1.getX() > width * 3 / 5) {
            if (listener != null) {
                listener.onClick(button);
            } else {
                activity.onBackPressed();
            }
            // Returning true tells the gesture detector that the fling was handled.
            result = true;
        }
        return result;
    }
}
