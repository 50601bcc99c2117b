/*
 * Checks the password-change form on the modify-bind screen and starts request 3 on the activity's
 * loader when every check passes. A user with no cached profile only gets a refusal toast. The
 * checks run in a fixed order and stop at the first failure, each failure showing one toast.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.util.StringUtils;
import com.ruking.library.core.util.ToastUtil;

class ModifyBindPasswordListener implements View.OnClickListener{


    final O18_ModifyBindActivity activity;

    ModifyBindPasswordListener(O18_ModifyBindActivity outer){
        activity=outer;
    }

    @Override
    public void onClick(View v) {
        if(activity.appManager.isUserProfileEmpty(activity.activity)){
            ToastUtil.show(activity.activity, R.string.forbiden);
        }else{
            // The local names differ from the fields they read: passwordEdit is read as telphone,
            // valueEdit as oldpassword and confirmEdit as newpassword.
            final Editable telphone = activity.passwordEdit.getText();
            Editable oldpassword = activity.valueEdit.getText();
            Editable newpassword = activity.confirmEdit.getText();

            // 判断内容是否为空
            if(TextUtils.isEmpty(telphone)){
                ToastUtil.show(activity.activity, activity.passwordEdit.getHint().toString());
            }else if (TextUtils.isEmpty(oldpassword)) {
                ToastUtil.show(activity.activity, activity.valueEdit.getHint().toString());
            }else if(TextUtils.isEmpty(newpassword)){
                ToastUtil.show(activity.activity, activity.confirmEdit.getHint().toString());
            }else if(!oldpassword.toString().equals(newpassword.toString())){
                ToastUtil.show(activity.activity, activity.getString(R.string.bind_password_error));
            }else if(telphone.length()<6||oldpassword.length()<6){
                ToastUtil.show(activity.activity, activity.getString(R.string.bind_password_error1));
            }else if(!StringUtils.isLetterAndDigit(oldpassword.toString())){//判断是否为数字加字母
                ToastUtil.show(activity.activity, activity.getString(R.string.bind_password_error2));
            }else {
                // The callback sends passwordEdit and valueEdit to modifyPassword and, on success,
                // may update the saved login.
                activity.loader.request(3, activity.requestCallback);
            }
        }
    }
}
