package com.ruking.library.util.http;

// Stands in for com.ruking.library.util.http.HttpHandler (outside library): HttpRequester calls it
// just before a request goes out and just after its response comes in.

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

public interface HttpHandler {

	void onRequest(Context context, HttpRequestBase request, DefaultHttpClient client);

	void onResponse(Context context, HttpResponse response, DefaultHttpClient client);
}
