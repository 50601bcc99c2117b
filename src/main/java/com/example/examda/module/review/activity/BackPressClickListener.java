/*
 * Dialog button action that closes the R18_DlgTriggerEditActivity screen by running its back-press
 * handling through the owning TriggerEditTaskCallback.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class BackPressClickListener
    implements android.view.View.OnClickListener
{

    final TriggerEditTaskCallback owner;

    BackPressClickListener(TriggerEditTaskCallback triggeredittaskcallback)
    {
        owner = triggeredittaskcallback;
    }

    @Override
    public void onClick(View view)
    {
        owner.activity.onBackPressed();
    }
}
