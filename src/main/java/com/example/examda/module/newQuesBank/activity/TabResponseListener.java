package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.api.ExamApi;
import com.example.examda.model.Category;
import com.example.examda.module.newQuesBank.model.ClassInfo2;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;

import java.util.List;

/**
 * the callback for the request of get the categories and the class info for the question bank
 **/
class TabResponseListener extends RequestCallback {
    final Q25_QuestionPGActivity activity;

    TabResponseListener(Q25_QuestionPGActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading();
    }

    @Override
    public void onFinish() {
        activity.showContent();
    }

    @Override
    public Message doRequest() {
        Message message = null;
        //the request id selects the categories request or the class info request
        switch (this.activity.networkRequest.getRequestId()) {
            case 1:
                message = (new ExamApi()).fetchCategoryByClass(this.activity.activityContext, this.activity.classNode.getClassId());
                break;
            case 2:
                message = (new ExamApi()).fetchMiniNav(this.activity.activityContext, String.valueOf(((Category) this.activity.categories.get(this.activity.firstNonEmptyIndex)).getClassId()));
                break;
            default:
        }

        return message;
    }

    @Override
    public void onSuccess(Message message) {
        switch (this.activity.networkRequest.getRequestId()) {
            case 1:
                //get the response for the categories
                this.activity.categories = (List) message.obj;
                if (this.activity.categories.size() > 0) {
                    this.activity.loadCategories();
                } else {
                    this.activity.showStatusMessageWithAction(2130837562, this.activity.getString(2131165241), this.activity.requestCallback, false);
                }
                break;
            case 2:
                //get the response for the class info and set up the tabs
                final List list = (List) message.obj;

                for (int i = 0; i < list.size(); ++i) {
                    this.activity.noChildClasses.add((ClassInfo2) list.get(i));
                }

                if (this.activity.noChildClasses.size() > 0) {
                    this.activity.showContent();
                    this.activity.buildTabs();
                    this.activity.scrollView.setVisibility(View.VISIBLE);
                    this.activity.resetFragments();
                    this.activity.setListeners();
                    this.activity.setPagerAdapter(this.activity.fragments);
                }
            default:
        }

    }

    @Override
    public void onNetworkUnavailable(final Message message) {
        //first request: show the error page with retry, otherwise pass on
        if (this.activity.networkRequest.getRequestId() == 1) {
            this.activity.showStatusMessageWithAction(2130837587, this.activity.getString(2131165233), this.activity.requestCallback, true);
        } else {
            this.onConnectionError(message);
        }

    }

    @Override
    public void onConnectionError(final Message message) {
        //first request: show the error page with retry, otherwise pass on
        if (this.activity.networkRequest.getRequestId() == 1) {
            this.activity.showStatusMessageWithAction(2130837587, this.activity.getString(2131165233), this.activity.requestCallback, true);
        } else {
            this.onResponseError(message);
        }

    }

    @Override
    public void onResponseError(final Message message) {
        //first request: show the error page with retry, otherwise pass on
        if (this.activity.networkRequest.getRequestId() == 1) {
            this.activity.showStatusMessageWithAction(2130837584, this.activity.getString(2131165232), this.activity.requestCallback, true);
        } else {
            this.onFailure(message);
        }

    }

    @Override
    public void onFailure(final Message message) {
        //first request: show the error page with retry
        if (this.activity.networkRequest.getRequestId() == 1) {
            this.activity.showStatusMessageWithAction(2130837531, this.activity.getString(2131165234), this.activity.requestCallback, true);
        }

        if (message.arg2 == 10001) {
            ConfirmDialog2.show(this.activity, 2131165226, (String) message.obj, 2131165319, new LoginActivityClickListener(this));
        }

    }
}
