/*
 * Dialog button action after a failed order submission: it closes the information screen only when
 * no user profile is present, and otherwise leaves the screen open.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class FinishOnSaveListener
    implements android.view.View.OnClickListener
{

    final InfoSubmitTask owner;

    FinishOnSaveListener(InfoSubmitTask infosubmittask)
    {
        owner = infosubmittask;
    }

    @Override
    public void onClick(View view)
    {
        if (owner.activity.appManager.isUserProfileEmpty(owner.activity.activity))
        {
            owner.activity.finish();
        }
    }
}
