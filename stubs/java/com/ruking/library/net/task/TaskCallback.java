package com.ruking.library.net.task;

// Stands in for com.ruking.library.net.task.TaskCallback (outside library): the request callback
// under this name; NetworkRequest runs it like any RequestCallback.

import com.ruking.library.core.task.RequestCallback;

public abstract class TaskCallback extends RequestCallback {
}
