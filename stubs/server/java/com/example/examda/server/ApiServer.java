package com.example.examda.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Stand-in for the app's web API servers (api.exam-service.example, api.netschool.example,
 * api.study-portal.example, api.learnhub.example, api.ebook-service.example, wx.learnhub.example)
 * and its image and file hosts (img*, images.*, files.*), which can't be had here.
 *
 * It runs on the JDK's own HTTP server, listens on 127.0.0.1 and is reached through the JVM's
 * http.proxyHost / http.proxyPort, so requests come in proxy form (absolute URI, Host header) and
 * are answered by host and path. Its data is stubs/server/data.json, loaded at start, plus what
 * requests store in memory; images and files are served from stubs/server/files/HOST/PATH.
 * Answers use the envelope api/ResponseHandler reads: "s" (10006 ok, 10009 ok but nothing there,
 * 10001 not logged in, 0 error), "msg", "list" and, for pages, "count", "pgIndex", "pgSize".
 *
 * Start: java stubs/server/java/com/example/examda/server/ApiServer.java 8089 [data folder]
 * In-process (tests): ApiServer s = ApiServer.start(port); ... s.stop();
 */
public final class ApiServer {

	/** The app id CookieSyncHandler signs its Authorization header with. */
	static final String APP_ID = "APP_SECRET_PLACEHOLDER";

	interface Handler {
		Object handle(Req r) throws Exception;
	}

	/** An error answer: the status and the message the app shows. */
	static final class Fail extends RuntimeException {
		final int code;

		Fail(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** One request: host, path, parameters (keys lower-cased), the signed-in user. */
	final class Req {
		String host, path, tail, sid;
		final Map<String, String> p = new HashMap<>();
		final Map<String, byte[]> files = new HashMap<>();
		final List<String> setCookies = new ArrayList<>();

		String s(String k) {
			String v = p.get(k.toLowerCase());
			return v == null ? "" : v;
		}

		/** A parameter that must be there; a missing one gets the error answer. */
		String need(String k) {
			String v = s(k);
			if (v.isEmpty() || v.equals("null")) throw new Fail(0, "参数错误: " + k);
			return v;
		}

		int i(String k, int def) {
			try {
				return Integer.parseInt(s(k).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}

		boolean b(String k) {
			String v = s(k);
			return v.equals("true") || v.equals("1");
		}

		Map<String, Object> user() {
			String uid = sid == null ? null : sessions.get(sid);
			return uid == null ? null : one("users", "userId", uid);
		}

		Map<String, Object> me() {
			Map<String, Object> u = user();
			if (u == null) throw new Fail(10001, "请先登录");
			return u;
		}

		String uid() {
			return str(me().get("userId"));
		}
	}

	final File dir;
	final Map<String, List<Map<String, Object>>> db = new HashMap<>();
	final Map<String, Handler> routes = new HashMap<>();
	final Map<String, String> sessions = new HashMap<>();
	AccountRoutes account;
	/** Files uploaded through the API, by host and path, served by the image hosts. */
	final Map<String, byte[]> uploads = new HashMap<>();
	private final HttpServer http;
	private long seq = 100000;

	private ApiServer(File dir, int port) throws IOException {
		this.dir = dir;
		load();
		AccountRoutes.add(this);
		ExamRoutes.add(this);
		NewsRoutes.add(this);
		StudyRoutes.add(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newFixedThreadPool(4));
		http.start();
	}

	/** Starts the server on 127.0.0.1:port with the data folder stubs/server (or -Dexamda.server.dir). */
	public static ApiServer start(int port) {
		return start(port, new File(System.getProperty("examda.server.dir", "stubs/server")));
	}

	public static ApiServer start(int port, File dir) {
		try {
			return new ApiServer(dir, port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static ApiServer proxy;

	/**
	 * Starts one server on a free port (once per class loader) and points http.proxyHost and
	 * http.proxyPort at it, as tests need.
	 */
	public static synchronized ApiServer startAsProxy() {
		if (proxy == null) {
			proxy = start(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(proxy.port()));
		}
		return proxy;
	}

	public void stop() {
		http.stop(0);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** Marks an order paid; only a test calls this, the pay stand-ins always leave orders unpaid. */
	public synchronized void setPaid(String ordersId) {
		Map<String, Object> o = one("orders", "ordersId", ordersId);
		if (o != null) o.put("stateTf", 4);
		if (o != null) o.put("payTime", now());
		// a paid VIP order (ordersType 2) makes its user a member: the profile's vipType, UserInfo.getVipStatus
		Map<String, Object> u = o == null || num(o.get("ordersType")) != 2 ? null : one("users", "userId", o.get("userId"));
		if (u != null) u.put("vipType", 1);
	}

	/** The last code sent to a phone number or mail address (what the SMS or mail would carry). */
	public synchronized String code(String phoneOrEmail) {
		return account.codes.get(phoneOrEmail);
	}

	public static void main(String[] args) {
		ApiServer s = start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/server"));
		System.out.println("API server stand-in on 127.0.0.1:" + s.port());
	}

	@SuppressWarnings("unchecked")
	private void load() throws IOException {
		File f = new File(dir, "data.json");
		Map<String, Object> m = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
		for (Map.Entry<String, Object> e : m.entrySet()) {
			List<Map<String, Object>> l = new ArrayList<>();
			for (Object o : (List<Object>) e.getValue()) l.add((Map<String, Object>) o);
			db.put(e.getKey(), l);
		}
	}

	// ---- routing ----

	void on(String hostPath, Handler h) {
		routes.put(hostPath.toLowerCase(), h);
	}

	private Handler route(Req r) {
		String key = r.host + r.path;
		Handler h = routes.get(key);
		if (h != null) return h;
		int k = key.lastIndexOf('/');
		if (k > 0) {
			h = routes.get(key.substring(0, k) + "/*");
			if (h != null) r.tail = key.substring(k + 1);
		}
		return h;
	}

	@SuppressWarnings("unchecked")
	private void serve(HttpExchange ex) throws IOException {
		int code = 200;
		byte[] body;
		String type = "application/json; charset=utf-8";
		Req r = new Req();
		try {
			URI u = ex.getRequestURI();
			String host = u.getHost() != null ? u.getHost() : ex.getRequestHeaders().getFirst("Host");
			r.host = (host == null ? "" : host.replaceAll(":\\d+$", "")).toLowerCase();
			String path = u.getRawPath() == null ? "/" : URLDecoder.decode(u.getRawPath(), "UTF-8");
			r.path = path.replaceAll("/+", "/").toLowerCase();
			if (r.path.length() > 1 && r.path.endsWith("/")) r.path = r.path.substring(0, r.path.length() - 1);
			if (!r.host.startsWith("api.") && !r.host.startsWith("wx.")) {
				File f = new File(new File(dir, "files"), r.host + path);
				boolean inside = f.getCanonicalPath().startsWith(new File(dir, "files").getCanonicalPath());
				byte[] up;
				synchronized (this) {
					up = uploads.get(r.host + path);
				}
				if (up != null) {
					body = up;
					type = "image/jpeg";
				} else if (inside && f.isFile()) {
					body = Files.readAllBytes(f.toPath());
					type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
				} else {
					code = 404;
					body = "not found".getBytes(StandardCharsets.UTF_8);
					type = "text/plain";
				}
			} else if (!signed(ex.getRequestHeaders().getFirst("Authorization"))) {
				code = 401;
				body = "unauthorized".getBytes(StandardCharsets.UTF_8);
				type = "text/plain";
			} else {
				params(u.getRawQuery(), r);
				readBody(ex, r);
				String cookie = ex.getRequestHeaders().getFirst("Cookie");
				if (cookie != null) {
					for (String c : cookie.split(";\\s*")) {
						if (c.startsWith("sid=")) r.sid = c.substring(4);
					}
				}
				Handler h = route(r);
				Object out;
				if (h == null) {
					code = 404;
					out = fail(0, "接口不存在: " + r.path);
				} else {
					synchronized (this) {
						try {
							out = h.handle(r);
							if (r.host.equals("api.exam-service.example") && out instanceof Map && empty(((Map<?, ?>) out).get("list"))) {
								((Map<String, Object>) out).put("s", 10009);
								((Map<String, Object>) out).put("msg", "暂无数据");
							}
						} catch (Fail f) {
							out = fail(f.code, f.getMessage());
						}
					}
				}
				if (out instanceof byte[]) {
					body = (byte[]) out;
					type = "image/png";
				} else {
					body = Json.write(out).getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			body = ("server error: " + e).getBytes(StandardCharsets.UTF_8);
			type = "text/plain";
		}
		for (String c : r.setCookies) ex.getResponseHeaders().add("Set-Cookie", c);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	/** The question bank answers an empty list, page or exam with 10009, which its screens show as empty. */
	private static boolean empty(Object list) {
		if (list instanceof List) return ((List<?>) list).isEmpty();
		if (!(list instanceof Map)) return false;
		Map<?, ?> m = (Map<?, ?>) list;
		Object log = m.containsKey("dealList") ? m.get("dealList") : m;
		return log instanceof Map && ((Map<?, ?>) log).get("questionList") instanceof List && ((List<?>) ((Map<?, ?>) log).get("questionList")).isEmpty();
	}

	/** Checks "Basic base64(sign:timestamp:nonce:233)", sign = sha1 of the sorted app id, timestamp and nonce. */
	static boolean signed(String auth) {
		if (auth == null || !auth.startsWith("Basic ")) return false;
		try {
			String[] t = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.ISO_8859_1).split(":");
			if (t.length != 4) return false;
			String[] parts = {APP_ID, t[1], t[2]};
			Arrays.sort(parts);
			byte[] d = MessageDigest.getInstance("SHA-1").digest(String.join("", parts).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte x : d) hex.append(String.format("%02x", x));
			return hex.toString().equals(t[0]);
		} catch (Exception e) {
			return false;
		}
	}

	private static void params(String raw, Req r) throws IOException {
		if (raw == null || raw.isEmpty()) return;
		for (String kv : raw.split("&")) {
			int k = kv.indexOf('=');
			if (k <= 0) continue;
			r.p.put(URLDecoder.decode(kv.substring(0, k), "UTF-8").toLowerCase(), URLDecoder.decode(kv.substring(k + 1), "UTF-8"));
		}
	}

	@SuppressWarnings("unchecked")
	private static void readBody(HttpExchange ex, Req r) throws IOException {
		byte[] b;
		try (InputStream in = ex.getRequestBody()) {
			b = in.readAllBytes();
		}
		if (b.length == 0) return;
		String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		String text = new String(b, StandardCharsets.UTF_8).trim();
		if (ct.contains("multipart/")) {
			multipart(b, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
		} else if (text.startsWith("{")) {
			// JsonBodySource URL-encodes each value before it goes into the JSON object.
			for (Map.Entry<String, Object> e : ((Map<String, Object>) Json.parse(text)).entrySet()) {
				r.p.put(e.getKey().toLowerCase(), URLDecoder.decode(str(e.getValue()), "UTF-8"));
			}
		} else {
			params(text, r);
		}
	}

	private static void multipart(byte[] b, String boundary, Req r) {
		String all = new String(b, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0) continue;
			String head = part.substring(0, h);
			String data = part.substring(h + 4);
			if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			if (!m.find()) continue;
			byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
			if (head.contains("filename=")) r.files.put(m.group(1), bytes);
			else r.p.put(m.group(1).toLowerCase(), new String(bytes, StandardCharsets.UTF_8));
		}
	}

	// ---- answers ----

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
		return m;
	}

	static Map<String, Object> ok(Object list) {
		return m("s", 10006, "msg", "操作成功", "list", list);
	}

	static Map<String, Object> msg(String msg) {
		return m("s", 10006, "msg", msg, "list", "");
	}

	static Map<String, Object> fail(int code, String msg) {
		return m("s", code, "msg", msg);
	}

	/** A page of items: "page", "pageIndex" or "pgIndex" (from 1) and "size", "pageSize" or "pagesize". */
	static Map<String, Object> page(Req r, List<?> items) {
		int size = r.i("pageSize", r.i("size", r.i("pgSize", 10)));
		int index = r.i("pageIndex", r.i("page", r.i("pgIndex", 1)));
		return pageOf(items, index, size, null);
	}

	static Map<String, Object> pageOf(List<?> items, int index, int size, Object list) {
		if (size <= 0) size = 10;
		if (index <= 0) index = 1;
		int from = Math.min(items.size(), (index - 1) * size), to = Math.min(items.size(), from + size);
		Map<String, Object> m = ok(list != null ? list : new ArrayList<>(items.subList(from, to)));
		m.put("count", items.size());
		m.put("pgIndex", index);
		m.put("pgSize", size);
		return m;
	}

	static <T> List<T> slice(List<T> items, int index, int size) {
		if (size <= 0) size = 10;
		if (index <= 0) index = 1;
		int from = Math.min(items.size(), (index - 1) * size);
		return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
	}

	// ---- store ----

	List<Map<String, Object>> all(String coll) {
		return db.computeIfAbsent(coll, k -> new ArrayList<>());
	}

	List<Map<String, Object>> where(String coll, Predicate<Map<String, Object>> p) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> o : all(coll)) if (p.test(o)) l.add(o);
		return l;
	}

	List<Map<String, Object>> where(String coll, Object... kv) {
		return where(coll, o -> {
			for (int k = 0; k < kv.length; k += 2) if (!str(o.get(kv[k])).equals(str(kv[k + 1]))) return false;
			return true;
		});
	}

	Map<String, Object> one(String coll, Object... kv) {
		List<Map<String, Object>> l = where(coll, kv);
		return l.isEmpty() ? null : l.get(0);
	}

	/** The item or the error answer for an unknown id. */
	Map<String, Object> get(String coll, String field, String id) {
		Map<String, Object> o = one(coll, field, id);
		if (o == null) throw new Fail(0, "记录不存在");
		return o;
	}

	Map<String, Object> add(String coll, Map<String, Object> o) {
		all(coll).add(o);
		return o;
	}

	String newId() {
		return String.valueOf(++seq);
	}

	static String str(Object o) {
		if (o == null) return "";
		if (o instanceof Double && ((Double) o) == Math.floor((Double) o)) return String.valueOf(((Double) o).longValue());
		return o.toString();
	}

	static int num(Object o) {
		if (o instanceof Number) return ((Number) o).intValue();
		try {
			return (int) Double.parseDouble(str(o));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static Map<String, Object> copy(Map<String, Object> o) {
		return new LinkedHashMap<>(o);
	}

	/** Copies of the items without the fields the server keeps to itself. */
	static List<Map<String, Object>> pub(List<Map<String, Object>> items, String... hide) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> o : items) {
			Map<String, Object> c = copy(o);
			for (String h : hide) c.remove(h);
			l.add(c);
		}
		return l;
	}

	static <T> List<T> reversed(List<T> l) {
		List<T> c = new ArrayList<>(l);
		Collections.reverse(c);
		return c;
	}

	static Comparator<Map<String, Object>> by(String field) {
		return Comparator.comparingInt(o -> num(o.get(field)));
	}

	String session(Req r, String userId) {
		String sid = UUID.randomUUID().toString().replace("-", "");
		sessions.put(sid, userId);
		r.setCookies.add("sid=" + sid + "; Domain=example; Path=/");
		return sid;
	}

	void logout(Req r) {
		if (r.sid != null) sessions.remove(r.sid);
		r.setCookies.add("sid=; Domain=example; Path=/; Max-Age=0");
	}
}
