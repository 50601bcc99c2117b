/*
 * Drives every network request of the course evaluation screen, with the loader's load type
 * choosing both the request and how its result is handled. Types 1 to 3 fetch a page of discussion
 * comments for the class id in the intent: type 1 is the first load with a progress view, type 2
 * reloads, and type 3 appends the next page. Type 4 sends agreeComment for the selected comment,
 * type 5 sends a reply and type 6 saves a new comment. Types 5 and 6 reload page 1 as type 2 on
 * success. The failure handlers fall through in a chain from no network to plain failure.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.PageResult;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class CourseEvaluationCallback extends RequestCallback {
    final R07_CourseEvaluationActivity activity;

    CourseEvaluationCallback(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Only the first load replaces the screen with a progress view, and type 4 shows nothing
        // while it runs.
        if (activity.loader.getLoadType() == 1) {
            activity.showProgress();
        }
        // Types 5 and 6 submit text, so a loading dialog is shown until onFinish dismisses it.
        if (activity.loader.getLoadType() > 4) {
            activity.loadingDialog = new LoadingDialog(activity.activity, R.string.LOADING_MESSAGE_OPERATE, true);
        }
    }

    @Override
    public void onFinish() {
        // Type 1 used the full-screen progress view instead, so only the other types call
        // listView.onLoad().
        if (activity.loader.getLoadType() != 1) {
            activity.listView.onLoad();
        }
        // This must match the check above 4 in onStart, because the dialog exists only for types 5
        // and 6.
        if (activity.loader.getLoadType() > 4) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public Message buildRequest() {
        Message message = null;
        switch (activity.loader.getLoadType()) {
            case 1:
            case 2:
            case 3:
                // Types 1 to 3 share one request: comments for the intent's myclassid, page size
                // 10, starting at activity.page.
                message = new StudyApi().getTaolunList(activity.activity, activity.getIntent().getStringExtra("myclassid"), 0, activity.page, 10);
                break;
            case 4:
                message = new StudyApi().agreeComment(activity.activity, activity.commentId);
                break;
            case 5:
                message = new StudyApi().replyComment(activity.activity, activity.commentId, activity.replyTo, activity.editContent, 1);
                break;
            case 6:
                // The channel is taken from index 10 of the open course details screen's info.
                // When no such screen is registered, an empty channel is sent.
                NR10_CourseDetailsActivity detailsActivity = activity.appManager.getCourseDetailActivity();
                String channel = detailsActivity != null ? detailsActivity.getCourseInfo(detailsActivity.getUrl())[10] : "";
                message = new StudyApi().saveComment(activity.activity, activity.getIntent().getStringExtra("myclassid"), activity.editContent, activity.getIntent().getStringExtra("teacherid"), channel);
                break;
        }
        // Any other load type leaves message null.
        return message;
    }

    @Override
    public void onSuccess(Message message) {
        // List results are applied only when a message arrived. For types 1 to 3 with a null
        // message, none of the branches below run.
        if (message != null && activity.loader.getLoadType() <= 3) {
            PageResult result = (PageResult) message.obj;
            // Type 3 appends the next page to the current discussions, while types 1 and 2 replace
            // them.
            if (activity.loader.getLoadType() != 3) {
                activity.discussions.clear();
            }
            // Tags are reset only when page is 1, so loading later pages leaves the tag bar as it
            // was.
            if (activity.page == 1) {
                activity.tagList.clear();
                activity.tagList.addAll((List)result.getTags());
                if (activity.tagList.size() > 0) {
                    activity.showTags(activity.tagList, activity.tagLayout);
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so an empty tag list takes
                    // up no space.
                    activity.tagLayout.setVisibility(0);
                } else {
                    activity.tagLayout.setVisibility(8);
                }
            }
            activity.discussions.addAll((List)result.getComments());
            switch (activity.loader.getLoadType()) {
                case 1:
                    activity.hideProgress();
                    // Only the first load stores the total count and the page the server reports.
                    // An empty first page shows the note status instead of the list.
                    if (activity.discussions.size() > 0) {
                        activity.totalCount = result.getTotalCount();
                        activity.page = result.getPage();
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        activity.showStatusMessage(R.drawable.icon_status_note, activity.getString(R.string.STATUS_NOTE_COMMENT_LIST));
                    }
                    break;
                case 2:
                    activity.hideProgress();
                    activity.adapter.notifyDataSetChanged();
                    break;
                case 3:
                    activity.adapter.notifyDataSetChanged();
                    break;
            }
            // Load-more stays enabled while the current page is below getPageCount(). For example,
            // page 2 of 5 enables it and page 5 of 5 disables it.
            if (activity.page < activity.getPageCount()) {
                activity.listView.setPullLoadEnable(true);
            } else {
                activity.listView.setPullLoadEnable(false);
            }
        } else if (activity.loader.getLoadType() == 4) {
            // The stored holder is passed to handleAction with 1 and then cleared, so a repeated
            // success cannot apply it twice.
            if (activity.holder != null) {
                activity.handleAction(activity.holder, 1);
                activity.holder = null;
            }
        } else if (activity.loader.getLoadType() == 5) {
            // After a reply, page is reset to 1 and a type 2 load reloads the first page of the
            // list.
            activity.page = 1;
            activity.loader.load(2, activity.callback);
            ToastUtil.show(activity.activity, activity.getResources().getString(R.string.REPLY_SUBMITTED));
        } else if (activity.loader.getLoadType() == 6) {
            activity.page = 1;
            activity.loader.load(2, activity.callback);
            ToastUtil.show(activity.activity, activity.getResources().getString(R.string.COMMENT_SUBMITTED));
        }
    }

    @Override
    public void onNoNetwork(Message message) {
        // Only the first load shows a full-screen error with a retry action. Later loads fall
        // through to onTimeout, then onServerError, and finally onFailure, which shows the message
        // text as a toast.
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
            // For loads other than the first, the failure message object is cast to a String and
            // shown as a toast.
            ToastUtil.show(activity.activity, (String) message.obj);
        }
    }
}
