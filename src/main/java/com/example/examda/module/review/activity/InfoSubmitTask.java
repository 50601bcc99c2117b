/*
 * Submits an order from the information form and, on success, moves on to payment. buildRequest
 * reads the course and book from the launching intent, plus the trimmed phone, name and address
 * fields; a loading dialog spans onStart to onFinish. On success the stored exam and course ids
 * are replaced from the intent extras, the payment screen opens with the server message, a
 * broadcast is sent and the form closes with RESULT_OK.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.StudyApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

class InfoSubmitTask extends RequestCallback
{
    final R11_InformationActivity activity;

    InfoSubmitTask(R11_InformationActivity r11_informationactivity)
    {
        activity = r11_informationactivity;
    }

    @Override
    public Message buildRequest()
    {
        StudyApi studyapi = new StudyApi();
        return studyapi.addOrder(activity.activity, activity.getIntent().getStringExtra("course"), activity.getIntent().getStringExtra("book"), activity.telEdit.getText().toString().trim(), activity.trueNameEdit.getText().toString().trim(), activity.addressEdit.getText().toString().trim());
    }

    @Override
    public void onFailure(Message message)
    {
        // The error dialog's button closes the form only when there is no user profile.
        ConfirmDialog2.show(activity.activity, 2131165226, (String)message.obj, 2131165228, new FinishOnSaveListener(this));
    }

    @Override
    public void onFinish()
    {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onStart()
    {
        activity.loadingDialog = new LoadingDialog(activity.activity, 2131165218, false);
    }

    @Override
    public void onSuccess(Message message)
    {
        // Each id list is cleared and replaced only when its extra is present; an absent extra
        // leaves the stored ids as they were.
        if (activity.getIntent().getSerializableExtra("datas") != null)
        {
            activity.appManager.clearExamIds();
            activity.appManager.setExamIds((List)activity.getIntent().getSerializableExtra("datas"));
        }
        if (activity.getIntent().getSerializableExtra("datasBook") != null)
        {
            activity.appManager.clearCourseIds();
            activity.appManager.setCourseIds((List)activity.getIntent().getSerializableExtra("datasBook"));
        }
        Intent intent = new Intent(activity.activity, R25_PaymentActivity.class);
        intent.putExtra("msg", (String)message.obj);
        intent.putExtra("type", 1);
        intent.addFlags(0x10000000);
        activity.startActivity(intent);
        activity.appManager.sendMessageBroadcast(activity.activity, 4);
        activity.setResult(-1);
        activity.finish();
    }
}
