/*
 * Opens the nickname change screen from the personal center under request code 4; that screen
 * returns the saved name in the nikename extra.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class NicknameEditClickListener implements View.OnClickListener {
    NicknameEditClickListener(O09_PersonalCenterActivity activity){
        this.activity = activity;
    }
    final O09_PersonalCenterActivity activity;
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, O10_ChangeNicknameActivity.class);
        activity.startActivityForResult(intent, 4);
    }
}
