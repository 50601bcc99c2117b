package com.ruking.library.core.loader;

// Stands in for com.ruking.library.core.loader.LoaderCallback (outside library): the request callback
// under this name; NetworkRequest runs it like any RequestCallback.

import com.ruking.library.core.task.RequestCallback;

public abstract class LoaderCallback extends RequestCallback {
}
