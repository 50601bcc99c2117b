/*
 * Resizes answerPanel as the finger drags up or down, keeping the last raw Y in the activity's
 * scrollOffset.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class PanelResizeTouchListener implements View.OnTouchListener {

    final NQ09_NewExamActivity activity;

    PanelResizeTouchListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.scrollOffset = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentY = event.getRawY();
                // delta is the previous Y minus the current Y: height 400 moving from Y 600 to 580
                // gives delta 20 and a new height of 380.
                int delta = (int) (activity.scrollOffset - currentY);

                // Growth stops above 800 and shrinking below 150; scrollOffset is kept then, so
                // the next move is measured from the old point.
                if ((delta < 0 && activity.answerPanel.getHeight() > 800)
                        || (delta > 0 && activity.answerPanel.getHeight() < 150)) {
                    break;
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        activity.answerPanel.getWidth(),
                        activity.answerPanel.getHeight() - delta);
                activity.answerPanel.setLayoutParams(params);

                activity.scrollOffset = currentY;
                break;
        }

        // Returning true on ACTION_DOWN keeps the MOVE events of the gesture coming here.
        return true;
    }
}
