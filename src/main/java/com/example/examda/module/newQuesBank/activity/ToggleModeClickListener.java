/*
 * Flips the activity's isDownload mode when the question list has rows, and relabels the button
 * with the check text in download mode and the edit text otherwise.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;

import com.example.examda.R;

/**
 * 切换列表的编辑模式
 */
class ToggleModeClickListener implements View.OnClickListener
{
    final NQ07_MockExamActivity activity;

    private final Button button;

    ToggleModeClickListener(NQ07_MockExamActivity activity, Button button)
    {
        this.activity = activity;
        this.button = button;

    }

    @Override
    public void onClick(View v)
    {
        // With no adapter or an empty list the click is ignored, so isDownload cannot change while
        // no rows are shown.
        if (null != activity.questionAdapter && activity.questionAdapter.getCount() > 0)
        {
            activity.isDownload = !activity.isDownload;
            if (activity.isDownload)
            {
                button.setText(activity.getString(R.string.check));
            } else
            {
                button.setText(activity.getString(R.string.edit));
            }

            if (null != activity.questionAdapter)
            {
                // The adapter is notified so that its rows are redrawn after the mode change.
                activity.questionAdapter.notifyDataSetChanged();
            }
        }
    }
}
