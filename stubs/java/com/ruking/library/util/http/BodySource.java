package com.ruking.library.util.http;

// Stands in for com.ruking.library.util.http.BodySource (outside library): what HttpRequester
// sends (a query string for GET, a text body for POST, Object[] {params, headers, files, charset}
// for an upload), and the hook that sees the result message before the caller does.

import android.os.Message;

public interface BodySource {

	Object getBody();

	void onResult(Message msg);
}
