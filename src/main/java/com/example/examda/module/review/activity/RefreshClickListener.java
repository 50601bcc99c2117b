/*
 * Retry action for the information screen: it reruns the activity's loader in mode 1 with its
 * callback.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class RefreshClickListener
    implements android.view.View.OnClickListener
{

    final R11_InformationActivity activity;

    RefreshClickListener(R11_InformationActivity r11_informationactivity)
    {
        activity = r11_informationactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.loader.execute(1, activity.callback);
    }
}
