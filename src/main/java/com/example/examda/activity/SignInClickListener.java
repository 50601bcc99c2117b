package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O21_QDActivity;

/**
 * Opens the O21_QDActivity screen directly. Unlike most entries here, there is no login check.
 */
class SignInClickListener implements View.OnClickListener {
    final E07_MyPronActivity activity;

    SignInClickListener(E07_MyPronActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.mContext, O21_QDActivity.class));
    }
}
