/*
 * Password row handler in the personal center: a logged-out user goes to login and a user with
 * incomplete info goes to the complete-info screen. Anyone else gets the bind screen, set to
 * change the password, under request code 9.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.account.AccountAction;

class PasswordChangeClickListener implements View.OnClickListener {
    PasswordChangeClickListener(O09_PersonalCenterActivity activity){
        this.activity = activity;
    }
    final O09_PersonalCenterActivity activity;
    @Override
    public void onClick(View arg0) {
        if (activity.appManager.isUserProfileEmpty(activity.activity)) {
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        } else {
            if(!activity.appManager.getUserProfile(activity.activity).isInfoComplete()){
                activity.startActivity(new Intent(activity.activity,O20_CompleteInfoActivity.class));
            }else {
                Intent intent = new Intent(activity.activity, O18_ModifyBindActivity.class);
                // Unlike the phone and email rows, there is no bind variant, so the code here is
                // always the change-password action.
                intent.putExtra("operateType",AccountAction.MODIFYPWD.code);
                activity.startActivityForResult(intent, 9);
            }
        }
    }
}
