/*
 * Request callback for the C20_NewsDetails screen, where the loader's current task type picks both
 * the request and how its result is shown. Type 1 loads the detail (or a push item when the intent
 * extra type is nonzero), type 2 posts a review, type 3 sends a digg, and types 4 and 5 add or
 * cancel a collect. Errors cascade from no-network down to data error, so only type 1 shows a
 * status page with a retry action while the other types end in a toast of the message text.
 * onStart and onFinish open and close a loading dialog for types 4 and 5, so those two tests must
 * stay matched.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.NewsDetail;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

/**
 * 处理新闻详情消息事件
 */
class NewsHandler extends RequestCallback {
    /**
     * Screen whose fields this callback reads as request input and writes with results; it must
     * expose loader, eventListener and every view touched below.
     */
    final C20_NewsDetails activity;

    NewsHandler(C20_NewsDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork(Message msg) {
        if (activity.loader.getTaskType() == 1) {
            activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233), activity.eventListener, true);
        } else {
            // For types other than 1, failures fall through onNetworkError, then onServerError,
            // then onDataError, ending in a toast.
            onNetworkError(msg);
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        if (activity.loader.getTaskType() == 1) {
            activity.showStatusMessageWithAction(2130837587, activity.getString(2131165233), activity.eventListener, true);
        } else {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (activity.loader.getTaskType() == 1) {
            activity.showStatusMessageWithAction(2130837584, activity.getString(2131165232), activity.eventListener, true);
        } else {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        if (activity.loader.getTaskType() == 1) {
            activity.showStatusMessageWithAction(2130837531, activity.getString(2131165234), activity.eventListener, true);
        } else {
            // msg.obj is cast to String, so a failed request is expected to carry its error text
            // in obj.
            ToastUtil.show(activity.activity, ((String) msg.obj));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message msg) {
        switch (activity.loader.getTaskType()) {
            case 1:
                activity.hideProgress();
                // A null detail leaves both lists untouched and shows the empty status message
                // instead.
                final NewsDetail data = (NewsDetail) msg.obj;
                if (data != null) {
                    // Both lists are cleared before refilling, so a retried type 1 load does not
                    // duplicate rows.
                    activity.relatedItems.clear();
                    activity.topItems.clear();

                    activity.relatedItems.addAll(data.getRelationNewsList());
                    activity.topItems.addAll(data.getCourseList());
                    activity.commentButton.setVisibility(View.VISIBLE);

                    activity.source = data.getDomain();
                    activity.shareUrl = data.getShareUrl();
                    activity.html = data.getNewsUrl();
                    // loaded holds the collect state; it sets the share button background here and
                    // is flipped again by the type 4 and 5 results.
                    activity.loaded = data.isCollectState();
                    activity.title = data.getTitle();
                    activity.summary = data.getSummary();
                    activity.picPath = data.getPicPath();
                    // 设置点赞次数
                    activity.pageIndex = data.getDigg();
                    if (activity.pageIndex != 0) {
                        activity.sourceView.setText(activity.pageIndex + "");
                    }
                    if (activity.loaded) {
                        activity.shareButton.setBackgroundResource(2130838052);
                    }
                    activity.commentButton.setText(data.getReviewNum() + activity.getResources().getString(2131165687));
                    // An empty news URL skips loading the web view.
                    if (!activity.html.equals("")) {
                        activity.webView.loadUrl(activity.html);
                    }
                } else {
                    activity.showStatusMessage(2130837562, activity.getString(2131165241));
                }
                break;
            case 2:
                ToastUtil.show(activity.activity, activity.getResources().getString(2131165688));
                // The review count is raised locally only when arg2 is 10006.
                if (msg.arg2 == 10006) {
                    // Takes the number before the suffix string in the button text and adds one,
                    // e.g. "12" plus suffix becomes "13" plus suffix; this needs the text to have
                    // been set in case 1 with the same suffix.
                    activity.commentButton.setText((Integer.valueOf(activity.commentButton.getText().
                            toString().substring(0, activity.commentButton.getText().
                            toString().indexOf(activity.getResources().getString(2131165687)))) + 1) + activity.getResources().getString(2131165687));
                }
                break;
            case 3:
                // A successful digg raises the count by one locally, shows it in dateView, hides
                // news_girl and shows relatedContainer.
                activity.pageIndex++;
                activity.dateView.setText(activity.pageIndex + "");
                activity.findViewById(R.id.news_girl).setVisibility(View.GONE);
                activity.relatedContainer.setVisibility(View.VISIBLE);
                break;
            case 4:
                activity.loaded = true;
                activity.shareButton.setBackgroundResource(2130838052);
                ToastUtil.show(activity.activity, activity.getResources().getString(2131165693));
                break;
            case 5:
                activity.loaded = false;
                activity.shareButton.setBackgroundResource(2130838051);
                ToastUtil.show(activity.activity, activity.getResources().getString(2131165716));
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        // Type 1 uses the screen's inline progress, which onSuccess case 1 hides; types 4 and 5
        // create the dialog that onFinish closes.
        if (activity.loader.getTaskType() == 1) {
            activity.showProgress();
        } else if (activity.loader.getTaskType() == 4
                || activity.loader.getTaskType() == 5) {
            activity.loadingDialog = new LoadingDialog(activity.activity,
                    2131165218, true);
        }
    }

    @Override
    public void onFinish() {
        // Must test the same types as onStart, because loadingDialog is only created for types 4
        // and 5.
        if (activity.loader.getTaskType() == 4
                || activity.loader.getTaskType() == 5) {
            activity.loadingDialog.close();
        }
    }

    @Override
    public Message doRequest() {
        Message msg = null;
        switch (activity.loader.getTaskType()) {
            case 1:
                // The intent extra type chooses between the news detail and the push endpoint;
                // both are called with newsId.
                msg = activity.getIntent().getIntExtra("type", 0) == 0 ? new NewsApi().loadNewsDetails(activity.activity, activity.newsId) : new NewsApi()
                        .loadPushActivity(activity.activity, activity.newsId);
                break;
            case 2:
                // source is filled from the detail's domain on a type 1 success; while it is empty
                // no review is sent and null is returned.
                if (!activity.source.equals("")) {
                    msg = new NewsApi().addReview(activity.activity, activity.inputText,
                            activity.appManager.getUserProfile(activity.activity).getUserId(), 0,
                            activity.source, activity.newsId);
                }
                break;
            case 3:
                msg = new NewsApi().diggNews(activity.activity, activity.newsId);
                break;
            case 4:// 收藏
                // addCollect takes the string "0" here, while C18_Special's handler passes "1";
                // cancelCollect takes the int 0 in both.
                msg = new NewsApi().addCollect(activity.activity, activity.newsId, "0");
                break;
            case 5:
                msg = new NewsApi().cancelCollect(activity.activity, activity.newsId, 0);
                break;
            default:
                break;
        }
        // Any other task type returns a null message.
        return msg;
    }
}
