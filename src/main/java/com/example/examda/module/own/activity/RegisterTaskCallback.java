/*
 * Runs the registration flow's background requests, chosen by the loader's current task id: 1
 * checks the phone, 2 sends the verification code, and 3 registers. A successful phone check
 * immediately starts task 2, and a successful send starts the countdown timer. A successful
 * registration saves the phone and password in AppPreferences and closes the screen. Every failure
 * shows an error dialog with the server message, whose button finishes the activity only for task
 * 3 or 4.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.account.AppPreferences;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class RegisterTaskCallback extends RequestCallback {
    final O02_UserRegisterActivity activity;

    RegisterTaskCallback(O02_UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        // Task 2 and unknown ids leave the message empty.
        String s = "";
        switch (activity.loader.getTaskId()) {
            case 1:
                s = activity.getString(R.string.info_getting);
                break;
            case 3:
                s = activity.getString(R.string.info_submitting);
                break;
            default:
                s = "";
                break;
        }
        // Task 2 creates no dialog of its own because it is chained from task 1, whose dialog is
        // still open.
        if (activity.loader.getTaskId() != 2) {
            activity.loadingDialog = new LoadingDialog(activity.activity, s, false);
        }
    }

    @Override
    public void onPostExecute() {
        // Task 1 keeps its loading dialog open so it covers the chained task 2, and onFailure
        // closes it itself when task 1 fails.
        if (activity.loader.getTaskId() != 1) {
            activity.loadingDialog.close();
        }
    }

    @Override
    public Message doInBackground() {
        Message msg = null;
        switch (activity.loader.getTaskId()) {
            case 1:
                msg = new AccountApi().checkPhone(activity.activity, activity.phoneInput.getText().toString().trim());
                break;
            case 2:
                msg = new AccountApi().sendCode(activity.activity, activity.phoneInput.getText().toString().trim(), 2);
                break;
            case 3:
                // Phone, password and code are all trimmed before they are sent.
                msg = new AccountApi().register(activity.activity, activity.phoneInput.getText().toString().trim(), activity.passwordInput.getText()
                        .toString().trim(), activity.codeInput.getText().toString().trim());
                break;
        }
        return msg;
    }

    @Override
    public void onSuccess(Message msg) {
        switch (activity.loader.getTaskId()) {
            case 1:
                activity.loader.execute(2, activity.callback);
                break;
            case 2:
                activity.countDownTimer.start();
                break;
            case 3:
                AppPreferences pref = AppPreferences.getInstance(activity.activity);
                pref.setLoginUser(activity.phoneInput.getText().toString().trim());
                pref.setLoginInfo(activity.phoneInput.getText().toString().trim(), activity.passwordInput.getText().toString().trim());
                // The login user type is stored as the literal "ZHANGHAO", alongside the phone as
                // the user name and the trimmed password.
                pref.setLoginUserType("ZHANGHAO");
                activity.finish();
                break;
        }
    }

    @Override
    public void onFailure(Message msg) {
        switch (activity.loader.getTaskId()) {
            case 1:
                activity.loadingDialog.close();
                break;
        }
        // msg.obj is cast to String and used as the dialog text, so a failure message must carry a
        // String there.
        ConfirmDialog2.show(activity.activity, R.string.error_info, (String) msg.obj, R.string.ok, new RegisterDialogClickListener(this));
    }

}
