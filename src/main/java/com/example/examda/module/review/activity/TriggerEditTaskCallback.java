/*
 * Sends the isDown request for the activity item's class id while a loading dialog is shown. On
 * failure the server message appears in a dialog whose button backs out of the screen; success
 * does nothing here.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.module.review.myclass.MyClassApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class TriggerEditTaskCallback extends RequestCallback
{
    final R18_DlgTriggerEditActivity activity;

    TriggerEditTaskCallback(R18_DlgTriggerEditActivity r18_dlgtriggereditactivity)
    {
        activity = r18_dlgtriggereditactivity;
    }

    @Override
    public Message buildRequest()
    {
        MyClassApi myclassapi = new MyClassApi();
        return myclassapi.isDown(activity.activity, activity.item.getMyClassId());
    }

    @Override
    public void onFailure(Message message)
    {
        ConfirmDialog2.show(activity.activity, 2131165226, (String)message.obj, 2131165228, new BackPressClickListener(this));
    }

    @Override
    public void onFinish()
    {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onStart()
    {
        // Any dialog left from an earlier run is dismissed before a new one replaces it in
        // progressDialog, so only one stays on screen.
        if (activity.progressDialog != null)
        {
            activity.progressDialog.dismiss();
        }
        activity.progressDialog = new LoadingDialog(activity.activity, 2131165218, false);
    }

    @Override
    public void onSuccess(Message message)
    {
    }
}
