/*
 * Validates the three inputs of the modify-bind screen and, if they pass, asks the activity's
 * shared loader to run the bind request. The fields are checked in the order passwordEdit,
 * valueEdit, confirmEdit, and the first empty one shows its own hint as a toast. valueEdit is then
 * checked as a phone number or an email, depending on actionType. A valid value starts request 4
 * (phone) or 5 (email) through the activity's requestCallback, which makes the network call and
 * handles the reply.
 */
package com.example.examda.module.own.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.account.AccountAction;
import com.ruking.library.common.util.InputValidator;
import com.ruking.library.core.util.ToastUtil;

class ModifyBindAllFieldsListener implements View.OnClickListener{




    final O18_ModifyBindActivity activity;

    ModifyBindAllFieldsListener(O18_ModifyBindActivity outer){
        activity=outer;
    }

    @Override
    public void onClick(View v) {
        // 判断内容是否为空
        if(activity.passwordEdit.getText()==null||TextUtils.isEmpty(activity.passwordEdit.getText())){
            ToastUtil.show(activity.activity, activity.passwordEdit.getHint().toString());
        }else if(activity.valueEdit.getText()==null||TextUtils.isEmpty(activity.valueEdit.getText())){
            ToastUtil.show(activity.activity, activity.valueEdit.getHint().toString());
        }else if(activity.confirmEdit.getText()==null||TextUtils.isEmpty(activity.confirmEdit.getText())){
            ToastUtil.show(activity.activity, activity.confirmEdit.getHint().toString());
        }else{
            // The check uses the trimmed text. An actionType that matches none of the four account
            // actions falls through with no toast and no request.
            if(activity.actionType==AccountAction.BINDTEL.code||activity.actionType==AccountAction.MODIFYTEL.code){
                InputValidator validator = new InputValidator();
                boolean pass1 = validator.isPhoneNumber(activity.valueEdit.getText().toString().trim());
                if(!pass1){
                    ToastUtil.show(activity.activity, activity.getString(R.string.phone_num_prompt_login));
                }else{
                    // Request code 4 makes the callback call bindTelephone with passwordEdit and
                    // confirmEdit, and store the number on success.
                    activity.loader.request(4, activity.requestCallback);
                }
            }else if(activity.actionType==AccountAction.BINDEMAIL.code||activity.actionType==AccountAction.MODIFYEMAIL.code){
                InputValidator validator = new InputValidator();
                boolean pass2 = validator.isEmail(activity.valueEdit.getText().toString().trim());
                if(!pass2){
                    ToastUtil.show(activity.activity, activity.getString(R.string.email_input_error));
                }else{
                    // Request code 5 makes the callback call bindEmail with all three fields, and
                    // store the email on success.
                    activity.loader.request(5, activity.requestCallback);
                }
            }
        }
    }
}
