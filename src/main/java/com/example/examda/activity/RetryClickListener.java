package com.example.examda.activity;

import android.view.View;

import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.task.RequestCallback;

/**
 * Retries a request by running its stored mode with the given callback.
 */
class RetryClickListener implements View.OnClickListener {
    final BaseFragment fragment;
    /**
     * Despite the names, callback holds the NetworkRequest and request holds the RequestCallback.
     */
    private final NetworkRequest callback;
    private final RequestCallback request;
    RetryClickListener(BaseFragment fragment, NetworkRequest callback, RequestCallback request) {
        this.fragment = fragment;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        callback.execute(callback.getMode(), request);
    }
}
