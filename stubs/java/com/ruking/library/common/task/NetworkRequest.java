package com.ruking.library.common.task;

// Stands in for com.ruking.library's NetworkRequest (imported from many packages of that library,
// and used as c.b.a; one class here). Runs a callback's request off the main thread and hands the
// message back on the main thread (a request that gives no message only finishes; one that throws
// is a DATA_ERROR). The type given with each run (first load, refresh, more ...) is kept for the
// callbacks to read, and the last callback for loadFor; cancel() drops the results of runs still
// under way.

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ruking.library.core.task.RequestCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NetworkRequest {

	/** Makes the worker threads daemons, so that they never keep the process alive. */
	public static final ThreadFactory DAEMON = new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "request");
			t.setDaemon(true);
			return t;
		}
	};
	private static final ExecutorService POOL = Executors.newCachedThreadPool(DAEMON);

	private int type;
	private int generation;
	private RequestCallback last;

	public void execute(int type, final RequestCallback callback) {
		this.type = type;
		last = callback;
		final int run = generation;
		callback.c();
		POOL.execute(new Runnable() {
			public void run() {
				Message msg = null;
				try {
					msg = callback.a();
				} catch (RuntimeException ex) {
					msg = Message.obtain();
					msg.what = RequestCallback.DATA_ERROR;
					msg.obj = ex.toString();
				}
				final Message result = msg;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (run != generation) return;
						if (result == null) callback.d();
						else callback.dispatch(result);
					}
				});
			}
		});
	}

	public void request(int type, RequestCallback callback) { execute(type, callback); }
	public void a(int type, RequestCallback callback) { execute(type, callback); }
	public void load(int type, RequestCallback callback) { execute(type, callback); }
	public void loadData(int type, RequestCallback callback) { execute(type, callback); }
	public void requestData(int type, RequestCallback callback) { execute(type, callback); }
	public void start(int type, RequestCallback callback) { execute(type, callback); }
	public void startRequest(int type, RequestCallback callback) { execute(type, callback); }
	public void startTask(int type, RequestCallback callback) { execute(type, callback); }
	public void setState(int type, RequestCallback callback) { execute(type, callback); }
	public void startLoad(int type, RequestCallback callback) { execute(type, callback); }

	/** Runs the last callback again with the given type. */
	public void loadFor(int type) {
		if (last != null) execute(type, last);
	}

	public int getType() { return type; }
	public int a() { return type; }
	public int getState() { return type; }
	public int getStatus() { return type; }
	public int getLoadType() { return type; }
	public int getTaskId() { return type; }
	public int getTaskType() { return type; }
	public int getMode() { return type; }
	public int getRequestCode() { return type; }
	public int getRequestType() { return type; }
	public int getRequestId() { return type; }
	public int getPage() { return type; }
	public int getLoadCount() { return type; }

	public void setType(int type) { this.type = type; }
	/** The state the screen shows (BaseActivity's status message sets 1): nothing reads it, and the request's type stays. */
	public void setState(int state) { }
	public void setStatus(int type) { this.type = type; }
	public void setMode(int type) { this.type = type; }

	public void cancel() { generation++; }
	public void b() { cancel(); }
	public void cancelAll() { cancel(); }
	public void release() { cancel(); }

	/** Drops the results of runs under way and goes back to the given type (a first load, say). */
	public void cancel(int type) {
		cancel();
		this.type = type;
	}

	public void a(int type) { cancel(type); }
	public void restore(int type) { cancel(type); }
	public void cancelTask(int type) { cancel(type); }
	public void cancelRequest(int type) { cancel(type); }
}
