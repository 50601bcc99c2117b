/*
 * Click listener placed on a BaseFragment's error bar. It re-executes the stored request with the
 * stored callback, in the mode the request holds when tapped; showErrorWithRetry sets that mode to
 * 1.
 */
package com.example.examda.activity;

import android.view.View;

import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;

class RetryClickListener implements View.OnClickListener {
    final BaseFragment fragment;
    private final NetworkRequest request;
    private final RequestCallback callback;
    RetryClickListener(BaseFragment fragment, NetworkRequest request, RequestCallback callback) {
        this.fragment = fragment;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        request.execute(request.getMode(), callback);
    }
}
