/*
 * Touch listener that sets textView to the 0x7f090025 color on down (0), up (1), move (2) and
 * cancel (3), the MotionEvent action codes. It returns false, so the view's own click handling
 * still receives each event.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class TouchHighlightListener implements View.OnTouchListener
{
    final NQ19_QuestSelectMarksActivity activity;
    private final TextView textView;

    TouchHighlightListener(NQ19_QuestSelectMarksActivity activity, TextView textView)
    {
        this.activity = activity;
        this.textView = textView;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
        case 1: // '\001'
        case 3: // '\003'
            textView.setTextColor(activity.getResources().getColor(0x7f090025));
            break;

        case 2: // '\002'
        case 0: // '\0'
            textView.setTextColor(activity.getResources().getColor(0x7f090025));
            break;
        }
        return false;
    }
}
