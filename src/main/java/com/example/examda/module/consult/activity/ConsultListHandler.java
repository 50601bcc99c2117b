/*
 * Runs the news requests of ConsultListFragment2 and applies their results; the request type held
 * by the fragment's taskManager decides how. buildRequest picks an API call from classId and sends
 * pageIndex with a page size of 10. On success the lists are cleared unless loading more, then
 * filled from the response. For classId "-2", the first course and group entries are also placed
 * into newsList for the adapter's special rows, and load more is enabled while pages remain. For
 * refresh and load more, failures pass from network to server to data to message error and end in
 * a toast; the initial load shows its own retry screen at each stage.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.api.NewsApi;
import com.example.examda.model.ClassNewsItem;
import com.example.examda.model.PageResult;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.Collection;
import java.util.List;
import java.util.Map;

// Request types: 1 initial load, 2 pull to refresh, 3 load more
class ConsultListHandler extends RequestCallback {
    final ConsultListFragment2 fragment;

    ConsultListHandler(ConsultListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkFailure(Message msg) {
        if (fragment.taskManager.getRequestType() == 1) {
            // Initial load failures replace the list with a retry view tied to this same callback
            // and task manager.
            fragment.showErrorWithRetry(
                    Integer.valueOf((int) R.drawable.ic_wifi_error),
                    fragment.getString(R.string.error_service), fragment.taskCallback, true,
                    fragment.rootView, fragment.taskManager);
        } 
        else {
            // Refresh and load more fall through the chain down to onMessageError.
            onServerFailure(msg);
        }
    }

    @Override
    public void onServerFailure(Message msg) {
        if (fragment.taskManager.getRequestType() == 1) {
            fragment.showErrorWithRetry(
                    Integer.valueOf((int) R.drawable.ic_wifi_error),
                    fragment.getString(R.string.error_service), fragment.taskCallback, true,
                    fragment.rootView, fragment.taskManager);
        } else {
            onDataFailure(msg);
        }
    }

    @Override
    public void onDataFailure(Message msg) {
        if (fragment.taskManager.getRequestType() == 1) {
            fragment.showErrorWithRetry(
                    Integer.valueOf((int) R.drawable.ic_empty_service),
                    fragment.getString(R.string.error_nodata), fragment.taskCallback, true,
                    fragment.rootView, fragment.taskManager);
        } else {
            onMessageError(msg);
        }
    }

    @Override
    public void onMessageError(Message msg) {
        if (fragment.taskManager.getRequestType() == 1) {
            fragment.showErrorWithRetry(
                    Integer.valueOf((int) R.drawable.ic_error),
                    fragment.getString(R.string.error_unknown_try), fragment.taskCallback, true,
                    fragment.rootView, fragment.taskManager);
        } else {
            if (fragment.taskManager.getRequestType() == 3) {
                // Undoes the increment made by onLoadMore, so the next load more asks for the same
                // page again instead of skipping it.
                fragment.pageIndex--;
            }
            // The toast text is taken from msg.obj, which must therefore be a String here.
            ToastUtil.show(fragment.getActivity(), ((String) msg.obj));
        }
    }

    @Override
    public void onSuccess(Message msg) {
        if (msg != null) {
            // The result's data is a map of three lists for classId "-2" and a plain list
            // otherwise.
            PageResult result = (PageResult) msg.obj;
            Map<String, Object> dataMap = null;

            if (fragment.taskManager.getRequestType() != 3) {
                // 清空当前列表
                fragment.newsList.clear();
                // Initial load and refresh replace the lists; load more appends to them.
                fragment.courseList.clear();
                fragment.groupNewsList.clear();
            }

            if (fragment.classId.equals("-2")) {
                dataMap = (Map<String, Object>) result.getData();
                fragment.newsList.addAll((Collection) (dataMap.get("newsList")));
                fragment.courseList.addAll((Collection) (dataMap.get("courseList")));
                fragment.groupNewsList.addAll((Collection) (dataMap.get("groupNewsList")));
                
                //TODO 调整新闻内位置，这里头条资讯写死在位置2了
                if (fragment.courseList.size() > 0 && fragment.pageIndex == 1
                        && fragment.newsList.size() >= 2) {
                    // Inserted only on the first page and after at least two news items, which is
                    // where the adapter draws the course card. With 10 news items and one course,
                    // the list grows to 11 with the course at index 2.
                    fragment.newsList.add(2, (ClassNewsItem)fragment.courseList.get(0));
                }
                if (fragment.groupNewsList.size() >= 3 && fragment.pageIndex == 1
                        && fragment.newsList.size() >= 4) {
                    // Checked after the course insert, so index 4 counts the course. With 11 items
                    // and three group entries, the list grows to 12 with the first group entry at
                    // index 4.
                    fragment.newsList.add(4, (ClassNewsItem)fragment.groupNewsList.get(0));
                }
            } else {
                fragment.newsList.addAll((List) result.getData());
            }

            switch (fragment.taskManager.getRequestType()) {
                case 1:
                    fragment.showEmpty(fragment.rootView);
                    if (fragment.newsList.size() > 0) {
                        // Only the initial load takes totalCount and pageIndex from the server; a
                        // refresh keeps the page 1 set by ConsultListListener.
                        fragment.totalCount = result.getTotalCount();
                        fragment.pageIndex = result.getPageIndex();

                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        // An empty first load shows the no-news view instead of the list.
                        fragment.showError(
                                Integer.valueOf((int) R.drawable.ic_nonews),
                                fragment.getString(R.string.error_consult),
                                fragment.rootView, fragment.taskManager);
                    }
                    break;
                case 2:
                    fragment.adapter.notifyDataSetChanged();
                    break;
                case 3:
                    fragment.adapter.notifyDataSetChanged();
                default:
            }

            if (fragment.scrollToTop == 1) {
                fragment.scrollToTop = 0;
                fragment.listView.setSelection(0);
            }

            // For example, totalCount 25 gives 3 pages, so pull-to-load stays on at pageIndex 1
            // and 2 and turns off at 3.
            if (fragment.pageIndex < fragment.getPageCount()) {
                fragment.listView.setPullLoadEnable(true);
            } else {
                fragment.listView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void onStart() {

        if (fragment.taskManager.getRequestType() == 1) {
            // Only the initial load swaps the error view for the loading bar; refresh and load
            // more keep the list visible.
            fragment.showContent(fragment.rootView);
        }
    }

    @Override
    public void onFinish() {
        if (fragment.taskManager.getRequestType() != 1) {
            // onLoad is called on the list only after refresh and load more, the two requests
            // started by list gestures.
            fragment.listView.onLoad();
        }
    }

    @Override
    public Message buildRequest() {
        // classId "-1" loads column news for the current course's column and study id. "-2" loads
        // hot news for the "classid" argument and the course's category. Any other value loads
        // column news for classId itself. Each request asks for page pageIndex with 10 items per
        // page.
        return fragment.classId.equals("-1") ? new NewsApi().loadColumnNews(fragment.getActivity(), SessionManager
                .getInstance().getCurrentCourse(fragment.getActivity()).getColumnId(), SessionManager
                .getInstance().getStudyInfo(fragment.getActivity()).getStudyId() + "", "0",
                fragment.pageIndex, 10)
                : fragment.classId.equals("-2") ? new NewsApi().loadHotNews(fragment.getActivity(),
                        fragment.getArguments().getString("classid"), SessionManager.getInstance()
                                .getCurrentCourse(fragment.getActivity()).getCategoryId(),
                        fragment.pageIndex, 10) : new NewsApi().loadColumnNews(
                                fragment.getActivity(), fragment.classId, "0", "0", fragment.pageIndex,
                                    10);
    }
}
