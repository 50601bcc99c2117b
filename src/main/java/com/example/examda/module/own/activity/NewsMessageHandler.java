/*
 * Runs the news list requests for O17_NewsAction, keyed by the code passed to the activity's
 * loader: 1 first load, 2 refresh, 3 load more, 4 delete. doRequest fetches messages 10 per page
 * for the current pageIndex, or deletes deleteNewsId. onSuccess refills or extends newsList and
 * updates paging, or removes the deleted row. The progress UI differs by code: code 1 uses the
 * activity's progress and status views, codes 2 to 4 end the list's load state, and code 4 also
 * shows a loading dialog. The error callbacks cascade, so only code 1 ever shows a status screen.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.PageResult;
import com.example.examda.module.consult.utils.TimeFormatUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class NewsMessageHandler extends RequestCallback{



    final O17_NewsAction activity;


    NewsMessageHandler(O17_NewsAction outer) {
        activity=outer;
    }

    /**
     * 前置操作
     */
    @Override
    public void onPreExecute() {
        if (activity.loader.getRequestCode() == 1) {
            activity.showProgress();
        }
        // Only the delete request (code 4) gets a loading dialog.
        if (activity.loader.getRequestCode() > 3){
            activity.loadingDialog = new LoadingDialog(activity.activity, R.string.common_loading, true);
        }
    }

    /**
     * 后置操作
     */
    @Override
    public void onPostExecute() {
        // Every code except 1 calls listView.onLoad here, the delete request included.
        if (activity.loader.getRequestCode() != 1) {
            activity.listView.onLoad();
        }

        // The dialog exists only for codes above 3, which matches the condition in onPreExecute.
        if (activity.loader.getRequestCode() > 3) {
            activity.loadingDialog.close();
        }
    }

    /**
     * 请求码: 1 首次加载, 2 下拉刷新, 3 加载更多, 4 删除
     */
    @Override
    public Message doRequest() {
        Message msg = null;
        switch (activity.loader.getRequestCode()) {
            case 1:
            case 2:
            case 3:
                // A user with no cached profile is queried with user id "0". Otherwise the cached
                // user's id is sent, together with the client id, a fixed 8, the current page and
                // a page size of 10.
                if(activity.appManager.isUserProfileEmpty(activity.activity)){
                    msg = new NewsApi().loadMessages(activity.activity,"0",TimeFormatUtil.getClientId(activity.activity), 8, activity.pageIndex, 10);
                }else{
                    msg = new NewsApi().loadMessages(activity.activity, activity.appManager.getUserProfile(activity.activity).getUserId(), TimeFormatUtil.getClientId(activity.activity), 8, activity.pageIndex, 10);
                }
                break;
            case 4:
                // Delete reads the cached profile's user id. The adapter attaches the delete
                // button only when that profile exists.
                msg = new NewsApi().deleteMessages(activity.activity, activity.deleteNewsId, activity.appManager.getUserProfile(activity.activity).getUserId());
                break;
            default:
                break;
        }
        return msg;
    }

    /**
     * 跳转数据处理
     */
    @Override
    public void onSuccess(Message msg) {
        // List results come from codes 1 to 3 and need a non-null message whose obj is a
        // PageResult.
        if (msg != null && activity.loader.getRequestCode() <= 3) {


            PageResult resultPage = (PageResult) msg.obj;

            // 数据加载及处理
            if (activity.loader.getRequestCode() != 3){
                activity.newsList.clear();
            }
            activity.newsList.addAll((List) resultPage.getList());

            switch (activity.loader.getRequestCode()) {
                case 1:
                    activity.hideProgress();

                    // A first load with no items shows the empty status and breaks out before
                    // totalCount, pageIndex and the adapter are updated.
                    if (activity.newsList.size() <= 0) {
                        activity.showStatusMessage(R.drawable.ic_empty, activity.getString(R.string.news_empty));
                        break;
                    }
                    // totalCount and pageIndex are taken from the server only on the first load.
                    activity.totalCount = resultPage.getTotalCount();
                    activity.pageIndex = resultPage.getPageIndex();

                    activity.adapter.notifyDataSetChanged();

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

            // Load-more stays enabled while pageIndex is below getPageCount(). For example, with 3
            // pages it stays on at page 2 and turns off at page 3.
            if (activity.pageIndex<activity.getPageCount()) {
                activity.listView.setPullLoadEnable(true);
            } else {
                activity.listView.setPullLoadEnable(false);
            }
        } else if(activity.loader.getRequestCode() == 4){
            // Removes the row at the deletePosition stored by NewsDeleteListener.
            activity.newsList.remove(activity.deletePosition);
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * 跳转状态处理
     */
    @Override
    public void onServerError(Message msg) {
        if (activity.loader.getRequestCode() == 1) {
            activity.showStatusMessageWithAction(R.drawable.ic_error, activity.getString(R.string.common_server_error), activity.requestCallback,true);
        } else {
            // For codes other than 1 the errors fall through: connect error goes to server error,
            // server error goes to busy, and busy goes to no network.
            onServerBusy(msg);
        }
    }

    /**
     * 连接服务器响应
     *
     */
    @Override
    public void onConnectError(Message msg) {
        if (activity.loader.getRequestCode() == 1) {
            activity.showStatusMessageWithAction(R.drawable.ic_error, activity.getString(R.string.common_server_error), activity.requestCallback,true);
        } else {
            onServerError(msg);
        }
    }


    @Override
    public void onServerBusy(Message msg) {
        if (activity.loader.getRequestCode() == 1) {
            activity.showStatusMessageWithAction(R.drawable.ic_busy, activity.getString(R.string.common_server_busy), activity.requestCallback,true);
        } else {
            onNoNetwork(msg);
        }
    }

    /**
     * 判断无网络
     *
     */
    @Override
    public void onNoNetwork(Message msg) {
        if (activity.loader.getRequestCode() == 1) {
            activity.showStatusMessageWithAction(R.drawable.ic_without_net, activity.getString(R.string.common_without_net), activity.requestCallback,true);
        } else {
            // A failed load-more undoes the page increment made by NewsListViewListener, so the
            // next attempt asks for the same page. For example, page 3 fails and pageIndex goes
            // back to 2.
            if (activity.loader.getRequestCode() == 3) {
                activity.pageIndex--;
            }
            // msg.obj is cast to String, so every error that reaches here must carry a string
            // message.
            ToastUtil.show(activity.activity, (String) msg.obj);
        }
    }

}
