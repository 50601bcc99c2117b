/*
 * Forwards each check change in the orders tab group to the activity's switchTab, with the id of
 * the newly checked button.
 */
package com.example.examda.module.review.activity;

import android.widget.RadioGroup;

class OrderTabCheckListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final R14_MyOrdersActivity activity;

    OrderTabCheckListener(R14_MyOrdersActivity r14_myordersactivity)
    {
        activity = r14_myordersactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        activity.switchTab(i);
    }
}
