/*
 * Drives every step of the login screen through one callback, branching on the loader's current
 * task id: 1 signs in with the typed account and password, 3 fetches a WeChat access token from
 * the stored token, 4 signs in with cached OAuth credentials, and 2 fetches user labels. Tasks 1,
 * 3 and 4 each start task 2 on success, so a successful login is always a two-step chain. The
 * loading dialog opens at the first step and closes when task 2 finishes, covering both steps.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.example.examda.api.ExamApi;
import com.example.examda.application.CrashApplication;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class LoginTaskCallback extends RequestCallback {
    
    final O01_UserLoginActivity activity;
    
    LoginTaskCallback(O01_UserLoginActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onStart() {
        // Opens the dialog for tasks 1, 3 and 4 only; when task 2 follows one of them on success,
        // the dialog opened here is still showing.
        if (activity.loader.getTaskId() != 2) {
            activity.loadingDialog = new LoadingDialog(activity.activity, 2131165223, false);
        }
    }
    
    @Override
    public void onFinish() {
        // Closes only after task 2, so the dialog stays up across the login and the label fetch it
        // triggers; failed logins close it in onFailure instead.
        if (activity.loader.getTaskId() == 2) {
            activity.loadingDialog.close();
        }
    }
    
    @Override
    public Message doInBackground() {
        
        // Stays null when the task id is none of 1 to 4.
        Message msg = null;
        
        if (activity.loader.getTaskId() == 1) {
            // Each login branch clears the application helper before calling the API; the label
            // fetch in task 2 does not.
            CrashApplication.getInstance().getHelper().clear();
            msg = new AccountApi().loginWithPassword(activity.activity, activity.accountInput.getText().toString()
                    .trim(), activity.passwordInput.getText().toString().trim());
        } else if (activity.loader.getTaskId() == 3) {
            CrashApplication.getInstance().getHelper().clear();
            msg = new AccountApi().fetchWeChatAccessToken(activity.activity, activity.appManager.getToken(), true);
        } else if (activity.loader.getTaskId() == 4) {
            CrashApplication.getInstance().getHelper().clear();
            msg = new AccountApi().loginWithOAuth(activity.activity, activity.cachedAccount, activity.cachedPassword,
                    activity.cachedToken, null, "", "");
        } else if (activity.loader.getTaskId() == 2) {
            msg = new ExamApi().fetchUserLabels(activity.activity);
        }
        
        return msg;
    }
    
    @Override
    public void onSuccess(Message msg) {
        if (activity.loader.getTaskId() == 1) {
            // Stores the trimmed account and password typed for this login, with the login type
            // marked as account-based, before chaining to the label fetch.
            AppPreferences preferences = AppPreferences.getInstance(activity.activity);
            preferences.setLoginUser(activity.accountInput.getText().toString().trim());
            preferences.setLoginInfo(activity.accountInput.getText().toString().trim(), activity.passwordInput
                    .getText().toString().trim());
            preferences.setLoginUserType("ZHANGHAO");
            
            activity.loader.startTask(2, activity.callback);
        } else if (activity.loader.getTaskId() == 3 || activity.loader.getTaskId() == 4) {
            // WeChat token and OAuth logins store nothing here and go straight to the label fetch.
            activity.loader.startTask(2, activity.callback);
        } else {
            // Only task 2 reaches this branch, whether it succeeded or failed: info is uploaded on
            // a background thread while the screen moves on.
            new Thread(new UploadInfoRunnable(LoginTaskCallback.this)).start();
            
            // A stored profile that is incomplete or still needs info opens the complete-info
            // screen before this one finishes; with no profile the screen simply finishes.
            if (!activity.appManager.isUserProfileEmpty(activity.activity)) {
                if (!activity.appManager.getUserProfile(activity.activity).isProfileComplete() || activity.appManager.getUserProfile(activity.activity).needsCompleteInfo()) {
                    activity.startActivity(new Intent(activity.activity, O20_CompleteInfoActivity.class));
                }
            }
            
            activity.finish();
        }
    }
    
    @Override
    public void onFailure(Message msg) {
        // Failures of tasks 1, 3 and 4 close the dialog, show the message from msg.obj, which must
        // be a String, and reset the activity's pendingRequest to 0.
        if (activity.loader.getTaskId() != 2) {
            activity.loadingDialog.close();
            
            ConfirmDialog2.show(activity.activity, 2131165226, (String)msg.obj, R.string.i_know, null);
            activity.pendingRequest = 0;
        } else if (activity.loader.getTaskId() == 2) {
            // A failed label fetch still completes the login, so a missing label list never keeps
            // the user on this screen.
            onSuccess(msg);
        }
    }
    
}
