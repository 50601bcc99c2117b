/*
 * Touch listener that tints textView with 0x7f090025 while it is pressed or dragged (actions 0 and
 * 2), then switches to 0x7f09002b on release or cancel (actions 1 and 3). Returning false leaves
 * the event to the view's normal click handling.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class TouchRestoreListener implements View.OnTouchListener
{

    final NQ19_QuestSelectMarksActivity activity;
    private final TextView textView;

    TouchRestoreListener(NQ19_QuestSelectMarksActivity activity, TextView textView)
    {
        this.activity = activity;
        this.textView = textView;
    }

    public boolean onTouch(View v, MotionEvent event)
    {

        switch (event.getAction())
        {
        case 2: // '\002'
        case 0: // '\0'
            textView.setTextColor(activity.getResources().getColor(0x7f090025));
            break;

        case 1: // '\001'
        case 3: // '\003'
            textView.setTextColor(activity.getResources().getColor(0x7f09002b));
            break;
        }
        return false;
    }
}
