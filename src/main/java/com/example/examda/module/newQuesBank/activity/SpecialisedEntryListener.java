/*
 * Guards the entry to the specialised question list. A user whose profile is empty is sent to the
 * login screen, and only a user with a profile opens NQ29_SpecialisedListActivity. The login path
 * returns early, so the list screen is never started alongside it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class SpecialisedEntryListener implements View.OnClickListener {

    final NQ01_NewQuestionDbActivity activity;

    SpecialisedEntryListener(NQ01_NewQuestionDbActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.appManager.isUserProfileEmpty(this.activity.mContext)) {
            this.activity.startActivity(new Intent(this.activity.mContext, O01_UserLoginActivity.class));
            return;
        }
        Intent intent = new Intent(this.activity.mContext, NQ29_SpecialisedListActivity.class);
        this.activity.startActivity(intent);
    }
}
