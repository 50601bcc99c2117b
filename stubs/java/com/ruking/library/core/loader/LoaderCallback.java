package com.ruking.library.core.loader;

import com.ruking.library.core.task.RequestCallback;

// Stands in for com.ruking.library.core.loader.LoaderCallback (outside library): the request callback
// under this name; NetworkRequest runs it like any RequestCallback.
public abstract class LoaderCallback extends RequestCallback {
}
