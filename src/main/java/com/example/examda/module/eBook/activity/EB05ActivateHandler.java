/*
 * Runs the activation request and updates the activation screen. A loading dialog spans the
 * request, and a failure shows the server's message in a dialog. Success hides the form, shows the
 * result view, broadcasts a message and marks the activity as activated. doRequest sends the
 * activity's bookId extra together with the code captured at click time.
 */
package com.example.examda.module.eBook.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.module.eBook.api.BookApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class EB05ActivateHandler extends RequestCallback {

    final EB05ActivateClickListener owner;
    private final View resultView;
    private final View formView;
    private final String code;

    EB05ActivateHandler(EB05ActivateClickListener eb05activateclicklistener, View view, View view1, String s) {
        super();
        owner = eb05activateclicklistener;
        resultView = view;
        formView = view1;
        code = s;
    }

    @Override
    public void onStart() {
        // Any dialog still held in the activity's shared field is closed before it is replaced, so
        // only one loading dialog is referenced at a time.
        if (owner.activity.dialog != null) {
            owner.activity.dialog.close();
        }
        owner.activity.dialog = new LoadingDialog(owner.activity.activity, 2131165218,
                false);
    }

    @Override
    public void onFinish() {
        // Relies on onStart having created the dialog.
        owner.activity.dialog.close();
    }

    @Override
    public void onFailure(Message msg) {
        ConfirmDialog2.show(owner.activity.activity, 2131165226, (String) msg.obj,
                2131165228, null);
    }

    @Override
    public void onSuccess(Message msg) {
        resultView.setVisibility(View.VISIBLE);
        formView.setVisibility(View.GONE);
        owner.activity.appManager.sendMessageBroadcast(owner.activity.activity, 4);
        // isAgreed makes EB05CloseClickListener ask for a refresh on close. Result -1 is
        // Activity.RESULT_OK for the caller that started this screen for a result.
        owner.activity.isAgreed = true;
        owner.activity.setResult(-1);
    }

    @Override
    public Message doRequest() {
        return (new BookApi()).activateBook(owner.activity.activity,
                owner.activity.getIntent().getStringExtra("bookId"), code);
    }
}
