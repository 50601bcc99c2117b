/*
 * Request callback for the correction submit. doRequest sends examId, selectedOption and
 * correctionContent through ExamApi.addExamError, and a failure shows a toast.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.api.ExamApi;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class SubmitCorrectTask extends RequestCallback
{
    final NQ18_QuestCorrectActivity activity;

    SubmitCorrectTask(NQ18_QuestCorrectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Message message)
    {
        ToastUtil.show(activity.activity, "提交失败");
    }

    @Override
    public void onSuccess(Message message)
    {
        // The screen closes only when obj is non-null and arg2 is 10006; other successful replies
        // leave it open with no message.
        if (message.obj != null)
        {
            if (message.arg2 == 10006)
                activity.finish();
        }
    }

    @Override
    public Message doRequest()
    {
        return (new ExamApi()).addExamError(activity.activity, activity.examId, activity.selectedOption, activity.correctionContent);
    }
}
