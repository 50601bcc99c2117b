/*
 * Validates only valueEdit on the modify-bind screen and, if it passes, starts the request that
 * sends a verification code. An empty field shows its own hint. Otherwise actionType picks a
 * phone-number check or an email check, and a valid value starts request 1 (phone code) or 2
 * (email code) through the activity's requestCallback.
 */
package com.example.examda.module.own.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.account.AccountAction;
import com.ruking.library.common.util.InputValidator;
import com.ruking.library.core.util.ToastUtil;

class ModifyBindSingleFieldListener implements View.OnClickListener{




    final O18_ModifyBindActivity activity;

    ModifyBindSingleFieldListener(O18_ModifyBindActivity outer){
        activity = outer;
    }

    @Override
    public void onClick(View v) {
        // 判断内容是否为空
        if (activity.valueEdit.getText() == null
                || TextUtils.isEmpty(activity.valueEdit.getText())) {
            ToastUtil.show(activity.activity, activity.valueEdit.getHint().toString());
        } else {
            // Validation uses the trimmed text, while doRequest later sends valueEdit's untrimmed
            // text. An actionType outside the four account actions does nothing.
            if(activity.actionType==AccountAction.BINDTEL.code||activity.actionType==AccountAction.MODIFYTEL.code){
                InputValidator validator = new InputValidator();
                boolean pass2 = validator.isPhoneNumber(activity.valueEdit.getText().toString().trim());
                if(!pass2){
                    ToastUtil.show(activity.activity, activity.getString(R.string.phone_num_prompt_login));
                }else{
                    // On success the callback starts the activity's countdown timer.
                    activity.loader.request(1, activity.requestCallback);
                }
            }else if(activity.actionType==AccountAction.BINDEMAIL.code||activity.actionType==AccountAction.MODIFYEMAIL.code){
                InputValidator validator = new InputValidator();
                boolean pass3 = validator.isEmail(activity.valueEdit.getText().toString().trim());
                if(!pass3){
                    ToastUtil.show(activity.activity, activity.getString(R.string.email_input_error));
                }else{
                    // On success the callback shows a toast that the code was sent.
                    activity.loader.request(2, activity.requestCallback);
                }
            }
        }
    }
}
