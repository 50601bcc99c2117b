/*
 * Runs the network side of the modify-bind screen for whichever request code the listeners passed
 * to the activity's loader. doRequest reads that code and the current text of passwordEdit,
 * valueEdit and confirmEdit, then calls the matching AccountApi method. onSuccess reads the same
 * code to decide what to do with the reply. A loading dialog is created before each request and
 * closed afterwards or on a network failure. A successful password, phone or email change updates
 * the stored login or the cached user profile, then finishes the activity with result -1
 * (RESULT_OK).
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.api.AccountApi;
import com.example.examda.model.UserInfo;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class ModifyBindMessageHandler extends RequestCallback{



    final O18_ModifyBindActivity activity;


    ModifyBindMessageHandler(O18_ModifyBindActivity outer) {
        activity=outer;
    }

    /**
     * 前置操作
     *
     */
    @Override
    public void onPreExecute() {
        // The dialog is stored on the activity so that onPostExecute and onNoNetwork close the
        // same instance.
        activity.loadingDialog = new LoadingDialog(activity.activity, activity.getString(R.string.common_loading),false);
    }

    /**
     * 后置操作
     *
     */
    @Override
    public void onPostExecute() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.close();
        }
    }

    /**
     * 连接服务器响应
     *
     */
    @Override
    public void onNoNetwork(Message msg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.close();
        }
        // msg.obj is cast to String and shown as the dialog message, so a network failure must
        // carry a string there.
        ConfirmDialog2.show(activity.activity, R.string.common_submit_error, (String) msg.obj, R.string.common_ok, null);
    }

    /**
     * 请求服务器响应
     */
    @Override
    public void onSuccess(Message msg) {
        Intent intent = new Intent();
        // Dispatches on the code given to loader.request: 1 phone code sent, 2 email code sent, 3
        // password changed, 4 phone bound, 5 email bound. Any other code does nothing.
        switch (activity.loader.getRequestCode()) {
            case 1:
                // Starts the activity's countdown once the phone code request has succeeded.
                activity.countDownTimer.start();
                break;
            case 2:
                 ToastUtil.show(activity.activity, activity.getString(R.string.send_sms_signal));
                 break;
            case 3:
                // Cases 3 to 5 act only when what, arg2 and obj all match these checks. Any other
                // reply leaves the screen open without a toast.
                if (msg.what == 151585172 && msg.arg2 == 10006 && msg.obj != null) {
                    AppPreferences appPreferences = AppPreferences.getInstance(activity.activity);
                    // The saved login is rewritten with valueEdit's trimmed text only when the
                    // stored login user type equals "ZHANGHAO". Other login types keep their
                    // stored values.
                    if ("ZHANGHAO".equals(appPreferences.getLoginUserType())) {
                        appPreferences.setLoginInfo(appPreferences.getLoginUser(), activity.valueEdit.getText().toString().trim());
                    }
                    Toast.makeText(activity.activity, R.string.modify_sucess, Toast.LENGTH_SHORT).show();
                    // A result of -1 with an empty intent tells the caller the change succeeded
                    // before the screen closes.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                break;
            case 4:
                if (msg.what == 151585172 && msg.arg2 == 10006 && msg.obj != null) {
                    Toast.makeText(activity.activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();

                    //更新LocalApp
                    UserInfo userInfo = activity.appManager.getUserProfile(activity.activity);
                    // The cached profile gets the new number and the bound flag. With no cached
                    // profile this step is skipped, but the result is still returned to the
                    // caller.
                    if (userInfo != null) {
                        userInfo.setTelephone(activity.valueEdit.getText().toString());
                        userInfo.setTelephoneBound(true);
                        activity.appManager.saveUserProfile(activity.activity, userInfo,false);
                    }

                    // The caller receives the trimmed number under the "telephone" extra, while
                    // the profile above is given the untrimmed text.
                    intent.putExtra("telephone", activity.valueEdit.getText().toString().trim());
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                break;
            case 5:
                if (msg.what == 151585172 && msg.arg2 == 10006 && msg.obj != null) {
                    Toast.makeText(activity.activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();

                    //更新LocalApp
                    UserInfo userInfo = activity.appManager.getUserProfile(activity.activity);
                    // Same local update as the phone case, applied to the email and its bound
                    // flag.
                    if (userInfo != null) {
                        userInfo.setEmail(activity.valueEdit.getText().toString());
                        userInfo.setEmailBound(true);
                        activity.appManager.saveUserProfile(activity.activity, userInfo,false);
                    }

                    // The caller receives the trimmed address under the "email" extra.
                    intent.putExtra("email", activity.valueEdit.getText().toString().trim());
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @Description: 按请求类型向服务器发送请求
     * 1 手机验证码, 2 邮箱验证, 3 修改密码, 4 绑定手机, 5 绑定邮箱
     */
    @Override
    public Message doRequest() {
        Message msg = null;
        // Each case reads the live EditText contents at request time. Any code outside 1 to 5
        // returns null.
        switch (activity.loader.getRequestCode()) {
            case 1:
                msg = new AccountApi().sendPhoneCode(activity.activity, activity.valueEdit.getText().toString());
                break;
            case 2:
                msg = new AccountApi().sendEmailCode(activity.activity, activity.valueEdit.getText().toString());
                break;
            case 3:
                msg = new AccountApi().modifyPassword(activity.activity, activity.passwordEdit.getText().toString(),
                        activity.valueEdit.getText().toString());
                break;
            case 4:
                // Binding a phone sends passwordEdit and confirmEdit but not valueEdit, while
                // binding an email sends all three fields.
                msg = new AccountApi().bindTelephone(activity.activity, activity.passwordEdit.getText().toString(),
                        activity.confirmEdit.getText().toString());
                break;
            case 5:
                msg = new AccountApi().bindEmail(activity.activity, activity.passwordEdit.getText().toString(),
                        activity.valueEdit.getText().toString(), activity.confirmEdit.getText().toString());
                break;
            default:
                break;
        }
        return msg;
    }
}
