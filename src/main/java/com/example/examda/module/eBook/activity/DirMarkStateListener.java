/*
 * Action popup for the directory/bookmark screen. The first action clears the saved reading
 * position on the app manager and closes the activity. The second action shares to WeChat, and
 * dismissal does nothing.
 */
package com.example.examda.module.eBook.activity;

import android.app.Activity;

class DirMarkStateListener extends com.example.examda.module.eBook.popup.ActionPopup {
    final EB07_EBookDirMarkActivity activity;

    DirMarkStateListener(final EB07_EBookDirMarkActivity activity, final Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFirstAction() {
        activity.appManager.clearReadPosition();
        activity.finish();
    }

    @Override
    public void onSecondAction() {
        activity.shareToWeChat();
    }

    @Override
    public void onDismissed() {

    }
}
