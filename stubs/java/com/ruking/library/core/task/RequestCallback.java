package com.ruking.library.core.task;

// Stands in for com.ruking.library's RequestCallback (imported from many packages of that library,
// and used under its obfuscated name c.b.e; one class here). NetworkRequest calls c() before the
// request on the calling thread, a() off the main thread, then on the main thread one of
// b (success), d (no network), e (network error), f (server error), a (other failure) with the
// message, and d() last. Subclasses override either those letters or named hooks, named in many
// ways; each group of names is one chain: a name that a subclass does not override hands on to
// the next one. Background: doRequest ... onRequest (prepare() first). Start: onStart ...
// showLoadingDialog. Success: onSuccess, handleResult, onComplete, onResult. Failure: the entry that the
// what code picks, on through the later entries, ending in onFailure. Finish: onFinish ... onStop.

import android.os.Message;

public abstract class RequestCallback {

	public static final int NO_NETWORK = 151585168, DATA_ERROR = 151585169, NETWORK_ERROR = 151585170,
			SERVER_ERROR = 151585171, SUCCESS = 151585172;

	/** Hands a finished request's message to the hook its what code names, then finishes. */
	public final void dispatch(Message msg) {
		switch (msg.what) {
		case SUCCESS: b(msg); break;
		case NO_NETWORK: d(msg); break;
		case NETWORK_ERROR: e(msg); break;
		case SERVER_ERROR: f(msg); break;
		default: a(msg);
		}
		d();
	}

	public Message a() {
		prepare();
		return doRequest();
	}

	public void prepare() {}
	public Message doRequest() { return request(); }
	public Message request() { return doInBackground(); }
	public Message doInBackground() { return buildRequest(); }
	public Message buildRequest() { return buildMessage(); }
	public Message buildMessage() { return execute(); }
	public Message execute() { return createMessage(); }
	public Message createMessage() { return runTask(); }
	public Message runTask() { return prepareSubmission(); }
	public Message prepareSubmission() { return onRequest(); }
	public Message onRequest() { return null; }

	public void c() {
		onStart();
		onPreExecute();
		onPreRequest();
		showProgress();
		showLoadingDialog();
	}

	public void onStart() {}
	public void onPreExecute() {}
	public void onPreRequest() {}
	public void showProgress() {}
	public void showLoadingDialog() {}

	public void b(Message msg) { onSuccess(msg); }
	public void onSuccess(Message msg) { handleResult(msg); }
	public void handleResult(Message msg) { onComplete(msg); }
	public void onComplete(Message msg) { onResult(msg); }
	public void onResult(Message msg) {}
	public void processMessage(Message msg) {}

	public void d(Message msg) { onNoNetwork(msg); }
	public void e(Message msg) { onNetworkError(msg); }
	public void f(Message msg) { onServerError(msg); }
	public void a(Message msg) { onDataError(msg); }

	public void onNoNetwork(Message msg) { onNetworkUnavailable(msg); }
	public void onNetworkUnavailable(Message msg) { onNoConnection(msg); }
	public void onNoConnection(Message msg) { onConnectFailed(msg); }
	public void onConnectFailed(Message msg) { e(msg); }

	public void onNetworkError(Message msg) { onConnectError(msg); }
	public void onConnectError(Message msg) { onConnectionError(msg); }
	public void onConnectionError(Message msg) { onBadConnection(msg); }
	public void onBadConnection(Message msg) { onNetworkTimeout(msg); }
	public void onNetworkTimeout(Message msg) { onRequestTimeout(msg); }
	public void onRequestTimeout(Message msg) { onException(msg); }
	public void onException(Message msg) { onTimeout(msg); }
	public void onTimeout(Message msg) { onNetworkFailure(msg); }
	public void onNetworkFailure(Message msg) { f(msg); }

	public void onServerError(Message msg) { onServerBusy(msg); }
	public void onServerBusy(Message msg) { onServerFailure(msg); }
	public void onServerFailure(Message msg) { onResponseError(msg); }
	public void onResponseError(Message msg) { onRequestError(msg); }
	public void onRequestError(Message msg) { onParseError(msg); }
	public void onParseError(Message msg) { onRequestFailed(msg); }
	public void onRequestFailed(Message msg) { onClientError(msg); }
	public void onClientError(Message msg) { onResponse(msg); }
	public void onResponse(Message msg) { onLoadFailed(msg); }
	public void onLoadFailed(Message msg) { a(msg); }

	public void onDataError(Message msg) { onDataFailure(msg); }
	public void onDataFailure(Message msg) { onMessageError(msg); }
	public void onMessageError(Message msg) { onDatabaseError(msg); }
	public void onDatabaseError(Message msg) { onEmptyResult(msg); }
	public void onEmptyResult(Message msg) { onNoData(msg); }
	public void onNoData(Message msg) { onEmpty(msg); }
	public void onEmpty(Message msg) { onNoResult(msg); }
	public void onNoResult(Message msg) { onEmptyData(msg); }
	public void onEmptyData(Message msg) { onPrepare(msg); }
	public void onPrepare(Message msg) { onProgress(msg); }
	public void onProgress(Message msg) { onError(msg); }
	public void onError(Message msg) { showError(msg); }
	public void showError(Message msg) { onFailure(msg); }
	public void onFailure(Message msg) {}

	public void d() {
		onFinish();
		onPostExecute();
		onEnd();
		hideProgress();
		onStop();
	}

	public void onFinish() {}
	public void onPostExecute() {}
	public void onEnd() {}
	public void hideProgress() {}
	public void onStop() {}
}
