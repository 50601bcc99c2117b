package com.ruking.library.net.task;

import com.ruking.library.core.task.RequestCallback;

// Stands in for com.ruking.library.net.task.RequestTask (outside library): the request callback
// under this name; NetworkRequest runs it like any RequestCallback.
public abstract class RequestTask extends RequestCallback {
}
