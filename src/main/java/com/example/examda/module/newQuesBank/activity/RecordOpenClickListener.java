/*
 * Opens NQ17_DoQuesRecordActivity for a user whose profile is present and forwards the current
 * intent's extras when there are any.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

/**
 * 打开做题记录
 */
class RecordOpenClickListener implements View.OnClickListener
{
    final NQ01_NewQuestionDbActivity activity;

    RecordOpenClickListener(NQ01_NewQuestionDbActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // An empty user profile leads to a ConfirmDialog2 with the to_login title and login_hint
        // text instead of opening the screen; its cancel and OK buttons go to
        // PlaceholderClickListener and LoginRedirectListener.
        if (!activity.appManager.isUserProfileEmpty(activity.activity))
        {
            if (activity.getIntent().getExtras() != null)
            {
                activity.startActivity(new Intent(activity.activity, NQ17_DoQuesRecordActivity.class).putExtras(activity.getIntent().getExtras()));
            } else
            {
                activity.startActivity(new Intent(activity.activity, NQ17_DoQuesRecordActivity.class));
            }
        } else
        {
            ConfirmDialog2.show(activity.activity, R.string.to_login, activity.getString(R.string.login_hint),
                    R.string.Cancel, R.string.OK, new PlaceholderClickListener(this), new LoginRedirectListener(this));
        }
    }
}
