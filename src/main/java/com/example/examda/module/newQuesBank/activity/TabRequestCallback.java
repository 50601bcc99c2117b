/*
 * Runs the study report request for one TabFragment and fills its views from the result. doRequest
 * clears the old report, hides the share view and fetches the report for the fragment's secondId.
 * onSuccess builds both pager pages and the summary texts only when arg2 is 10006. When the
 * request id is not 1, errors fall through onNetworkUnavailable, onConnectionError,
 * onResponseError and onFailure in that order; when it is 1, each step shows its own retry screen,
 * and onFailure can also add a login dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.StudyReport;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;

/**
 * the callback implementations of the request for the content of page
 **/
class TabRequestCallback extends RequestCallback {

    final TabFragment fragment;

    TabRequestCallback(TabFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        this.fragment.showContent(this.fragment.rootView);
    }

    @Override
    public Message doRequest() {
        //clear the previous report and hide the share button before loading the report
        this.fragment.report = null;
        // The receiver shows its view only for "1" or an existing report, and report was just
        // nulled, so this hides it.
        this.fragment.broadcastShare("");
        return (new ExamApi()).fetchReportResult(this.fragment.getActivity(), this.fragment.secondId);
    }

    @Override
    public void onNetworkUnavailable(Message message) {
        // Request id 1 is the report request that TabFragment.initViews starts.
        if (this.fragment.request.getRequestId() == 1) {
            this.fragment.showErrorWithRetry(2130837587, this.fragment.getString(2131165233), this.fragment.callback, true, this.fragment.rootView, this.fragment.request);
        } else {
            this.onConnectionError(message);
        }
    }

    @Override
    public void onConnectionError(Message message) {
        if (this.fragment.request.getRequestId() == 1) {
            this.fragment.showErrorWithRetry(2130837587, this.fragment.getString(2131165233), this.fragment.callback, true, this.fragment.rootView, this.fragment.request);
        } else {
            this.onResponseError(message);
        }

    }

    @Override
    public void onResponseError(Message message) {
        if (this.fragment.request.getRequestId() == 1) {
            this.fragment.showErrorWithRetry(2130837584, this.fragment.getString(2131165232), this.fragment.callback, true, this.fragment.rootView, this.fragment.request);
        } else {
            this.onFailure(message);
        }

    }

    @Override
    public void onSuccess(Message message) {
        try {
            // Any other code shows the empty-data screen with retry set to false.
            if (message.arg2 == 10006) {
                this.fragment.showEmpty(this.fragment.rootView);
                this.fragment.broadcastShare("");
                // The report must be assigned before createPageView, which reads the fragment's
                // report field rather than its parameter.
                this.fragment.report = (StudyReport) message.obj;
                this.fragment.pageViews.clear();
                this.fragment.pageViews.add(this.fragment.createPageView(this.fragment.report, this.fragment.viewPager, 0));
                this.fragment.pageViews.add(this.fragment.createPageView(this.fragment.report, this.fragment.viewPager, 1));
                this.fragment.viewPager.setAdapter(new ReportPagerAdapter(this.fragment));
                if (this.fragment.isAdded()) {
                    // Passing the text's own length means a single-character count gets tab
                    // padding in setStyledText.
                    this.fragment.setStyledText(this.fragment.report.getExamSum(), this.fragment.getResources().getString(2131166360), this.fragment.examSumView, this.fragment.report.getExamSum().length());
                    this.fragment.setStyledText(this.fragment.report.getFavCount(), this.fragment.getResources().getString(2131166361), this.fragment.favCountView, this.fragment.report.getFavCount().length());
                }

                // These two texts are set outside the isAdded guard.
                this.fragment.adviceView.setText(this.fragment.report.getAdvice());
                this.fragment.levelView.setText((new StringBuilder(this.fragment.getResources().getString(2131166370))).append(this.fragment.report.getDiligenceMsg()).append(this.fragment.getResources().getString(2131166371)).append(this.fragment.report.getLevelMsg()).toString());
            } else {
                this.fragment.showErrorWithRetry(2130837562, this.fragment.getString(2131165241), this.fragment.callback, false, this.fragment.rootView, this.fragment.request);
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric average in createPageView, is swallowed,
            // leaving the screen partly filled.
            ;
        }

    }

    @Override
    public void onFailure(Message message) {
        this.fragment.broadcastShare("");
        if (this.fragment.request.getRequestId() == 1) {
            this.fragment.showErrorWithRetry(2130837531, this.fragment.getString(2131165234), this.fragment.callback, true, this.fragment.rootView, this.fragment.request);
        }
        // For request id 1 with arg2 10001 both the retry screen and the login dialog appear; the
        // dialog text is message.obj cast to String.
        if (message.arg2 == 10001) {
            ConfirmDialog2.show(this.fragment.getActivity(), 2131165226, (String) message.obj, 2131165319, new TabLoginClickListener(this));
        }
    }
}
