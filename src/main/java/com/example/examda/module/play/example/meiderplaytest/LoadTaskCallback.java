/*
 * Runs the save-note request for the note screen. It shows a loading dialog on start, calls
 * StudyApi.addNote in the background with the course id, name, note text and time stored on the
 * activity, and closes the dialog when finished. On success it shows a toast and closes the
 * activity. On failure it shows a dialog with the message's obj text.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.os.Message;

import com.example.examda.api.StudyApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

class LoadTaskCallback extends RequestCallback {
    final P03_MeidiaNoteActivity activity;

    LoadTaskCallback(P03_MeidiaNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog = new LoadingDialog(activity.activity, 2131166408, false);
    }

    @Override
    public void onFinish() {
        activity.progressDialog.close();
    }

    @Override
    public Message doInBackground() {
        // The fields are read when the task runs, so content must be set before execute is called.
        return new StudyApi().addNote(activity.activity, activity.courseId, activity.courseName, activity.content, activity.askTime, 1);
    }

    @Override
    public void onSuccess(Message msg) {
        ToastUtil.show(activity.activity, activity.getResources().getString(2131166409));
        activity.finish();
    }

    @Override
    public void onFailure(Message msg) {
        ConfirmDialog2.show(activity.activity, 2131165226, (String) msg.obj,
                2131165228, null);
    }
}
