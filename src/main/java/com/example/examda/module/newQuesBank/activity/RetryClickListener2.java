/*
 * Dialog button listener that ActionClickListener pairs with LoginRedirectClickListener; a click
 * exits the exam through the owner's activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener{

    final ActionClickListener owner;
    RetryClickListener2(ActionClickListener c) {owner = c;}

    @Override
    public void onClick(View v) {
        owner.activity.exitExam();
    }
}
