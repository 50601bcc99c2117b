/*
 * Requests prices for the selected course and book ids and hands the PriceInfo result to
 * showSummary. A loading dialog covers the request and replaces any dialog left open by an earlier
 * one. On failure, the server message is shown with a retry button that starts a type 1 load
 * through LoadRetryClickListener.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.PriceInfo;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;

class LoadOrdersCallback extends RequestCallback {
    final R10_PurchaseOrdersActivity activity;

    LoadOrdersCallback(R10_PurchaseOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        this.activity.loadingDialog = new LoadingDialog(this.activity.activity, (int) R.string.LOADING_MESSAGE_GET_PRICES, false);
    }

    @Override
    public void onFinish() {
        // onFinish assumes onStart has already created the dialog.
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public Message buildRequest() {
        return new StudyApi().getPrice(this.activity.activity, this.activity.getCourseIds(), this.activity.getBookIds());
    }

    @Override
    public void onSuccess(Message message) {
        this.activity.showSummary((PriceInfo) message.obj);
    }

    @Override
    public void onFailure(Message message) {
        ConfirmDialog2.show(this.activity.activity, 2131165226, (String) message.obj, (int) R.string.RETRY, new LoadRetryClickListener(this));
    }
}
