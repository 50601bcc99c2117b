/*
 * Loads the shopping cart for the stored exam ids and the book ids, then either shows an
 * empty-cart status or builds the list through initList. Load type 1 is the first load, with a
 * full-screen progress view and full-screen errors. Type 3 reloads the cart without the progress
 * view. Failures on loads other than type 1 appear in a dialog with a retry button. The failure
 * handlers fall through from no network to timeout, then server error, then failure.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.ShopCart;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;

class PurchaseOrdersCallback extends RequestCallback {
    final R10_PurchaseOrdersActivity activity;

    PurchaseOrdersCallback(R10_PurchaseOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.loader.getLoadType() == 1) {
            activity.showProgress();
        }
    }

    @Override
    public Message buildRequest() {
        // The intent's mid value and the stored course ids are joined with a comma. For example,
        // "12" and "34,56" give "12,34,56", and an empty mid gives just "34,56".
        String selectedBook = activity.appManager.getCourseIdsString();
        String books = activity.getIntent().getStringExtra("mid");
        if (!selectedBook.equals("")) {
            books = books.equals("") ? selectedBook : new StringBuilder(String.valueOf(books)).append(",").append(selectedBook).toString();
        }
        return new StudyApi().getNewShop(activity.activity, activity.appManager.getExamIdsString(), books);
    }

    @Override
    public void onSuccess(Message message) {
        // Results of load types other than 1 and 3 are ignored.
        switch (activity.loader.getLoadType()) {
            case 1:
            case 3:
                activity.shopCart = (ShopCart) message.obj;
                // An empty cart keeps the status screen up instead of the list. hideProgress and
                // initList run only when at least one item exists.
                if (activity.shopCart.getMyItems().size() + activity.shopCart.getOtherItems().size() <= 0) {
                    activity.showStatusMessage(Integer.valueOf((int) R.drawable.icon_status_empty), activity.getString(R.string.STATUS_NOTE_BOOK_CART));
                    break;
                }
                activity.hideProgress();
                activity.initList();
                break;
        }
    }

    @Override
    public void onNoNetwork(Message message) {
        if (activity.loader.getLoadType() == 1) {
            activity.showStatusMessageWithAction(Integer.valueOf((int) R.drawable.icon_status_error), activity.getString(R.string.STATUS_ERROR_NO_NETWORK), activity.callback, true);
        } else {
            onTimeout(message);
        }
    }

    @Override
    public void onTimeout(Message message) {
        if (activity.loader.getLoadType() == 1) {
            activity.showStatusMessageWithAction(Integer.valueOf((int) R.drawable.icon_status_error), activity.getString(R.string.STATUS_ERROR_NO_NETWORK), activity.callback, true);
        } else {
            onServerError(message);
        }
    }

    @Override
    public void onServerError(Message message) {
        if (activity.loader.getLoadType() == 1) {
            activity.showStatusMessageWithAction(Integer.valueOf((int) R.drawable.icon_status_wrong), activity.getString(R.string.STATUS_ERROR_CONNECT), activity.callback, true);
        } else {
            onFailure(message);
        }
    }

    @Override
    public void onFailure(Message message) {
        if (activity.loader.getLoadType() == 1) {
            activity.showStatusMessageWithAction(Integer.valueOf((int) R.drawable.icon_status_reload), activity.getString(R.string.STATUS_ERROR_FAILURE), activity.callback, true);
        } else {
            // Retry starts a type 1 load with activity.callback.
            ConfirmDialog2.show(activity.activity, 2131165226, (String) message.obj, (int) R.string.RETRY, new RetryClickListener(this));
        }
    }
}
