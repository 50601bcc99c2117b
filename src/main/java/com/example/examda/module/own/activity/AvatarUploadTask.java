/*
 * Drives a three-step avatar change on the personal center's shared loader, where the loader's
 * task id decides what each callback does. Step 1 uploads the image file and keeps the returned
 * address in avatarUrl, step 2 sets that address as the user's avatar, and step 3 repeats the
 * login with the saved credentials. Each success starts the next step with the activity's
 * avatarCallback, and the last one rebuilds the screen. A failure at any step closes the loading
 * dialog and shows an error dialog whose OK listener finishes the screen when no profile is left.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.account.AppPreferences;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;

import java.io.File;

class AvatarUploadTask extends RequestCallback {
    AvatarUploadTask(O09_PersonalCenterActivity activity){
        this.activity = activity;
    }
    final O09_PersonalCenterActivity activity;
    @Override
    public void onSuccess(Message msg) {
        // Relies on getTaskId still naming the step that just finished; starting the next step
        // here moves the chain on.
        switch (activity.loader.getTaskId()) {
            case 1:
                // msg.obj from the upload call holds the uploaded image's address, which step 2
                // reads back from this activity field.
                activity.avatarUrl = msg.obj.toString();
                activity.loader.start(2, activity.avatarCallback);
                break;
            case 2:
                activity.loader.start(3, activity.avatarCallback);
                break;
            case 3:
                // Only the last step closes the loading dialog on success, so the dialog stays up
                // through steps 1 and 2.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.close();
                }
                activity.refreshUserInfo();
                activity.initViews();
                break;
        }
    }


    @Override
    public void onFailure(Message msg) {
        switch (activity.loader.getTaskId()) {
            case 1:
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.close();
                }
                ConfirmDialog2.show(activity.activity, R.string.header_tip, activity.getString(R.string.o09_error_msg_upload_avatar_fail), R.string.ok, new AvatarErrorOkListenerA(this));
                break;
            case 2:
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.close();
                }
                ConfirmDialog2.show(activity.activity, R.string.header_tip, activity.getString(R.string.o09_error_msg_upload_avatar_fail), R.string.ok, new AvatarErrorOkListenerB(this));
                break;
            case 3:
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.close();
                }
                ConfirmDialog2.show(activity.activity, R.string.header_tip, activity.getString(R.string.o09_error_msg_upload_avatar_fail), R.string.ok, new AvatarErrorOkListenerC(this));
                break;
        }
    }

    @Override
    public Message request() {
        AppPreferences preferences;
        Message msg = null;
        // Any id other than 1 to 3 leaves msg null.
        switch (activity.loader.getTaskId()) {
            case 1:
                File[] files = new File[1];
                files[0] = activity.avatarFile;
                msg = new AccountApi().uploadImages(activity.activity, files);
                break;
            case 2:
                msg = new AccountApi().uploadAvatar(activity.activity, activity.avatarUrl);
                break;
            case 3:
                preferences = AppPreferences.getInstance(activity.activity);
                // OAuth login is used only when the stored login type is neither empty nor the
                // literal compared here, and a non-empty value is stored under the login user key;
                // for example, a type of "" falls through to password login.
                if (!(preferences.getLoginUserType().equals("")||preferences.getLoginUserType().equals("ZHANGHAO")) && !preferences.getStringByKey(preferences.getLoginUser()).equals("")) {
                    msg = new AccountApi().loginWithOAuth(activity.activity,preferences.getLoginUser(), preferences.getStringByKey(preferences.getLoginUser()),preferences.getLoginUserType(),preferences.getUnionId(),preferences.getNickname(),preferences.getAvatar());
                }else{
                    msg = new AccountApi().loginWithPassword(activity.activity,preferences.getLoginUser(), preferences.getStringByKey(preferences.getLoginUser()));
                }
                break;
        }
        return msg;
    }
}
