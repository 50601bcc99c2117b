/*
 * Save action for the note screen. It trims the typed text into the activity's content field. It
 * shows a toast if that text is empty, opens the login screen if the user profile is empty, and
 * otherwise starts the save request.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.ruking.library.core.util.ToastUtil;

// 保存按钮
class NextClickListener implements View.OnClickListener {
    final P03_MeidiaNoteActivity activity;

    NextClickListener(P03_MeidiaNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity because the save callback reads the note text from there.
        activity.content = activity.noteEditText.getText().toString().trim();
        if (activity.content.equals("") || activity.content == null) {
            ToastUtil.show(activity.activity, activity.getResources().getString(2131166410));
        } else {
            if (activity.appManager.isUserProfileEmpty(activity.activity)) {
                activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
            } else {
                activity.loader.execute(1, activity.loadCallback);
            }
        }
    }

}
