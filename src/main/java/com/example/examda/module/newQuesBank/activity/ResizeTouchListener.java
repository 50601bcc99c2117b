package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 上滑下滑改变听录音部分的高度
 */
class ResizeTouchListener implements View.OnTouchListener {
    final NQ04_NewExActivity activity;

    ResizeTouchListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Save the vertical touch position when a press gesture starts
                activity.lastTouchY = motionEvent.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Extract the Y position of moving touch event
                final float touchY = motionEvent.getRawY();

                // Difference from the last touch event
                final int heightDifference = (int) (activity.lastTouchY - touchY);

                // When the resize view is at maximum or minimum height and the user keeps dragging,
                // ignore the move and treat the event as handled
                if (heightDifference < 0 && activity.resizeView.getHeight() > 800 ||
                        heightDifference > 0 && activity.resizeView.getHeight() < 150) {
                    return true;
                }

                // Update view height
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        activity.resizeView.getWidth(), activity.resizeView.getHeight() - heightDifference);
                activity.resizeView.setLayoutParams(params);

                // Save the position value for comparison with the new position when calculating
                activity.lastTouchY = touchY;
                break;
        }

        // Consume all motion events
        return true;
    }
}
