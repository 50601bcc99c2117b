/*
 * Popup action on the note-detail screen that closes the popup and, for a user with a profile,
 * starts a type 6 load, which NoteDetRequestCallback turns into deleting the note whose id is in
 * questionId.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class PopupLoginOrFetchListener implements View.OnClickListener {

    final NQ23_QuestionNoteDetActivity activity;

    private final PopupWindow popupWindow;

    PopupLoginOrFetchListener(final NQ23_QuestionNoteDetActivity activity, final PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // Closes the popup first; without a profile the user is sent to login and nothing is
        // deleted.
        popupWindow.dismiss();
        if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
            // 6: delete note
            activity.loader.load(6, activity.loadCallback);
        } else {
            activity.startActivity(new Intent(activity.activity, O01_UserLoginActivity.class));
        }
    }
}
