/*
 * Saves the chosen area as the user's location from the personal center, with a loading dialog
 * shown for the duration. Success starts loader step 3, the fresh login that AvatarUploadTask also
 * runs, and shows the trimmed area name at once. Failure shows an error dialog.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.model.Area;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class NicknameUploadTask extends RequestCallback {
    NicknameUploadTask(O09_PersonalCenterActivity activity,Area source){
        this.activity = activity;
        this.source = source;
    }
    final O09_PersonalCenterActivity activity;
    /**
     * The area the user picked; its name is trimmed both when it is sent and when it is displayed.
     */
    private final Area source;
    @Override
    public void onStart() {
        activity.loadingDialog = new LoadingDialog(activity.activity, R.string.net_error_line_about_saving, false);
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.close();
        }
    }

    @Override
    public Message request() {
        return new AccountApi().setLocation(activity.activity,source.getAreaName().trim());
    }

    @Override
    public void onSuccess(Message msg) {
        activity.loader.start(3, activity.avatarCallback);
        activity.locationText.setText(source.getAreaName().trim());
    }

    @Override
    public void onFailure(Message msg) {
        ConfirmDialog2.show(activity.activity, R.string.header_tip, activity.getString(R.string.o09_error_msg_upload_nickname_fail), R.string.ok, new NicknameErrorOkListener(this));
    }
}
