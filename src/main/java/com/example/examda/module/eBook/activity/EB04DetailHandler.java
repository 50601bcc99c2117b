/*
 * Request callback that loads one book's details for EB04_EBookDetailActivity and drives its
 * progress and error states. doRequest calls BookApi.fetchBookDetail with the bookId extra from
 * the activity's Intent. onSuccess casts msg.obj to Book and passes it to showBookDetail. The
 * error callbacks form a chain: network unavailable, then connection error, then server error,
 * then failure. At each step the loader's load count decides between the in-page status view and
 * passing the message on.
 */
package com.example.examda.module.eBook.activity;

import android.os.Message;

import com.example.examda.module.eBook.api.BookApi;
import com.example.examda.module.eBook.model.Book;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;

class EB04DetailHandler extends RequestCallback {

    final EB04_EBookDetailActivity activity;

    EB04DetailHandler(EB04_EBookDetailActivity eb04ebookdetailactivity) {
        super();
        activity = eb04ebookdetailactivity;
    }

    // On the first load errors are shown in the page, later ones fall through to the next handler.

    @Override
    public void onStart() {
        // Only the first load shows the progress view, yet onSuccess calls hideProgress on every
        // load.
        if (activity.loader.getLoadCount() == 1) activity.showProgress();
    }

    @Override
    public void onNetworkUnavailable(Message msg) {
        // On the first load, a missing network and a connection error show the same image and
        // text. Every status view attaches the activity's eventListener as its action.
        if (activity.loader.getLoadCount() == 1) activity.showStatusMessageWithAction(
                Integer.valueOf(2130837587), activity.getString(2131165233),
                activity.eventListener, true);
        else onConnectionError(msg);
    }

    @Override
    public void onConnectionError(Message msg) {
        if (activity.loader.getLoadCount() == 1) activity.showStatusMessageWithAction(
                Integer.valueOf(2130837587), activity.getString(2131165233),
                activity.eventListener, true);
        else onServerError(msg);
    }

    @Override
    public void onServerError(Message msg) {
        if (activity.loader.getLoadCount() == 1) activity.showStatusMessageWithAction(
                Integer.valueOf(2130837584), activity.getString(2131165232),
                activity.eventListener, true);
        else onFailure(msg);
    }

    @Override
    public void onFailure(Message msg) {
        // End of the chain. On later loads every error type arrives here and shows msg.obj, cast
        // to String, in a ConfirmDialog2.
        if (activity.loader.getLoadCount() == 1) activity.showStatusMessageWithAction(
                Integer.valueOf(2130837531), activity.getString(2131165234),
                activity.eventListener, true);
        else ConfirmDialog2.show(activity.activity, 2131165226, (String) msg.obj,
                2131165228, null);
    }

    @Override
    public void onSuccess(Message msg) {
        activity.hideProgress();
        Book book = (Book) msg.obj;
        activity.showBookDetail(book);
    }

    @Override
    public Message doRequest() {
        return (new BookApi()).fetchBookDetail(activity.activity, activity.getIntent().getStringExtra("bookId"));
    }
}
