/*
 * Runs the password-retrieval requests keyed by the loader's task id: 1 verifies the phone and
 * code, 2 sends a retrieve code, 3 resets the password and 4 confirms it. A verified code swaps
 * the first panel for the second with a fade, and sending a code starts the countdown. A reset
 * chains straight into task 4, and task 4's success shows the server message with a button that
 * finishes the activity. Failures refresh the captcha for task 1, then show the server message in
 * a dialog with an ExitClickListener.
 */
package com.example.examda.module.own.activity;

import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class RetrievePasswordTaskCallback extends RequestCallback {
    final O03_RetrievePasswordActivity activity;

    RetrievePasswordTaskCallback(O03_RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        // Task 4 leaves the message empty, but no dialog is created for it anyway.
        String s ="";
        switch (activity.loader.getTaskId()) {
            case 1:
                s = activity.getString(R.string.info_verifying);
                break;
            case 2:
                s = activity.getString(R.string.info_getting);
                break;
            case 3:
                s = activity.getString(R.string.info_submitting);
                break;
            case 4:
                break;
        }
        // Task 4 gets no dialog of its own because it is chained from task 3, whose dialog is
        // still open.
        if (activity.loader.getTaskId() != 4) {
            activity.loadingDialog = new LoadingDialog(activity.activity, s, false);
        }
    }

    @Override
    public void onPostExecute() {
        // Task 3 keeps its dialog over the chained task 4; task 4's onPostExecute then closes that
        // same field, and onFailure closes it when task 3 fails.
        if (activity.loader.getTaskId() != 3) {
            activity.loadingDialog.close();
        }
    }

    @Override
    public Message doInBackground() {
        Message msg = null;
        switch (activity.loader.getTaskId()) {
            case 1:
                msg = new AccountApi().verifyCode(activity.activity, activity.phoneInput.getText().toString().trim(), activity.codeInput.getText().toString()
                        .trim());
                break;
            case 2:
                msg = new AccountApi().sendRetrieveCode(activity.activity, activity.phoneInput.getText().toString().trim());
                break;
            case 3:
                // The new password and its confirmation go out in two separate requests, tasks 3
                // and 4, each sending only its own field.
                msg = new AccountApi().resetPassword(activity.activity, activity.passwordInput.getText().toString().trim());
                break;
            case 4:
                msg = new AccountApi().confirmPassword(activity.activity, activity.confirmInput.getText().toString().trim());
                break;
        }
        return msg;
    }

    @Override
    public void onSuccess(Message msg) {
        switch (activity.loader.getTaskId()) {
            case 1:
                Animation slideOut = AnimationUtils.loadAnimation(activity.activity, R.anim.fade_out);
                Animation slideIn = AnimationUtils.loadAnimation(activity.activity, R.anim.fade_in);
                View firstPanel = activity.findViewById(R.id.retrieve_password_first);
                View secondPanel = activity.findViewById(R.id.retrieve_password_second);
                secondPanel.setVisibility(View.VISIBLE);
                firstPanel.startAnimation(slideOut);
                secondPanel.startAnimation(slideIn);
                // The listener receives the first panel so it can act on it once the fade-out
                // ends.
                slideOut.setAnimationListener(new RetrievePanelAnimationListener(this, firstPanel));
                break;
            case 2:
                activity.countDownTimer.start();
                break;
            case 3:
                activity.loader.execute(4, activity.callback);
                break;
            case 4:
                // On success this dialog still uses the error_info title and shows the server's
                // text from msg.obj.
                ConfirmDialog2.show(activity.activity, R.string.error_info, (String) msg.obj, R.string.ok, new BackClickListener(this));
                break;
        }
    }

    @Override
    public void onFailure(Message msg) {
        switch (activity.loader.getTaskId()) {
            case 1:
                // A failed verification refreshes the captcha before the error dialog appears.
                activity.refreshCaptcha();
                break;
            case 3:
                activity.loadingDialog.close();
                break;
        }
        ConfirmDialog2.show(activity.activity, R.string.error_info, (String) msg.obj, R.string.ok, new ExitClickListener(this));
    }

}
