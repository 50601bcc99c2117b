/*
 * Loads the book list screen in the background. Intent extra type 0 pages through the current
 * course's books ten at a time, and any other type fetches the user's own books in one call. The
 * loader's loadType sets the page: 1 restarts at 1, 3 advances currentState to the next page, and
 * 2 requests page 1 without changing currentState. onSuccess replaces or appends rows and keeps
 * pull-to-load on while pages remain. Errors pass from server error to timeout to network error to
 * generic error, except with loadType 1, which shows a retry status screen.
 */
package com.example.examda.module.eBook.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.model.PageResult;
import com.example.examda.module.eBook.api.BookApi;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class EBookListCallback extends RequestCallback {
    final EB02_EBookListActivity activity;

    EBookListCallback(final EB02_EBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message doRequest() {
        int page = 1;
        Message msg;
        // Needs non-null intent extras; type is read the same way in onSuccess and onError.
        if (activity.getIntent().getExtras().getInt("type") == 0) {
            switch (activity.loader.getLoadType()) {
                case 1:
                    activity.currentState = 1;
                    page = activity.currentState;
                    break;
                case 2:
                    break;
                case 3:
                    activity.currentState += 1;
                    page = activity.currentState;
                    break;
                default:
                    // Any other load type requests page 0.
                    page = 0;
                    break;
            }

            msg = new BookApi().fetchBookList(activity.activity, activity.appManager.getCurrentCourse(activity.activity).getExamId(), page, 10);
        } else {
            msg = new BookApi().fetchMyBooks(activity.activity);
        }

        return msg;
    }

    // number of pages of 10 items
    private int getPageCount(int count) {
        // Rounds up: 25 items give 2 + 1 = 3 pages, while 20 give exactly 2.
        return count % 10 == 0 ? count / 10 : count / 10 + 1;
    }

    @Override
    public void onStart() {
        // Only a first load (type 1) shows the progress view.
        if (activity.loader.getLoadType() == 1) {
            activity.showProgress();
        }
    }

    @Override
    public void onFinish() {
        activity.listView.onLoad();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Message msg) {
        if (activity.getIntent().getExtras().getInt("type") == 0) {
            PageResult pageMap = (PageResult) msg.obj;

            // An empty result on a first load or refresh shows the no-data screen; an empty
            // load-more page falls through and appends nothing.
            if ((activity.loader.getLoadType() == 1 || activity.loader.getLoadType() == 2) && ((List) pageMap.getList()).size() <= 0) {
                activity.showStatusMessage(R.drawable.icon_badge, activity.getString(R.string.no_data));
            } else {

                switch (activity.loader.getLoadType()) {
                    // Refresh resets currentState to 1 and then falls through into case 1, so
                    // refresh and first load both replace the list.
                    case 2:
                        activity.currentState = 1;
                    case 1:
                        activity.hideProgress();
                        activity.bookAdapter.setList((List) pageMap.getList());
                        break;
                    case 3:
                        activity.bookAdapter.addList((List) pageMap.getList());
                        break;
                }

                // Pull-to-load stays on while the current page is below the page count; with a
                // total of 25 there are 3 pages, so it turns off once page 3 is loaded.
                activity.listView.setPullLoadEnable(activity.currentState < getPageCount(pageMap.getTotal()));
            }
        } else {
            List books = (List) msg.obj;
            if ((activity.loader.getLoadType() == 1 || activity.loader.getLoadType() == 2) && books.size() <= 0) {
                activity.showStatusMessage(R.drawable.icon_badge, activity.getString(R.string.no_data));
            } else {
                activity.hideProgress();
                activity.bookAdapter.setList(books);
            }
        }
    }

    @Override
    public void onTimeout(Message msg) {
        if (activity.loader.getLoadType() == 1) {
            activity.showStatusMessageWithAction(R.drawable.icon_video_fail, activity.getString(R.string.video_fail_note), activity.requestCallback, true);
        } else {
            onNetworkError(msg);
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        if (activity.loader.getLoadType() == 1) {
            activity.showStatusMessageWithAction(R.drawable.icon_nosignal, activity.getString(R.string.no_signal_note), activity.requestCallback, true);
        } else {
            onError(msg);
        }
    }

    @Override
    public void onError(Message msg) {
        // For the user's own books, an error with an empty user profile is reported as not logged
        // in and the screen closes, but the steps below still run.
        if (activity.getIntent().getExtras().getInt("type") == 1 && activity.appManager.isUserProfileEmpty(activity.activity)) {
            ToastUtil.show(activity.activity, R.string.no_login_msg);
            activity.finish();
        }

        switch (activity.loader.getLoadType()) {
            case 3:
                // A failed load-more undoes the increment made in doRequest, so the next load-more
                // asks for the same page again.
                activity.currentState -= 1;
                break;
        }

        if (activity.loader.getLoadType() == 1) {
            activity.showStatusMessageWithAction(R.drawable.icon_radio_fail, activity.getString(R.string.radio_fail_note), activity.requestCallback, true);
        } else {
            // msg.obj is expected to hold the error text here.
            ToastUtil.show(activity.activity, (String) msg.obj);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (activity.loader.getLoadType() == 1) {
            activity.showStatusMessageWithAction(R.drawable.icon_video_fail, activity.getString(R.string.video_fail_note), activity.requestCallback, true);
        } else {
            onTimeout(msg);
        }
    }
}
