/*
 * Deletes the checked comments and reloads the list. A loading dialog is created in onStart and
 * dismissed in onFinish. On success edit mode ends and the comments are fetched again in mode 2,
 * so the deleted rows drop out; on failure the server's message is shown in a dialog.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.api.StudyApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class DeleteCommentsTaskCallback extends RequestCallback
{

    final DeleteCommentsClickListener owner;

    DeleteCommentsTaskCallback(DeleteCommentsClickListener deletecommentsclicklistener)
    {
        owner = deletecommentsclicklistener;
    }

    @Override
    public Message buildRequest()
    {
        StudyApi studyapi = new StudyApi();
        // The ids are read when the request is built, so they are the comma-joined selection at
        // the moment of sending.
        return studyapi.deleteComment(owner.activity.activity, owner.activity.adapter.getSelectedIds());
    }

    @Override
    public void onFailure(Message message)
    {
        ConfirmDialog2.show(owner.activity.activity, 2131165226, (String)message.obj, 2131165228, null);
    }

    @Override
    public void onFinish()
    {
        owner.activity.loadingDialog.dismiss();
    }

    @Override
    public void onStart()
    {
        owner.activity.loadingDialog = new LoadingDialog(owner.activity.activity, 2131165219, false);
    }

    @Override
    public void onSuccess(Message message)
    {
        ToastUtil.show(owner.activity.activity, 2131165778);
        owner.activity.editMode = false;
        owner.activity.updateEditBar();
        owner.activity.loader.execute(2, owner.activity.dataListener);
    }
}
