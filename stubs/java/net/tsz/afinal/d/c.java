package net.tsz.afinal.d;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the afinal library's running request under its obfuscated name (net.tsz.afinal.d.c,
 * HttpHandler): one file download over HTTP (java.net.HttpURLConnection, so the JVM's
 * http.proxyHost / http.proxyPort apply) on a thread of its own, to the given path. With resume,
 * a file already there is continued with a Range request (a 416 answer fails with "Requested Range
 * Not Satisfiable"). The callback gets a() at the start, a(total, current) at most once a second and
 * at the end, then a(File); any error gives a(Throwable, message). After f() (stop) or a(true)
 * (cancel) the download ends with no more callbacks.
 */
public class c implements Serializable {
	private static final long serialVersionUID = 1L;
	private final transient Handler main = new Handler(Looper.getMainLooper());
	private final transient a_2 callback;
	private final String url, target;
	private final boolean resume;
	private transient volatile boolean stopped;
	private transient Thread thread;

	public c(String url, String target, boolean resume, a_2 callback) {
		this.url = url;
		this.target = target;
		this.resume = resume;
		this.callback = callback;
	}

	public c start() {
		thread = new Thread(this::download, "afinal-download");
		thread.start();
		return this;
	}

	/** Stops the download. */
	public void f() {
		stopped = true;
	}

	/** Cancels the download, interrupting its thread when asked. */
	public boolean a(boolean mayInterrupt) {
		stopped = true;
		if (mayInterrupt && thread != null)
			thread.interrupt();
		return true;
	}

	/** Whether the download was stopped or cancelled. */
	public boolean e() {
		return stopped;
	}

	private void post(Runnable r) {
		main.post(() -> {
			if (!stopped)
				r.run();
		});
	}

	private void download() {
		post(callback::a);
		HttpURLConnection conn = null;
		try {
			File file = new File(target);
			long have = resume && file.exists() ? file.length() : 0;
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (have > 0)
				conn.setRequestProperty("Range", "bytes=" + have + "-");
			int code = conn.getResponseCode();
			if (code >= 300)
				throw new IOException("HTTP " + code + " " + (code == 416 ? "Requested Range Not Satisfiable" : conn.getResponseMessage()));
			if (code != HttpURLConnection.HTTP_PARTIAL)
				have = 0;
			long length = conn.getContentLengthLong();
			long total = length < 0 ? 0 : have + length, current = have;
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			long shown = SystemClock.uptimeMillis();
			try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file, have > 0)) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					if (stopped)
						return;
					out.write(buf, 0, n);
					current += n;
					if (SystemClock.uptimeMillis() - shown >= 1000) {
						shown = SystemClock.uptimeMillis();
						long t = total, now = current;
						post(() -> callback.a(t, now));
					}
				}
			}
			long t = total == 0 ? current : total, now = current;
			post(() -> callback.a(t, now));
			post(() -> callback.a((Object) file));
		} catch (Throwable error) {
			post(() -> callback.a(error, error.getMessage()));
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
