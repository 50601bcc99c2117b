/*
 * Loads the data for the directory/bookmark screen in the background and applies it when done.
 * With dirType 0 it fetches the chapter catalog from BookApi into items for the expandable tree.
 * With any other dirType it reads the stored bookmarks from BookCacheManager into catalogList for
 * the flat list. Errors pass from server error to timeout to network error to generic error. When
 * loadType is 1, each step stops instead with a status screen whose action reruns requestCallback.
 */
package com.example.examda.module.eBook.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.eBook.api.BookApi;
import com.example.examda.module.eBook.data.BookCacheManager;
import com.example.examda.module.eBook.model.BookCategory;
import com.example.examda.module.eBook.model.DownloadItem;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class DirMarkCallback extends RequestCallback {
    final EB07_EBookDirMarkActivity activity;

    DirMarkCallback(final EB07_EBookDirMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message doRequest() {
        Message msg;
        // type 0 loads the chapter catalog, otherwise the locally stored bookmarks
        if (activity.dirType == 0) {
            // The isFree intent extra is passed through, defaulting to 0 when absent.
            msg = new BookApi().fetchCatalog(activity.activity, activity.eBookId, activity.getIntent().getIntExtra("isFree", 0));
        } else {
            List<DownloadItem> items = BookCacheManager.getInstance(activity.activity).getMarks(activity.eBookId);
            msg = new Message();
            // The local list is wrapped in a Message so onSuccess reads it from msg.obj just like
            // the network result; onSuccess switches on dirType and does not read this what code.
            msg.what = 151585172;
            msg.obj = items;
        }
        return msg;
    }

    @Override
    public void onStart() {
        activity.showProgress();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onServerError(Message msg) {
        if (activity.loader.getLoadType() == 1) {
            activity.showStatusMessageWithAction(R.drawable.icon_video_fail, activity.getString(R.string.video_fail_note), activity.requestCallback, true);
        } else {
            onTimeout(msg);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Message msg) {
        // The cast matches doRequest: dirType 0 carries a List<BookCategory>, dirType 1 a
        // List<DownloadItem>.
        switch (activity.dirType) {
            case 0:
                activity.items = (List<BookCategory>) msg.obj;
                if (activity.items == null || activity.items.size() == 0) {
                    activity.showStatusMessage(R.drawable.icon_badge, activity.getString(R.string.no_data));
                } else {
                    activity.hideProgress();
                    activity.expandAdapter.notifyDataSetChanged();

                    // Every top-level group is expanded after the refresh, so the first two levels
                    // of the catalog show at once.
                    for (int i = 0; i < activity.expandAdapter.getGroupCount(); i++) {
                        activity.groupList.expandGroup(i);
                    }
                }
                break;
            case 1:
                activity.catalogList = (List<DownloadItem>) msg.obj;
                if (activity.catalogList == null || activity.catalogList.size() == 0) {
                    activity.showStatusMessage(R.drawable.icon_badge, activity.getString(R.string.no_data));
                    // Any exception from reaching the host group activity's title view is ignored,
                    // so an empty list still ends on its no-data message.
                    try {
                        EB06_DirMarGroupActivity.getTitleView().setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        EB06_DirMarGroupActivity.getTitleView().setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    activity.hideProgress();
                }
                // Notified in both branches, so an empty result also clears the rows shown before.
                activity.listAdapter.notifyDataSetChanged();
                break;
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
        if (activity.loader.getLoadType() == 1) {
            activity.showStatusMessageWithAction(R.drawable.icon_radio_fail, activity.getString(R.string.radio_fail_note), activity.requestCallback, true);
        } else {
            // For other load types this is the end of the chain, and msg.obj is expected to hold
            // the error text.
            ToastUtil.show(activity.activity, (String) msg.obj);
        }
    }
}
