package com.example.examda.module.own.activity;

import android.widget.RadioGroup;

class FeedbackTypeListener implements RadioGroup.OnCheckedChangeListener
{
    final O06_FeedbackActivity activity;

    FeedbackTypeListener(O06_FeedbackActivity activity)
    {this.activity = activity;}

    @Override
    public void onCheckedChanged(RadioGroup v, int checkedId)
    {
        // Each radio button maps to its type code. An id that matches none leaves the last value
        // in place.
        if(checkedId == activity.typeRadio8.getId())
        {
            activity.feedbackType = "8";
        }
        if(checkedId == activity.typeRadio6.getId())
        {
            activity.feedbackType = "6";
        }
        if(checkedId == activity.typeRadio7.getId())
        {
            activity.feedbackType = "7";
        }
        if(checkedId == activity.typeRadio9.getId())
        {
            activity.feedbackType = "9";
        }
    }
}
