/*
 * Validates a correction form and submits it. Each edit field's text is copied into the activity,
 * or an empty string when the field or its text is null. correctionContent joins questionId, a
 * newline, a string resource and userId.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.ruking.library.core.util.ToastUtil;

class SubmitClickListener2 implements View.OnClickListener
{
    final NQ18_QuestCorrectActivity activity;

    SubmitClickListener2(NQ18_QuestCorrectActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.questionId = activity.correctionEdit != null && activity.correctionEdit.getText() != null ? activity.correctionEdit.getText().toString() : "";
        activity.userId = activity.contactEdit != null && activity.contactEdit.getText() != null ? activity.contactEdit.getText().toString() : "";
        activity.correctionContent = (new StringBuilder(String.valueOf(activity.questionId))).append("\n").append(activity.getString(0x7f070391)).append(activity.userId).toString();
        // Order of checks: selectedOption 0 shows the 0x7f070396 toast, an empty questionId shows
        // a fixed prompt, and content over 200 characters shows another toast; for example, option
        // 2 with text filled in and 150 characters in total runs loader.execute(1, loadCallback).
        if (activity.selectedOption != 0 && activity.questionId.equals(""))
            ToastUtil.show(activity.activity, "请输入详细信息！");
        else
        if (activity.selectedOption != 0 && !activity.questionId.equals(""))
            if (activity.correctionContent.length() > 200)
                ToastUtil.show(activity.activity, activity.getString(0x7f070392));
            else
                activity.loader.execute(1, activity.loadCallback);
        else
            ToastUtil.show(activity.activity, activity.getString(0x7f070396));
    }
}
