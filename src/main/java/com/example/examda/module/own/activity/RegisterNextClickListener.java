/*
 * Next-step handler of registration. It checks the trimmed phone number, and if the number is
 * invalid it shows the field's hint as the toast message. Otherwise it starts task 1, the phone
 * check, whose success chains into sending the code.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.ruking.library.core.util.AppPathProvider;
import com.ruking.library.core.util.ToastUtil;

class RegisterNextClickListener implements View.OnClickListener {
    final O02_UserRegisterActivity activity;

    RegisterNextClickListener(O02_UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 校验手机号码
        if (!new AppPathProvider().isPhoneNumber(activity.phoneInput.getText().toString().trim())) {
            // The input's hint text doubles as the error message.
            ToastUtil.show(activity.activity, activity.phoneInput.getHint().toString());
        } else {
            activity.loader.execute(1, activity.callback);
        }
    }

}
