/*
 * Gesture listener for a BaseActivityGroup that reacts only to flings. A long, nearly horizontal
 * swipe to the right is passed to the given click listener with the given button, or falls back to
 * the group's onBackPressed. Every other callback leaves the event unconsumed.
 */
package com.example.examda.activity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

class GroupSwipeBackListener implements GestureDetector.OnGestureListener {
    final BaseActivityGroup  group;
    private final View.OnClickListener listener;
    private final ImageButton button;
    GroupSwipeBackListener(BaseActivityGroup group, View.OnClickListener listener, ImageButton button) {
        this.group = group;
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
        WindowManager wm = (WindowManager) group.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // On a 1440-pixel-wide display the rightward run must exceed 864 pixels, from integer
        // maths, with under 100 pixels of vertical drift. Any leftward movement makes the
        // difference negative, so it never passes.
        if (Math.abs(e2.getY() - e1.getY()) < FLING_MIN_DISTANCE && e2.getX() - e1.getX() > width * 3 / 5) {
            if (listener != null) {
                listener.onClick(button);
            } else {
                group.onBackPressed();
            }
            // Returning true reports the fling as handled.
            result = true;
        }
        return result;
    }
}
