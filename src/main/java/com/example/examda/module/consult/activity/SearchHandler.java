/*
 * Request callback for C19_SeacherDetails search results, keyed by the loader's task type: 1 is a
 * fresh search, 2 a refresh and 3 a load-more, and all three call searchNews for the current
 * course, keyword and pageNum with 10 items per page. Types 1 and 2 replace the shared items list,
 * type 3 appends to it, then the adapter is notified and pull-to-load stays on while pages remain.
 * Failures cascade as in the news handler: type 1 shows a retry status page, other types toast,
 * and a failed type 3 rolls pageNum back.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.api.NewsApi;
import com.example.examda.model.ClassNewsItem;
import com.example.examda.model.PageResult;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

/**
 * 处理搜索结果数据
 */
class SearchHandler extends RequestCallback {
    final C19_SeacherDetails activity;

    SearchHandler(C19_SeacherDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork(Message msg) {
        if (activity.loader.getTaskType() == 1) {
            activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233),
                    activity.eventListener, true);
        } else {
            onNetworkError(msg);
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        if (activity.loader.getTaskType() == 1) {
            activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233),
                    activity.eventListener, true);
        } else {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (activity.loader.getTaskType() == 1) {
            activity.showStatusMessageWithAction(2130837584, activity
                    .getString(2131165232), activity.eventListener, true);
        } else {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        if (activity.loader.getTaskType() == 1) {
            activity.showStatusMessageWithAction(2130837531, activity
                            .getString(2131165234),
                    activity.eventListener, true);
        } else {
            if (activity.loader.getTaskType() == 3) {
                // onLoadMore raised pageNum before the request, so a failed load-more undoes it
                // and the next attempt asks for the same page.
                activity.pageNum--;
            }
            ToastUtil.show(activity.activity, ((String) msg.obj));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message msg) {
        // Only the list types 1 to 3 read a PageResult; a null msg or a higher type goes to the
        // else branch.
        if (msg != null && activity.loader.getTaskType() <= 3) {
            final @SuppressWarnings("rawtypes")
            PageResult pageResult = (PageResult) msg.obj;
            if (activity.loader.getTaskType() != 3) {
                // Types 1 and 2 replace the list; type 3 appends the next page to it.
                activity.items.clear();
            }
            activity.items.addAll((List<ClassNewsItem>) pageResult.getItems());
            switch (activity.loader.getTaskType()) {
                case 1:
                    activity.hideProgress();
                    // The empty check runs after addAll, so it reflects the page just received.
                    if (activity.items.size() <= 0) {
                        activity.showStatusMessage(2130837562, activity
                                .getString(2131165241));
                    } else {
                        // pageIndex holds the total result count here, and pageNum is reset to the
                        // page number the server reports.
                        activity.pageIndex = pageResult.getTotalCount();
                        activity.resultCount.setText(""
                                + activity.pageIndex + "");
                        activity.pageNum = pageResult.getPageNo();
                        activity.adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    activity.hideProgress();
                    activity.adapter.notifyDataSetChanged();
                    break;
                case 3:
                    activity.adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            // Runs for all three list types; once pageNum reaches the screen's page count,
            // load-more is switched off.
            if (activity.pageNum < activity.getPageCount()) {
                activity.listView.setPullLoadEnable(true);
            } else {
                activity.listView.setPullLoadEnable(false);
            }
        } else if (activity.loader.getTaskType() != 4 && activity.loader.getTaskType() == 5) {
            activity.pageNum = 1;
            activity.loader.startTask(2, activity.eventListener);
            ToastUtil.show(activity.activity, activity.getResources().getString(2131165691));
        }
    }

    @Override
    public void onStart() {
        if (activity.loader.getTaskType() == 1) {
            activity.showProgress();
        }
        // Types above 3 get a loading dialog that onFinish closes under the same test.
        if (activity.loader.getTaskType() > 3) {
            activity.progressDialog = new LoadingDialog(
                    activity.activity, 2131165218, true);
        }
    }

    @Override
    public void onFinish() {
        // Every type other than 1 calls listView.onLoad, which covers the refresh and load-more
        // types 2 and 3 started by SearchRefreshListener.
        if (activity.loader.getTaskType() != 1) {
            activity.listView.onLoad();
        }
        if (activity.loader.getTaskType() > 3) {
            activity.progressDialog.close();
        }
    }

    @Override
    public Message doRequest() {
        Message msg = null;
        switch (activity.loader.getTaskType()) {
            case 1:
            case 2:
            case 3:
                // The three list types share one request and differ only in pageNum and in how
                // onSuccess merges the result; the course code comes from the app manager's
                // current course.
                msg = new NewsApi().searchNews(activity.activity, activity.appManager.getCurrentCourse(activity.activity).getCode(), activity.keyword,
                        activity.pageNum, 10);
                break;
            default:
                break;
        }
        // Types above 3 send no request and return null.
        return msg;
    }

}
