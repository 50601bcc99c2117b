/*
 * Gesture listener for a BaseFragmentActivity that acts only on flings. A long, mostly level swipe
 * to the right becomes a tap on the given listener with the given button, or onBackPressed when no
 * listener was given. The other callbacks return false or do nothing, so those gestures pass on.
 */
package com.example.examda.activity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

class FragmentSwipeBackListener implements GestureDetector.OnGestureListener{
    final BaseFragmentActivity activity;
    private final View.OnClickListener listener;
    private final ImageButton button;
    FragmentSwipeBackListener(BaseFragmentActivity activity, View.OnClickListener listener, ImageButton button) {
        this.activity = activity;
        this.listener=listener;
        this.button=button;
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    public void onShowPress(MotionEvent e) {

    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
        return false;
    }

    public void onLongPress(MotionEvent e) {

    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        int FLING_MIN_DISTANCE = 100;
        WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The vertical drift must stay under 100 pixels, and the rightward run must exceed width *
        // 3 / 5 in integer maths. On a 720-pixel display that is 432 pixels. A swipe to the left
        // fails the second test.
        if (Math.abs(e2.getY() - e1.getY()) < FLING_MIN_DISTANCE&& ((e2.getX() - e1.getX()) >width*3/5)) {
            // 屏幕从左向右移动
            if(listener!=null){
                listener.onClick(button);
            }else{
                activity.onBackPressed();
            }
            // A true result marks the fling as consumed.
            result = true;
        }
        return result;
    }
}
