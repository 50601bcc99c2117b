/*
 * Saves the nickname typed on the change-nickname screen and hands it back to the caller. The
 * loading dialog opens in onStart and closes in onFinish, and the request sends the trimmed field
 * text. On success the name is returned as the activity result before the screen finishes.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class NicknameSaveTask extends RequestCallback {
    NicknameSaveTask(O10_ChangeNicknameActivity activity){
        this.activity = activity;
    }
    final O10_ChangeNicknameActivity activity;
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
        return new AccountApi().setNickName(activity.activity, activity.nicknameEdit.getText().toString().trim());
    }

    @Override
    public void onSuccess(Message msg) {
        ToastUtil.show(activity.activity, R.string.o10_save_success);
        Intent intent = new Intent();
        // The name is read again from the field and trimmed as in request, then stored under the
        // key spelled nikename, which the receiving screen must use exactly as written.
        intent.putExtra("nikename",activity.nicknameEdit.getText().toString().trim());
        activity.setResult(activity.RESULT_OK,intent);
        activity.finish();
    }

    @Override
    public void onFailure(Message msg) {
        // On failure the screen stays open and only the error dialog is shown.
        ConfirmDialog2.show(activity.activity, R.string.header_tip, activity.getString(R.string.o10_save_error), R.string.ok, new ExitOnClickListener(this));
    }
}
