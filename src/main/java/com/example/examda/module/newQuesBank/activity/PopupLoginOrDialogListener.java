/*
 * Popup action on the note-detail screen that closes the popup and then opens NQ26_DialogActivity
 * for a result when a user profile exists, or the login screen when it is empty.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class PopupLoginOrDialogListener implements View.OnClickListener {

    final NQ23_QuestionNoteDetActivity activity;

    private final PopupWindow popupWindow;

    PopupLoginOrDialogListener(final NQ23_QuestionNoteDetActivity activity, final PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed before branching, so it closes whether the user goes to the
        // dialog or to login.
        popupWindow.dismiss();
        // The profile is checked at click time, so logging in while the screen is open changes
        // which branch is taken.
        if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
            final Intent intent1 = new Intent(activity.activity, NQ26_DialogActivity.class);
            activity.startActivityForResult(intent1, 1);
        } else {
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        }
    }
}
