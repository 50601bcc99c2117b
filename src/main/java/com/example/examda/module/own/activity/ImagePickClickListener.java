/*
 * Opens AQ06_ImagerLoader to pick pictures for feedback, using request code 2; the feedback
 * screen's result handling receives the choice under that code.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.answerQuestion.activity.AQ06_ImagerLoader;

class ImagePickClickListener implements View.OnClickListener
{
    final O06_FeedbackActivity activity;

    ImagePickClickListener(O06_FeedbackActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity.activity, AQ06_ImagerLoader.class);
        activity.startActivityForResult(intent, 2);
    }
}
