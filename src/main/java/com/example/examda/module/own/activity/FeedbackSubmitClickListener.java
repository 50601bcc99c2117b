/*
 * Checks the feedback form before sending. A user who is not logged in is sent to
 * O01_UserLoginActivity. Otherwise the content must be non-empty, and the contact must be an
 * email, phone or QQ number, or left blank. Valid input sets activity.contact and calls
 * submitFeedback; anything else shows a hint dialog.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.util.AppPathProvider;

// 提交反馈 点击监听
class FeedbackSubmitClickListener implements View.OnClickListener
{
    final O06_FeedbackActivity activity;

    FeedbackSubmitClickListener(O06_FeedbackActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View v)
    {
        // 判断是否登录，未登录跳转登录页面
        if(activity.appManager.isUserProfileEmpty(activity.activity))
        {
            Intent intent = new Intent(activity.activity, O01_UserLoginActivity.class);
            activity.startActivity(intent);
        }
        else
        {
            // 内容不能为空
            if(!activity.inputContent.getText().toString().equals(""))
            {
                // Content of only spaces has already passed the check above, because it is
                // compared without trim. Here the trimmed contact is tested, but the untrimmed
                // text is what gets stored, so surrounding spaces are kept in the submitted
                // contact.
                if(new AppPathProvider().isEmail(activity.contactInput.getText().toString().trim())
                        || new AppPathProvider().isPhoneNumber(activity.contactInput.getText().toString().trim())
                        || new AppPathProvider().isQQNumber(activity.contactInput.getText().toString().trim()))
                {
                    // 邮箱、手机号、QQ
                    activity.contact = activity.contactInput.getText().toString();
                    activity.submitFeedback();// 开始提交
                }
                else
                {
                    // Reached when no validator matched. An empty box falls back to the user name,
                    // while text such as "  " or "abc" is not empty and gets the detailed_contact
                    // hint.
                    if(TextUtils.isEmpty(activity.contactInput.getText().toString()))
                    {
                        // 默认为用户名
                        activity.contact = activity.appManager.getUserProfile(activity.activity).getUserName();
                        activity.submitFeedback();// 开始提交
                    }
                    else
                    {
                        // 非正确的联系方式 给予提示
                        ConfirmDialog2.show(activity.activity, R.string.hint, activity.getString(R.string
                                        .detailed_contact), R.string.ok,
                                null);
                    }
                }
            }
            else
            {
                // 内容为空 给予提示
                ConfirmDialog2.show(activity.activity, R.string.hint, activity.getString(R.string.content_none), R.string.ok, null);
            }
        }
    }
}
