/*
 * Maps the checked radio button to the feedback type code that task 2 of FeedbackSubmitHandler
 * sends.
 */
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
        // Each button has its own code; for example, typeRadio1 gives "6". A checked id that
        // matches none of the four leaves feedbackType as it was.
        if(checkedId == activity.typeRadio0.getId())
        {
            activity.feedbackType = "8";
        }
        if(checkedId == activity.typeRadio1.getId())
        {
            activity.feedbackType = "6";
        }
        if(checkedId == activity.typeRadio2.getId())
        {
            activity.feedbackType = "7";
        }
        if(checkedId == activity.typeRadio3.getId())
        {
            activity.feedbackType = "9";
        }
    }
}
