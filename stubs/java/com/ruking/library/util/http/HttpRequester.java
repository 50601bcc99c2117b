package com.ruking.library.util.http;

// Stands in for com.ruking.library.util.http.HttpRequester (outside library). Makes one request
// with Apache HttpClient, through the JVM's http.proxyHost / http.proxyPort when they are set (for
// https URLs too, sent to the proxy in full rather than tunnelled), and
// answers with a Message: what SUCCESS with the response text in obj, SERVER_ERROR with the HTTP
// status in arg1, NETWORK_ERROR when the server cannot be reached or does not answer in time,
// NO_NETWORK when the device is offline, DATA_ERROR when the request could not be made.
// Request codes: 596376 GET (body: query string), 596377 POST (body: JSON text), 596375 form or
// multipart upload (body: Object[] {params, headers, files, charset}).

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

import com.ruking.library.core.task.RequestCallback;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.HttpRequest;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpRequester {

	public static final int UPLOAD = 596375, GET = 596376, POST = 596377;

	private final Context context;
	private final HttpHandler handler;

	public HttpRequester(Context context, HttpHandler handler) {
		this.context = context;
		this.handler = handler;
	}

	public static DefaultHttpClient newClient() {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
		HttpConnectionParams.setSoTimeout(client.getParams(), 30000);
		String host = System.getProperty("http.proxyHost");
		if (host != null && host.length() > 0) {
			final HttpHost proxy = new HttpHost(host, Integer.getInteger("http.proxyPort", 80));
			// Every URL, https ones too, goes to the proxy as a plain request naming the whole URL.
			client.setRoutePlanner(new HttpRoutePlanner() {
				public HttpRoute determineRoute(HttpHost target, HttpRequest request, HttpContext context) {
					return new HttpRoute(target, null, proxy, false);
				}
			});
		}
		return client;
	}

	public Message request(String url, int code, BodySource source) {
		Message msg = Message.obtain();
		ConnectivityManager cm = context == null ? null
				: (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (cm != null && (info == null || !info.isConnected())) {
			msg.what = RequestCallback.NO_NETWORK;
		} else {
			try {
				DefaultHttpClient client = newClient();
				HttpRequestBase req = build(url, code, source == null ? null : source.getBody());
				if (handler != null) handler.onRequest(context, req, client);
				HttpResponse resp = client.execute(req);
				if (handler != null) handler.onResponse(context, resp, client);
				msg.arg1 = resp.getStatusLine().getStatusCode();
				String text = resp.getEntity() == null ? "" : EntityUtils.toString(resp.getEntity(), "UTF-8");
				msg.what = msg.arg1 == 200 ? RequestCallback.SUCCESS : RequestCallback.SERVER_ERROR;
				msg.obj = msg.arg1 == 200 ? text : resp.getStatusLine().getReasonPhrase();
			} catch (IOException ex) {
				msg.what = RequestCallback.NETWORK_ERROR;
				msg.obj = ex.toString();
			} catch (RuntimeException ex) {
				msg.what = RequestCallback.DATA_ERROR;
				msg.obj = ex.toString();
			}
		}
		if (source != null) source.onResult(msg);
		return msg;
	}

	@SuppressWarnings("rawtypes")
	private static HttpRequestBase build(String url, int code, Object body) throws IOException {
		if (code == GET) {
			String q = body == null ? "" : body.toString();
			return new HttpGet(q.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + q);
		}
		HttpPost post = new HttpPost(url);
		if (code != UPLOAD || !(body instanceof Object[])) {
			StringEntity entity = new StringEntity(body == null ? "" : body.toString(), "UTF-8");
			entity.setContentType("application/json; charset=UTF-8");
			post.setEntity(entity);
			return post;
		}
		Object[] parts = (Object[]) body;
		Map params = (Map) parts[0], headers = (Map) parts[1], files = (Map) parts[2];
		String charset = parts.length > 3 && parts[3] != null ? parts[3].toString() : "UTF-8";
		if (headers != null)
			for (Object k : headers.keySet()) post.setHeader(k.toString(), String.valueOf(headers.get(k)));
		if (files == null || files.isEmpty()) {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			if (params != null)
				for (Object k : params.keySet()) pairs.add(new BasicNameValuePair(k.toString(), String.valueOf(params.get(k))));
			post.setEntity(new UrlEncodedFormEntity(pairs, charset));
			return post;
		}
		String boundary = "----ruking" + System.nanoTime();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (params != null)
			for (Object k : params.keySet())
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + k + "\"\r\n\r\n"
						+ params.get(k) + "\r\n").getBytes(charset));
		for (Object k : files.keySet()) {
			Object v = files.get(k);
			File f = v instanceof File ? (File) v : new File(String.valueOf(v));
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + k + "\"; filename=\""
					+ f.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(charset));
			out.write(Files.readAllBytes(f.toPath()));
			out.write("\r\n".getBytes(charset));
		}
		out.write(("--" + boundary + "--\r\n").getBytes(charset));
		ByteArrayEntity entity = new ByteArrayEntity(out.toByteArray());
		entity.setContentType("multipart/form-data; boundary=" + boundary);
		post.setEntity(entity);
		return post;
	}
}
