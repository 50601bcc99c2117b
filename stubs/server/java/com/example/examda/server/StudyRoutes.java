/*
 * Serves the course, study, question, cart, order, e-book and pay routes from the collections of
 * the ApiServer passed to add. The handlers read and write those shared collections directly. A
 * course or book counts as owned only through an orders row with stateTf 4, or a myBooks row for
 * books, and none of these routes ever sets stateTf to 4.
 */
package com.example.examda.server;

import static com.example.examda.server.ApiServer.copy;
import static com.example.examda.server.ApiServer.m;
import static com.example.examda.server.ApiServer.msg;
import static com.example.examda.server.ApiServer.now;
import static com.example.examda.server.ApiServer.num;
import static com.example.examda.server.ApiServer.ok;
import static com.example.examda.server.ApiServer.page;
import static com.example.examda.server.ApiServer.str;

import com.example.examda.server.ApiServer.Fail;
import com.example.examda.server.ApiServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the API server stand-in (see ApiServer): courses and study (StudyApi on
 * api.learnhub.example, MyClassApi and QuestionApi on api.study-portal.example): course lists and
 * details, favourites, study logs, protocols, coupons, comments and replies, notes, questions to
 * teachers, feedback, the cart and orders; e-books (BookApi on api.ebook-service.example); and the
 * pay stand-ins on wx.learnhub.example, which leave every order unpaid.
 */
final class StudyRoutes {

	private static final String L = "api.learnhub.example/", P = "api.study-portal.example/", B = "api.ebook-service.example/";
	private final ApiServer s;

	private StudyRoutes(ApiServer s) {
		this.s = s;
	}

	static void add(ApiServer s) {
		new StudyRoutes(s).routes();
	}

	private String uidOrNull(Req r) {
		Map<String, Object> u = r.user();
		return u == null ? null : str(u.get("userId"));
	}

	/** Whether the user owns the course: a paid order holds it. */
	private boolean owns(String uid, String myClassId) {
		if (uid == null) return false;
		for (Map<String, Object> o : s.where("orders", "userId", uid, "stateTf", 4)) {
			if (Arrays.asList(str(o.get("courses")).split(",")).contains(myClassId)) return true;
		}
		return false;
	}

	private boolean ownsBook(String uid, String bookId) {
		if (uid == null) return false;
		if (s.one("myBooks", "userId", uid, "ebookId", bookId) != null) return true;
		for (Map<String, Object> o : s.where("orders", "userId", uid, "stateTf", 4)) {
			if (Arrays.asList(str(o.get("books")).split(",")).contains(bookId)) return true;
		}
		return false;
	}

	/** A course in the fields ClassPackage, PackageGroup, ClassDetail and CourseItem read. */
	private Map<String, Object> course(Map<String, Object> c, String uid) {
		Map<String, Object> o = copy(c);
		String id = str(c.get("myClassId"));
		List<Map<String, Object>> lessons = s.where("lessons", "myClassId", id);
		o.put("id", id);
		o.put("name", c.get("myClassName"));
		o.put("courseNum", lessons.size());
		o.put("isBuy", owns(uid, id) ? 1 : 0);
		o.put("zhuheTf", num(c.get("zhuHeTf"))); // ClassPackage's spelling; MyClassSummary and CourseClass read zhuHeTf
		o.put("studyCount", s.where("studyLogs", "myClassId", id).size());
		o.put("studyNum", String.valueOf(o.get("studyCount")));
		o.put("isFavor", uid != null && s.one("courseFavs", "userId", uid, "myClassId", id) != null ? 1 : 0);
		o.put("coverPic", c.get("coverpic"));
		o.put("yearth", c.get("yearTh"));
		o.put("dCourseId", lessons.isEmpty() ? "" : lessons.get(0).get("dCourseId"));
		o.put("minPrice", c.get("goodPrice"));
		o.put("maxPrice", c.get("oldPrice"));
		o.put("validity", c.get("yxq"));
		o.put("taolunCount", String.valueOf(s.where("courseComments", "myClassId", id).size()));
		o.put("children", new ArrayList<>());
		o.put("myClass", new ArrayList<>());
		o.put("myClasses", new ArrayList<>());
		return o;
	}

	private List<Map<String, Object>> courses(List<Map<String, Object>> cs, String uid) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> c : cs) l.add(course(c, uid));
		return l;
	}

	private Map<String, Object> book(Map<String, Object> b, String uid) {
		Map<String, Object> o = copy(b);
		o.remove("code");
		o.put("isBuy", ownsBook(uid, str(b.get("ebookId"))));
		o.put("discount", new ArrayList<>());
		o.put("id", b.get("ebookId"));
		// the app reads a book's and a catalogue entry's id under an unnamed key: a book with a paper edition by its own bookId
		o.put("", b.get(b.containsKey("bookId") ? "bookId" : "ebookId"));
		o.put("name", b.get("bookName"));
		o.put("iseBook", 1);
		o.put("coverpic", b.get("bookImg"));
		return o;
	}

	private Map<String, Object> person(Map<String, Object> o, Object userId) {
		Map<String, Object> u = s.one("users", "userId", userId);
		o.put("nickname", u == null ? "" : u.get("nickName"));
		o.put("nickName", o.get("nickname"));
		o.put("picpath", u == null ? "" : u.get("avatar"));
		o.put("avatar", o.get("picpath"));
		return o;
	}

	/** A course comment as Discussion and Comment read it, with its replies. */
	private Map<String, Object> comment(Map<String, Object> c, String uid) {
		Map<String, Object> o = person(copy(c), c.get("uid"));
		String id = str(c.get("id"));
		int agree = s.where("agrees", "sid", id).size();
		o.put("agreeNum", agree);
		o.put("agree", agree);
		o.put("diggCount", agree);
		o.put("isAgree", uid != null && s.one("agrees", "sid", id, "userId", uid) != null);
		o.put("isDigg", String.valueOf(o.get("isAgree")));
		o.put("isMyNotes", String.valueOf(c.get("uid").equals(uid)));
		Map<String, Object> cls = s.one("courses", "myClassId", c.get("myClassId"));
		o.put("myClassName", cls == null ? "" : cls.get("myClassName"));
		List<Map<String, Object>> replies = new ArrayList<>();
		for (Map<String, Object> x : s.where("courseComments", "replyTo", id)) replies.add(comment(x, uid));
		o.put("reviews", replies);
		o.put("replyList", replies);
		o.put("count", replies.size());
		o.put("spNum", replies.size());
		return o;
	}

	private Map<String, Object> ask(Map<String, Object> a) {
		Map<String, Object> o = person(copy(a), a.get("userId"));
		o.put("answerNum", s.where("answers", "askId", a.get("sid")).size());
		Map<String, Object> c = s.one("courses", "myClassId", a.get("myclassid"));
		o.put("myClassName", c == null ? "" : c.get("myClassName"));
		o.put("courseName", o.get("myClassName"));
		return o;
	}

	private Map<String, Object> answer(Map<String, Object> a, String uid) {
		Map<String, Object> o = agrees(person(copy(a), a.get("userId")), uid);
		String id = str(a.get("sid"));
		List<Map<String, Object>> replies = new ArrayList<>();
		for (Map<String, Object> x : s.where("replies", "answerId", id)) replies.add(agrees(person(copy(x), x.get("userId")), uid));
		o.put("replyList", replies);
		o.put("replyNum", replies.size());
		return o;
	}

	/** An answer's or a reply's agree count and whether uid agreed to it. */
	private Map<String, Object> agrees(Map<String, Object> o, String uid) {
		String id = str(o.get("sid"));
		o.put("agreeNum", s.where("agrees", "sid", id).size());
		o.put("isAgree", uid != null && s.one("agrees", "sid", id, "userId", uid) != null);
		return o;
	}

	private List<Map<String, Object>> askItems(List<Map<String, Object>> asks, String uid) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> a : ApiServer.reversed(asks)) {
			List<Map<String, Object>> answers = new ArrayList<>();
			for (Map<String, Object> x : s.where("answers", "askId", a.get("sid"))) answers.add(answer(x, uid));
			l.add(m("ask", ask(a), "answerList", answers));
		}
		return l;
	}

	private Map<String, Object> mine(String coll, String idField, Req r) {
		String uid = r.uid(), id = r.need(idField.equals("sid") ? "sid" : idField);
		Map<String, Object> o = s.get(coll, "sid", id);
		if (!uid.equals(o.get("userId"))) throw new Fail(0, "只能操作自己的内容");
		return o;
	}

	private Map<String, Object> agree(Req r, String coll) {
		String uid = r.uid(), id = r.need("sid");
		s.get(coll, coll.equals("courseComments") ? "id" : "sid", id);
		if (s.one("agrees", "sid", id, "userId", uid) != null) throw new Fail(0, "已经赞过了");
		s.add("agrees", m("sid", id, "userId", uid));
		return msg("点赞成功");
	}

	// ---- cart and orders ----

	private List<Map<String, Object>> cart(String uid) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> x : s.where("cart", "userId", uid)) {
			Map<String, Object> o;
			if (num(x.get("types")) == 2) {
				Map<String, Object> b = bookById(str(x.get("id")));
				boolean paper = isPaper(b, str(x.get("id")));
				o = book(b, uid);
				o.put("goodPrice", str(o.get(paper ? "goodPrice" : "ebookGoodPrice")));
				o.put("oldPrice", str(o.get(paper ? "oldPrice" : "ebookOldPrice")));
				o.put("id", x.get("id"));
				o.put("iseBook", paper ? 0 : 1);
			} else {
				o = course(s.get("courses", "myClassId", str(x.get("id"))), uid);
				o.put("goodPrice", str(o.get("goodPrice")));
				o.put("oldPrice", str(o.get("oldPrice")));
				o.put("isMyClass", 1);
			}
			o.put("types", x.get("types"));
			o.put("buyNum", x.containsKey("buyNum") ? x.get("buyNum") : 1);
			o.put("sameBookId", "");
			l.add(o);
		}
		return l;
	}

	private int[] prices(String courses, String books, String uid) {
		int c = 0, b = 0, cut = 0;
		for (String id : courses.split(",")) if (!id.isEmpty()) {
			c += num(s.get("courses", "myClassId", id).get("goodPrice"));
			for (Map<String, Object> k : s.where("myCoupons", "userId", uid, "used", 0)) {
				Map<String, Object> cp = s.one("coupons", "id", k.get("id"));
				if (cp != null && id.equals(cp.get("myClassId"))) cut += num(cp.get("cutPirce"));
			}
		}
		for (String id : books.split(",")) if (!id.isEmpty()) b += bookPrice(id, "goodPrice", "ebookGoodPrice");
		return new int[] {c, b, cut};
	}

	/** A book as R10 sends it, "bookId.quantity" (a paper book: its price times the quantity) or the e-book's ebookId (".1"). */
	private int bookPrice(String e, String paperPrice, String ebookPrice) {
		String id = e.replaceAll("\\.\\d+", "");
		Map<String, Object> b = bookById(id);
		return isPaper(b, id) ? num(b.get(paperPrice)) * quantity(e) : num(b.get(ebookPrice));
	}

	/** A book by the id the app sends: the paper book by its bookId, else the e-book by its ebookId. */
	private Map<String, Object> bookById(String id) {
		Map<String, Object> paper = s.one("books", "bookId", id);
		return paper != null ? paper : s.get("books", "ebookId", id);
	}

	/** Whether the app's id names the book's paper edition (its bookId). */
	private static boolean isPaper(Map<String, Object> b, String id) {
		return id.equals(str(b.get("bookId")));
	}

	/** The quantity of "id.quantity" as R10 sends a book; 1 without one. */
	private static int quantity(String e) {
		int dot = e.indexOf('.');
		return dot < 0 ? 1 : Integer.parseInt(e.substring(dot + 1));
	}

	private Map<String, Object> order(Map<String, Object> o, String uid) {
		Map<String, Object> x = copy(o);
		List<Map<String, Object>> items = new ArrayList<>();
		for (String id : str(o.get("courses")).split(",")) if (!id.isEmpty()) {
			Map<String, Object> c = course(s.get("courses", "myClassId", id), uid);
			c.put("imgPath", c.get("coverpic"));
			c.put("endDateTime", c.get("yxq"));
			c.put("isMyClass", 1);
			items.add(c);
		}
		for (String e : str(o.get("books")).split(",")) if (!e.isEmpty()) {
			Map<String, Object> b = book(bookById(e.replaceAll("\\.\\d+", "")), uid);
			b.put("imgPath", b.get("bookImg"));
			b.put("isMyClass", 0);
			b.put("buyNum", quantity(e)); // R14 and R24 show "X" and the quantity
			items.add(b);
		}
		x.put("shopList", items);
		x.put("orderMyClassList", new ArrayList<>());
		x.put("huoDongList", new ArrayList<>());
		x.put("types", o.get("ordersType"));
		x.put("allIntegral", String.valueOf(s.one("users", "userId", uid).get("integral")));
		return x;
	}

	private Map<String, Object> myOrder(Req r, String id) {
		Map<String, Object> o = s.get("orders", "ordersId", id);
		if (!r.uid().equals(o.get("userId"))) throw new Fail(0, "订单不存在");
		return o;
	}

	private void routes() {
		// ---- MyClassApi ----
		s.on(P + "study/myclassv2/getcoupon", r -> {
			String uid = uidOrNull(r);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> c : s.all("coupons")) {
				Map<String, Object> o = copy(c);
				o.put("isReceive", uid != null && s.one("myCoupons", "userId", uid, "id", c.get("id")) != null ? 1 : 0);
				l.add(o);
			}
			return ok(l);
		});
		s.on(P + "study/myclassv2/receivecoupon", r -> {
			String uid = r.uid(), id = r.need("id");
			s.get("coupons", "id", id);
			if (s.one("myCoupons", "userId", uid, "id", id) != null) throw new Fail(0, "已经领取过了");
			s.add("myCoupons", m("userId", uid, "id", id, "used", 0, "addTime", now()));
			return msg("领取成功");
		});
		s.on(P + "study/myclassv2/getmyclass", r -> {
			String cls = r.s("classid");
			Set<String> ids = new HashSet<>();
			for (Map<String, Object> c : s.all("classes")) {
				if (cls.isEmpty() || cls.equals(c.get("classId")) || cls.equals(c.get("courseClassId"))) ids.add(str(c.get("courseClassId")));
			}
			// MyClassListCallback's ClassPackage groups: one per class type (bzNum, bzName), the courses as children
			Map<String, Map<String, Object>> groups = new java.util.LinkedHashMap<>();
			for (Map<String, Object> c : courses(s.where("courses", c -> ids.contains(str(c.get("classId")))), uidOrNull(r))) {
				Map<String, Object> g = groups.computeIfAbsent(str(c.get("bzNum")), k -> m("bzNum", k, "bzName", c.get("bzName"), "children", new ArrayList<>()));
				((List<Object>) g.get("children")).add(c);
			}
			return ok(new ArrayList<>(groups.values()));
		});
		s.on(P + "study/myclassv2/getusercourse", r -> {
			// UserCourseCallback's CourseClass groups: one per exam class, the owned courses under myClassList
			String uid = r.uid();
			Map<String, Map<String, Object>> groups = new java.util.LinkedHashMap<>();
			for (Map<String, Object> c : s.where("courses", c -> owns(uid, str(c.get("myClassId"))))) {
				String cid = str(c.get("classId"));
				Map<String, Object> cls = s.one("classes", "courseClassId", cid);
				Map<String, Object> g = groups.computeIfAbsent(cid, k -> m("classId", k, "className", cls == null ? "" : cls.get("classCname"), "myClassList", new ArrayList<>()));
				Map<String, Object> o = course(c, uid);
				o.put("endDateTime", c.get("yxq"));
				o.put("newMyClassId", c.get("myClassId"));
				o.put("studyCount", s.where("studyLogs", "userId", uid, "myClassId", c.get("myClassId")).size());
				o.put("xieyiId", s.one("protocols", "userId", uid, "myClassId", c.get("myClassId")) == null ? 0 : 2);
				((List<Object>) g.get("myClassList")).add(o);
			}
			return ok(new ArrayList<>(groups.values()));
		});
		s.on(P + "study/myclassv2/getmyclasscomtent", r -> {
			Map<String, Object> c = course(s.get("courses", "myClassId", r.need("myclassid")), uidOrNull(r));
			c.put("detail", copy(c));
			c.put("subject", c.get("myClassName"));
			c.put("downMyClassId", c.get("myClassId"));
			c.put("newMyClassId", c.get("myClassId"));
			c.put("myClass", s.where("lessons", "myClassId", c.get("myClassId")));
			// a package (zhuHeTf 1, NR05) lists its courses, each opening its own detail
			if (num(c.get("zhuHeTf")) == 1) {
				List<Map<String, Object>> l = new ArrayList<>();
				for (String id : str(c.get("zhuHeIds")).split(",")) l.add(course(s.get("courses", "myClassId", id), uidOrNull(r)));
				c.put("myClass", l);
			}
			return ok(c);
		});
		s.on(P + "study/myclassv2/getfree", r -> {
			List<Map<String, Object>> l = new ArrayList<>();
			String mid = r.s("myclassid");
			Map<String, Object> pack = s.one("courses", "myClassId", mid);
			// a package (NR10 with free 1) answers itself, its courses as children and their lessons as myClasses, named as PackageGroup reads
			if (pack != null && num(pack.get("zhuHeTf")) == 1) {
				Map<String, Object> o = course(pack, uidOrNull(r));
				List<Map<String, Object>> cs = new ArrayList<>();
				for (String id : str(pack.get("zhuHeIds")).split(",")) {
					Map<String, Object> c = course(s.get("courses", "myClassId", id), uidOrNull(r));
					List<Map<String, Object>> ls = new ArrayList<>();
					for (Map<String, Object> lesson : s.where("lessons", "myClassId", id)) {
						Map<String, Object> x = copy(lesson);
						x.put("myClassName", lesson.get("name"));
						x.put("teacherId", c.get("teacherId"));
						if (num(lesson.get("freelistenTf")) == 0) x.putAll(m("liuchangUrl", "", "chaoqingUrl", ""));
						ls.add(x);
					}
					c.put("myClasses", ls);
					cs.add(c);
				}
				o.put("children", cs);
				l.add(o);
				return ok(l);
			}
			for (Map<String, Object> c : s.all("courses")) {
				if (!mid.isEmpty() && !mid.equals(c.get("myClassId"))) continue;
				List<Map<String, Object>> free = s.where("lessons", "myClassId", c.get("myClassId"), "freelistenTf", 1);
				if (free.isEmpty()) continue;
				Map<String, Object> o = course(c, uidOrNull(r));
				o.put("myClasses", free);
				o.put("children", free);
				o.put("dCourseId", free.get(0).get("dCourseId"));
				o.put("freelistenUrl", free.get(0).get("freelistenUrl"));
				o.put("studyUrl", free.get(0).get("freelistenUrl"));
				l.add(o);
			}
			return ok(l);
		});
		s.on(P + "study/myclassv2/getdetail", r -> {
			String uid = uidOrNull(r);
			// the app opens a course as id with myclassid "0", and one of its versions (NR11) as myclassid
			String mid = r.s("myclassid");
			Map<String, Object> c = course(s.get("courses", "myClassId", mid.isEmpty() || mid.equals("0") ? r.need("id") : mid), uid);
			Map<String, Object> lesson = s.one("lessons", "dCourseId", r.s("id"));
			List<Map<String, Object>> lessons = new ArrayList<>();
			boolean own = num(c.get("isBuy")) == 1;
			for (Map<String, Object> l : s.where("lessons", "myClassId", c.get("myClassId"))) {
				Map<String, Object> o = copy(l);
				if (!own && num(l.get("freelistenTf")) == 0) {
					o.put("liuchangUrl", "");
					o.put("freelistenUrl", "");
					o.put("chaoqingUrl", "");
				}
				o.put("schedule", uid != null && s.one("studyLogs", "userId", uid, "dCourseId", l.get("dCourseId")) != null ? 100 : 0);
				lessons.add(o);
			}
			if (lesson != null) {
				c.putAll(lesson);
				c.put("id", lesson.get("id"));
			}
			c.put("teacherName", c.get("teacher"));
			c.put("isDown", own ? 1 : 0);
			c.put("multiVersion", 0);
			c.put("isLast", 0);
			// MyClassInfo's details are the chapters, each with its lessons under myClassDetail
			Map<Object, Map<String, Object>> chapters = new java.util.LinkedHashMap<>();
			for (Map<String, Object> l : lessons) {
				l.put("teacherId", c.get("teacherId"));
				chapters.computeIfAbsent(l.get("chapterName"), k -> m("id", c.get("myClassId") + "0" + (chapters.size() + 1), "chapterName", k, "myClassId", c.get("myClassId"), "myClassDetail", new ArrayList<>()));
				((List<Object>) chapters.get(l.get("chapterName")).get("myClassDetail")).add(l);
			}
			c.put("myClassDetail", new ArrayList<>());
			c.put("myClassChapter", new ArrayList<>(chapters.values()));
			return ok(c);
		});
		s.on(P + "study/myclassv2/getedition", r -> {
			// EditionCallback's TeacherGroup: one per year, the teacher versions of the exam class under teacher
			Map<String, Object> c = s.get("courses", "myClassId", r.need("myclassid"));
			Map<String, Map<String, Object>> years = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
			for (Map<String, Object> x : s.where("courses", "classId", c.get("classId"))) {
				Map<String, Object> y = years.computeIfAbsent(str(x.get("yearTh")), k -> m("yearth", k, "teacher", new ArrayList<>()));
				((List<Object>) y.get("teacher")).add(m("myClassId", x.get("myClassId"), "teacherId", x.get("teacherId"), "yearth", x.get("yearTh"),
						"versionTitle", x.get("teacher") + " " + x.get("myClassName")));
			}
			return ok(new ArrayList<>(years.values()));
		});
		s.on(P + "study/myclassv2/getfavorites", r -> {
			String uid = r.uid();
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> f : ApiServer.reversed(s.where("courseFavs", "userId", uid))) l.add(course(s.get("courses", "myClassId", str(f.get("myClassId"))), uid));
			return ok(l);
		});
		s.on(P + "study/myclassv2/addfavorites", r -> {
			String uid = r.uid(), id = r.need("myclassid");
			s.get("courses", "myClassId", id);
			if (s.one("courseFavs", "userId", uid, "myClassId", id) != null) throw new Fail(0, "已经收藏过了");
			s.add("courseFavs", m("userId", uid, "myClassId", id, "addTime", now()));
			return msg("收藏成功");
		});
		s.on(P + "study/myclassv2/delfavorites", r -> {
			String uid = r.uid(), id = r.need("myclassid");
			if (!s.all("courseFavs").removeIf(f -> uid.equals(f.get("userId")) && id.equals(f.get("myClassId")))) throw new Fail(0, "没有收藏");
			return msg("已取消收藏");
		});
		s.on(P + "study/myclassv2/getcontent", r -> {
			String uid = uidOrNull(r);
			Map<String, Object> c = course(s.get("courses", "myClassId", r.need("myclassid")), uid);
			c.put("myClass", copy(c));
			// ClassDetail reads the labels as plain strings: their names
			List<Object> labels = new ArrayList<>();
			for (Map<String, Object> lb : s.all("labels")) labels.add(lb.get("lableName"));
			c.put("myClassLable", labels);
			List<Map<String, Object>> hd = new ArrayList<>();
			for (Map<String, Object> cp : s.where("coupons", "myClassId", c.get("myClassId"))) {
				hd.add(m("type", 1, "html", "领券立减" + cp.get("cutPirce") + "元", "default", 0));
			}
			c.put("huoDong", hd);
			return ok(c);
		});
		s.on(P + "study/myclassv2/getstudylog", r -> {
			String uid = r.uid();
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> x : ApiServer.reversed(s.where("studyLogs", "userId", uid))) {
				Map<String, Object> o = copy(x);
				Map<String, Object> lesson = s.one("lessons", "dCourseId", x.get("dCourseId"));
				Map<String, Object> c = s.one("courses", "myClassId", x.get("myClassId"));
				o.put("name", lesson == null ? "" : lesson.get("name"));
				// StudyLogCallback's PlaybackRecord: the lesson as subject, the time played as minutes:seconds (shown as sent), the course's teacher
				o.put("subject", o.get("name"));
				o.put("playTime", String.format("%d:%02d", num(x.get("time")) / 60, num(x.get("time")) % 60));
				o.put("teacherId", c == null ? "" : c.get("teacherId"));
				o.put("myClassName", c == null ? "" : c.get("myClassName"));
				o.put("coverpic", c == null ? "" : c.get("coverpic"));
				o.remove("userId");
				l.add(o);
			}
			return ok(l);
		});
		s.on(P + "study/myclassv2/delstudylog", r -> {
			String uid = r.uid();
			Set<String> ids = new HashSet<>(Arrays.asList(r.need("id").split(",")));
			if (!s.all("studyLogs").removeIf(x -> uid.equals(x.get("userId")) && (ids.contains(str(x.get("id"))) || ids.contains(str(x.get("dCourseId")))))) throw new Fail(0, "记录不存在");
			return msg("删除成功");
		});
		s.on(P + "study/myclassv2/getprotoco", r -> {
			Map<String, Object> u = r.me();
			Map<String, Object> c = s.get("courses", "myClassId", r.need("myclassid"));
			Map<String, Object> p = s.one("protocols", "userId", u.get("userId"), "myClassId", c.get("myClassId"));
			// As the app sends and shows them: tel carries the ID number, codeId the phone number.
			return ok(m("stateTf", p == null ? 0 : 1, "trueName", p == null ? u.get("trueName") : p.get("trueName"), "userName", u.get("userName"),
					"tel", p == null ? "" : p.get("idNumber"), "myClassName", c.get("myClassName"), "myClassId", c.get("myClassId"), "codeId",
					p == null ? u.get("mobile") : p.get("mobile"), "bank", ""));
		});
		s.on(P + "study/myclassv2/addprotoco", r -> {
			String uid = r.uid(), id = r.need("MyClassId");
			s.get("courses", "myClassId", id);
			s.all("protocols").removeIf(p -> uid.equals(p.get("userId")) && id.equals(p.get("myClassId")));
			s.add("protocols", m("userId", uid, "myClassId", id, "trueName", r.need("TrueName"), "idNumber", r.need("Tel"), "mobile", r.need("CodeId")));
			return msg("协议已签署");
		});
		s.on(P + "study/isdown", r -> {
			String id = r.need("myclassid");
			if (!owns(r.uid(), id)) throw new Fail(0, "购买后才能下载");
			return msg("可以下载");
		});
		s.on(P + "study/adddownlog", r -> {
			Map<String, Object> l = s.get("lessons", "dCourseId", r.need("dcourseid"));
			s.add("downLogs", m("userId", r.uid(), "dCourseId", l.get("dCourseId"), "myClassId", r.s("myclassid"), "machine", r.s("machine"), "addTime", now()));
			return msg("已记录");
		});
		// ---- QuestionApi ----
		s.on(P + "study/ask/savaask", r -> {
			String uid = r.uid();
			String words = r.s("words");
			if (words.isEmpty() && r.s("images").isEmpty() && r.s("audio").isEmpty()) throw new Fail(0, "请输入问题内容");
			s.add("asks", m("sid", s.newId(), "userId", uid, "myclassid", r.s("myclassid"), "dcourseid", r.s("dcourseid"), "words", words, "content",
					words, "images", r.s("images"), "audio", r.s("audio"), "timespan", r.s("timespan"), "recordtime", r.s("recordtime"), "addtime", now(),
					"isBest", 0));
			return msg("提问成功");
		});
		s.on(P + "study/ask/getaskapi", r -> {
			Map<String, Object> a = s.get("asks", "sid", r.need("sid"));
			String uid = uidOrNull(r);
			List<Map<String, Object>> answers = new ArrayList<>();
			for (Map<String, Object> x : s.where("answers", "askId", a.get("sid"))) answers.add(answer(x, uid));
			Map<String, Object> p = page(r, answers);
			p.put("list", m("ask", ask(a), "answerList", p.get("list")));
			return p;
		});
		s.on(P + "study/ask/getmorereplylist", r -> {
			Map<String, Object> x = s.get("answers", "sid", r.need("sid"));
			Map<String, Object> an = answer(x, uidOrNull(r));
			Map<String, Object> p = page(r, (List<?>) an.get("replyList"));
			p.put("list", m("ask", ask(s.get("asks", "sid", str(x.get("askId")))), "answer", an, "reviewList", p.get("list")));
			return p;
		});
		s.on(P + "study/ask/getteacherasklist", r -> {
			String cls = r.s("myclassid"), exam = r.s("classid");
			String own = r.s("ower");
			String uid = uidOrNull(r);
			// classid: AQ08's exam class; AQ02's questions are asked in the current exam class, which lies in it or under it
			return page(r, askItems(s.where("asks", a -> (cls.isEmpty() || cls.equals(a.get("myclassid")))
					&& (exam.isEmpty() || exam.equals(a.get("myclassid")) || isChildOf(exam, str(a.get("myclassid"))))
					&& (!own.equals("1") || (uid != null && uid.equals(a.get("userId"))))), uid));
		});
		s.on(P + "study/ask/getmyasklist", r -> {
			String uid = r.uid();
			if (r.i("isa", 0) == 1) {
				Set<String> answered = new HashSet<>();
				for (Map<String, Object> x : s.where("answers", "userId", uid)) answered.add(str(x.get("askId")));
				return page(r, askItems(s.where("asks", a -> answered.contains(str(a.get("sid")))), uid));
			}
			return page(r, askItems(s.where("asks", "userId", uid), uid));
		});
		s.on(P + "study/ask/answeragree", r -> agree(r, "answers"));
		s.on(P + "study/ask/replyagree", r -> agree(r, "replies"));
		s.on(P + "study/ask/replydisagree", r -> {
			s.all("agrees").remove(s.one("agrees", "sid", r.need("sid"), "userId", r.uid()));
			return msg("已取消");
		});
		s.on(P + "study/ask/delask", r -> {
			Map<String, Object> a = mine("asks", "sid", r);
			s.all("asks").remove(a);
			s.all("answers").removeIf(x -> a.get("sid").equals(x.get("askId")));
			return msg("删除成功");
		});
		s.on(P + "study/ask/delanswer", r -> {
			Map<String, Object> a = mine("answers", "sid", r);
			s.all("answers").remove(a);
			s.all("replies").removeIf(x -> a.get("sid").equals(x.get("answerId")));
			return msg("删除成功");
		});
		s.on(P + "study/ask/delreply", r -> {
			s.all("replies").remove(mine("replies", "sid", r));
			return msg("删除成功");
		});
		s.on(P + "study/ask/delaskrelated", r -> {
			String uid = r.uid(), id = r.need("sid");
			for (String coll : new String[] {"asks", "answers", "replies"}) {
				s.all(coll).removeIf(x -> uid.equals(x.get("userId")) && (id.equals(x.get("sid")) || id.equals(x.get("askId"))));
			}
			return msg("删除成功");
		});
		s.on(P + "study/ask/savaanswer", r -> {
			Map<String, Object> a = s.get("asks", "sid", r.need("sid"));
			if (r.s("words").isEmpty() && r.s("images").isEmpty() && r.s("audio").isEmpty()) throw new Fail(0, "请输入回答内容");
			s.add("answers", m("sid", s.newId(), "askId", a.get("sid"), "userId", r.uid(), "words", r.s("words"), "content", r.s("words"), "images",
					r.s("images"), "audio", r.s("audio"), "timespan", r.s("timespan"), "addtime", now(), "isBest", 0));
			return msg("回答成功");
		});
		s.on(P + "study/ask/savareply", r -> {
			Map<String, Object> a = s.get("answers", "sid", r.need("sid"));
			if (r.s("words").isEmpty() && r.s("images").isEmpty() && r.s("audio").isEmpty()) throw new Fail(0, "请输入回复内容");
			Map<String, Object> to = s.one("users", "userId", r.s("towho"));
			s.add("replies", m("sid", s.newId(), "answerId", a.get("sid"), "userId", r.uid(), "towho", r.s("towho"), "toName",
					to == null ? "" : to.get("nickName"), "words", r.s("words"), "content", r.s("words"), "images", r.s("images"), "audio", r.s("audio"),
					"timespan", r.s("timespan"), "addtime", now()));
			return msg("回复成功");
		});
		s.on(P + "study/ask/setanswer", r -> {
			Map<String, Object> x = s.get("answers", "sid", r.need("sid"));
			Map<String, Object> a = s.get("asks", "sid", str(x.get("askId")));
			if (!r.uid().equals(a.get("userId"))) throw new Fail(0, "只有提问者可以采纳");
			for (Map<String, Object> y : s.where("answers", "askId", a.get("sid"))) y.put("isBest", 0);
			x.put("isBest", 1);
			a.put("isBest", 1);
			return msg("已采纳");
		});
		s.on(P + "study/ask/updateask", r -> {
			// 补充问题: each call adds one supplement (text, voice with its text, images with their text) to the question's replyList
			Map<String, Object> a = mine("asks", "sid", r);
			Map<String, Object> add = m("sid", s.newId(), "addtime", now());
			for (String k : new String[] {"words", "images", "audio", "timespan", "audiofont", "imgfont"}) add.put(k, r.s(k));
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = (List<Map<String, Object>>) a.computeIfAbsent("replyList", k -> new ArrayList<Map<String, Object>>());
			list.add(add);
			return msg("修改成功");
		});
		s.on(P + "study/ask/getsearch", r -> {
			String cid = r.s("cid");
			List<Map<String, Object>> bz = new ArrayList<>(), my = new ArrayList<>(), exam = new ArrayList<>();
			// examdaClass: AQ08's class list, the same whichever class is asked for (it switches between them); its first row,
			// which AQ08 marks when opened on no class, stands for classId 0, every class
			exam.add(m("classId", "0", "classCname", "全部"));
			for (Map<String, Object> c : s.all("classes")) if (str(c.get("parentId")).equals("0")) exam.add(copy(c));
			for (Map<String, Object> c : s.all("courses")) {
				// cid (AQ08's class; "0" or none: every class): a course's classId is the courseClassId of that class or of one under it
				if (!cid.isEmpty() && !cid.equals("0") && s.where("classes", k -> str(c.get("classId")).equals(str(k.get("courseClassId")))
						&& (cid.equals(k.get("classId")) || isChildOf(cid, str(k.get("classId"))))).isEmpty()) continue;
				Map<String, Object> o = course(c, uidOrNull(r));
				// xzid "0" (AQ08 before a class type is chosen) means every type
				if (!r.s("xzid").isEmpty() && !r.s("xzid").equals("0") && !r.s("xzid").equals(c.get("bzNum"))) continue;
				my.add(o);
				if (bz.stream().noneMatch(b -> b.get("bzNum").equals(c.get("bzNum")))) bz.add(m("bzNum", c.get("bzNum"), "bzName", c.get("bzName")));
			}
			List<Map<String, Object>> times = Arrays.asList(m("id", "1", "name", "一周内", "time", 7), m("id", "2", "name", "一月内", "time", 30));
			return ok(m("courseBzModel", bz, "courseMyClass", my, "examdaClass", exam, "searchTime", times));
		});
		// ---- StudyApi: comments, notes, questions, feedback ----
		s.on(L + "study/comment/savecomment", r -> {
			Map<String, Object> u = r.me();
			String words = r.need("words");
			s.get("courses", "myClassId", r.need("myclassid"));
			s.add("courseComments", m("id", s.newId(), "uid", u.get("userId"), "myClassId", r.s("myclassid"), "dCourseId", r.s("dcourseid"), "teacherId",
					r.s("teacherid"), "content", words, "addDate", now(), "type", 1, "types", 1, "isBest", false, "lableName", "", "replyTo", ""));
			return msg("评论成功");
		});
		s.on(L + "study/comment/reply", r -> {
			Map<String, Object> u = r.me();
			Map<String, Object> c = s.get("courseComments", "id", r.need("sid"));
			Map<String, Object> to = s.one("users", "userId", r.s("towho"));
			s.add("courseComments", m("id", s.newId(), "uid", u.get("userId"), "myClassId", c.get("myClassId"), "content", r.need("words"), "addDate", now(),
					"type", r.i("type", 2), "types", r.i("type", 2), "replyTo", c.get("id"), "replyUserName", to == null ? "" : to.get("nickName")));
			return msg("回复成功");
		});
		s.on(L + "study/comment/agree", r -> agree(r, "courseComments"));
		s.on(L + "study/comment/delcomment", r -> {
			String uid = r.uid(), id = r.need("sid");
			if (!s.all("courseComments").removeIf(c -> id.equals(c.get("id")) && uid.equals(c.get("uid")))) throw new Fail(0, "评论不存在");
			s.all("courseComments").removeIf(c -> id.equals(c.get("replyTo")));
			return msg("删除成功");
		});
		s.on(L + "study/comment/gettaolunlist", r -> {
			String cls = r.need("myclassid"), uid = uidOrNull(r);
			boolean self = r.i("self", 0) == 1;
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> c : ApiServer.reversed(s.where("courseComments", "myClassId", cls, "replyTo", ""))) {
				if (!self || c.get("uid").equals(uid)) l.add(comment(c, uid));
			}
			Map<String, Object> p = page(r, l);
			List<Map<String, Object>> labels = new ArrayList<>();
			for (Map<String, Object> lb : s.all("labels")) {
				Map<String, Object> o = copy(lb);
				o.put("spNum", s.where("labelVotes", "labelId", lb.get("id"), "myClassId", cls).size());
				labels.add(o);
			}
			p.put("list", m("taolun", p.get("list"), "courseTables", m("lables", labels)));
			return p;
		});
		s.on(L + "study/comment/getreviewlist", r -> {
			String id = r.need("sid"), uid = uidOrNull(r);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> c : s.where("courseComments", "replyTo", id)) l.add(comment(c, uid));
			return page(r, l);
		});
		s.on(L + "study/comment/getalllistmyself", r -> {
			String uid = r.uid();
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> c : ApiServer.reversed(s.where("courseComments", "uid", uid))) l.add(comment(c, uid));
			return page(r, l);
		});
		s.on(L + "study/myclassv1/ask", r -> {
			String uid = r.uid();
			s.get("courses", "myClassId", r.need("myclassid"));
			s.add("courseQuestions", m("id", s.newId(), "userId", uid, "classid", r.s("classid"), "myClassId", r.s("myclassid"), "dCourseId",
					r.s("dcourseid"), "otherTitle", r.need("title"), "content", r.s("content"), "playtime", r.s("playtime"), "addtime", now()));
			return msg("提问成功");
		});
		s.on(L + "study/myclass/answer", r -> {
			Map<String, Object> q = s.get("courseQuestions", "id", r.need("id"));
			s.add("courseAnswers", m("id", s.newId(), "questionId", q.get("id"), "userId", r.uid(), "type", r.s("type"), "content", r.need("content"),
					"addtime", now()));
			return msg("回答成功");
		});
		s.on(L + "study/ask/getasklist", r -> {
			String cls = r.need("myclassid"), uid = uidOrNull(r);
			boolean mineOnly = r.i("type", 0) == 1;
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> q : ApiServer.reversed(s.where("courseQuestions", "myClassId", cls))) {
				if (mineOnly && !q.get("userId").equals(uid)) continue;
				Map<String, Object> o = person(copy(q), q.get("userId"));
				int n = s.where("courseAnswers", "questionId", q.get("id")).size();
				o.put("answerNum", n);
				o.put("isAnswered", n > 0);
				o.put("isAsk", q.get("userId").equals(uid));
				l.add(o);
			}
			return page(r, l);
		});
		s.on(L + "study/myclass/getnotelist", r -> {
			String cls = r.need("myclassid"), uid = uidOrNull(r);
			boolean shared = r.i("share", 0) == 1;
			List<Map<String, Object>> l = new ArrayList<>();
			// myclassid 0: all of the user's notes (R16 my notes)
			for (Map<String, Object> n : ApiServer.reversed(cls.equals("0") ? s.all("courseNotes") : s.where("courseNotes", "myClassId", cls))) {
				if (shared ? !Boolean.TRUE.equals(n.get("publicNote")) : !n.get("userName").equals(uid)) continue;
				Map<String, Object> note = copy(n);
				Map<String, Object> u = s.one("users", "userId", n.get("userName"));
				note.put("userName", u == null ? "" : u.get("nickName"));
				l.add(m("note", note, "memberInfo", u == null ? "" : str(u.get("nickName"))));
			}
			return page(r, l);
		});
		s.on(L + "study/myclass/noteadd", r -> {
			String uid = r.uid();
			Map<String, Object> l = s.get("lessons", "dCourseId", r.need("dcourseid"));
			Map<String, Object> c = s.get("courses", "myClassId", str(l.get("myClassId")));
			s.add("courseNotes", m("id", s.newId(), "userName", uid, "dcourseId", l.get("dCourseId"), "myClassId", c.get("myClassId"), "myClassName",
					c.get("myClassName"), "classId", c.get("classId"), "subject", l.get("name"), "teacherName", c.get("teacher"), "teacherId", c.get("teacherId"),
					"title", r.s("title"), "content", r.need("content"), "noteTime", r.i("notetime", 0), "publicNote", r.b("publicity"), "addDate", now(),
					"digg", 0, "orders", 0, "isDel", false));
			return msg("笔记已保存");
		});
		s.on(L + "study/feedback/getoption", r -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> o : s.all("feedbackOptions")) l.add(o.get("name"));
			return ok(l);
		});
		s.on(L + "study/feedback/add", r -> {
			String content = r.need("content");
			Map<String, Object> u = r.user();
			s.add("feedback", m("id", s.newId(), "userId", u == null ? "" : u.get("userId"), "content", content, "contact", r.s("contact"), "typeId",
					r.s("typeId"), "system", r.s("dperationSystem"), "version", r.s("Version"), "appVersion", r.s("appVersion"), "classid", r.s("classid"),
					"addTime", now()));
			// The answer is the points earned (O06 adds them to the user); "0" means it failed.
			if (u == null) return ok("0");
			AccountRoutes.points(s, u, 5, "意见反馈");
			return ok("5");
		});
		// ---- cart, orders, pay ----
		s.on(L + "study/orders/getnewshop", r -> {
			Map<String, Object> u = r.me();
			String uid = str(u.get("userId"));
			for (String id : r.s("mid").split(",")) if (!id.isEmpty()) {
				s.get("courses", "myClassId", id);
				if (s.one("cart", "userId", uid, "id", id, "types", 1) == null) s.add("cart", m("userId", uid, "id", id, "types", 1));
			}
			// the app's book cart holds "bookId.quantity" (a paper book) or "ebookId.1"; the cart keeps the quantity
			for (String e : r.s("bid").split(",")) if (!e.isEmpty()) {
				String id = e.replaceAll("\\.\\d+", "");
				bookById(id);
				Map<String, Object> x = s.one("cart", "userId", uid, "id", id, "types", 2);
				if (x == null) x = s.add("cart", m("userId", uid, "id", id, "types", 2));
				x.put("buyNum", quantity(e));
			}
			List<Map<String, Object>> items = cart(uid), courses = new ArrayList<>(), books = new ArrayList<>();
			List<String> mids = new ArrayList<>();
			for (Map<String, Object> i : items) if (num(i.get("types")) == 1) mids.add(str(i.get("id")));
			for (Map<String, Object> i : items) (num(i.get("types")) == 1 ? courses : books).add(i);
			// ShopCart reads "shop" as groups: the courses (isMyClass 1), then the books, each under shopList
			return ok(m("shop", Arrays.asList(m("isMyClass", 1, "shopList", courses), m("isMyClass", 0, "shopList", books)), "shopList", items, "isMyClass", mids.isEmpty() ? 0 : 1, "myClassIdList", String.join(",", mids), "trueName",
					u.get("trueName"), "tel", u.get("mobile"), "address", str(u.get("address")), "isLogin", "1"));
		});
		s.on(L + "study/orders/price", r -> {
			int[] p = prices(r.s("course"), r.s("book"), r.uid());
			// R10's struck-through original price: the books' and the courses' list prices
			int oldCourses = 0, oldBooks = 0;
			for (String id : r.s("course").split(",")) if (!id.isEmpty()) oldCourses += num(s.get("courses", "myClassId", id).get("oldPrice"));
			for (String id : r.s("book").split(",")) if (!id.isEmpty()) oldBooks += bookPrice(id, "oldPrice", "ebookOldPrice");
			return ok(m("myClassPirce", p[0], "bookPirce", p[1], "couponPirce", p[2], "bookhtml", p[1] > 0 ? "含图书" + p[1] + "元" : "", "allbookprice", oldBooks,
					"allGoodPirce", oldCourses));
		});
		s.on(L + "study/orders/delshop", r -> {
			String uid = r.uid(), id = r.need("id");
			int type = r.i("types", 1);
			if (!s.all("cart").removeIf(x -> uid.equals(x.get("userId")) && id.equals(x.get("id")) && num(x.get("types")) == type)) throw new Fail(0, "购物车里没有该商品");
			return ok(String.valueOf(s.where("cart", "userId", uid).size()));
		});
		s.on(L + "study/orders/addorder", r -> {
			String uid = r.uid(), courses = r.s("course"), books = r.s("book");
			if (courses.isEmpty() && books.isEmpty()) throw new Fail(0, "请选择商品");
			String tel = r.need("tel"), name = r.need("trueName");
			int[] p = prices(courses, books, uid);
			String id = "O" + s.newId();
			int money = Math.max(0, p[0] + p[1] - p[2]);
			s.add("orders", m("ordersId", id, "userId", uid, "courses", courses, "books", books, "stateTf", 1, "ordersType", 1, "bmTime", now(), "tel", tel,
					"trueName", name, "address", r.s("addres"), "userName", s.one("users", "userId", uid).get("userName"), "courseMoney", String.valueOf(p[0]),
					"myClassPirce", String.valueOf(p[0]), "bookPirce", String.valueOf(p[1]), "yhqPirce", p[2], "cutPirce", 0, "money", String.valueOf(money),
					"payMoney", money, "actualMoney", String.valueOf(money), "preprice", p[0] + p[1], "appCutPirce", 0, "isHaveBook", books.isEmpty() ? "0" : "1",
					"integral", "0", "yhqHtml", "", "yhqGuoQi", 0, "isShowRedBag", 0, "isShowInte", 1, "redBagId", "", "redBagPirce", 0, "isUseRedBag", 0,
					"isUseInte", 0, "deduction", 0, "maxDeduction", String.valueOf(money / 10), "useInte", "0"));
			s.all("cart").removeIf(x -> uid.equals(x.get("userId")) && (Arrays.asList(courses.split(",")).contains(str(x.get("id")))
					|| Arrays.asList(books.replaceAll("\\.\\d+", "").split(",")).contains(str(x.get("id")))));
			return msg(id);
		});
		s.on(L + "study/orders/getorders", r -> {
			String uid = r.uid();
			int paid = r.i("isPay", -1);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> o : ApiServer.reversed(s.where("orders", "userId", uid))) {
				if (paid >= 0 && (num(o.get("stateTf")) == 1) == (paid == 1)) continue;
				l.add(order(o, uid));
			}
			return ok(l);
		});
		s.on(L + "study/orders/orderinfo/*", r -> ok(order(myOrder(r, r.tail.toUpperCase()), r.uid())));
		s.on(L + "study/orders/getpay/*", r -> ok(order(myOrder(r, r.tail.toUpperCase()), r.uid())));
		s.on(L + "study/orders/delall", r -> {
			String uid = r.uid();
			Set<String> ids = new HashSet<>(Arrays.asList(r.need("d").split(",")));
			if (!s.all("orders").removeIf(o -> uid.equals(o.get("userId")) && ids.contains(str(o.get("ordersId"))) && num(o.get("stateTf")) == 1)) {
				throw new Fail(0, "没有可删除的订单");
			}
			return msg("删除成功");
		});
		s.on(L + "v1/course/order/getvouchers", r -> {
			// Without ordersId (O23 from the mine tab) all of the user's coupons, used ones too; with it the unused ones for that order.
			String uid = r.uid();
			boolean forOrder = !r.s("ordersId").isEmpty();
			if (forOrder) myOrder(r, r.s("ordersId"));
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> k : s.where("myCoupons", "userId", uid)) {
				Map<String, Object> c = s.one("coupons", "id", k.get("id"));
				if (c == null || forOrder && num(k.get("used")) != 0) continue;
				Map<String, Object> o = copy(c);
				// the fields model/Coupon reads
				o.putAll(m("couponId", c.get("id"), "pice", c.get("cutPirce"), "yxqDate", str(c.get("yxqDate")), "isUse", k.get("used"), "userId", uid,
						"types", c.get("types") == null ? 1 : c.get("types"), "typesName", str(c.get("typesName"))));
				l.add(o);
			}
			return ok(l);
		});
		// Pay stand-ins: they build the request the pay SDK stand-ins take and never mark an order paid.
		s.on("wx.learnhub.example/pay/alipay/buildsign", r -> {
			Map<String, Object> o = myOrder(r, r.need("ordersid"));
			return msg("partner=\"stand-in\"&out_trade_no=\"" + o.get("ordersId") + "\"&total_fee=\"" + o.get("money") + "\"&sign=\""
					+ AccountRoutes.hex(str(o.get("ordersId")) + o.get("money")) + "\"");
		});
		// This WeChat Pay request has a fixed appId and partnerId, and its prepayId is made from
		// the order id. With WeChat Pay, the prepay id comes from WeChat's own order call. Nothing
		// here marks the order paid.
		s.on("wx.learnhub.example/pay/wechat/buildwechatsign", r -> {
			Map<String, Object> o = myOrder(r, r.need("ordersid"));
			String nonce = AccountRoutes.hex(now()).substring(0, 16);
			return ok(AccountRoutes.sealed(Json.write(m("appId", "stand-in", "partnerId", "stand-in", "prepayId", "pre" + o.get("ordersId"), "package", "Sign=WXPay",
					"nonceStr", nonce, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", AccountRoutes.hex(o.get("ordersId") + nonce)))));
		});
		// The result is only required to be present and is never checked. The answer is always
		// that the order is unpaid, so no order reaches stateTf 4 this way.
		s.on("wx.learnhub.example/pay/alipay/appreturnynotify", r -> {
			r.need("result");
			return msg("订单未支付");
		});
		// ---- BookApi ----
		s.on(B + "v1/course/book/list", r -> {
			String cls = r.s("classId"), uid = uidOrNull(r);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> b : s.all("books")) {
				if (cls.isEmpty() || cls.equals("0") || cls.equals(b.get("classId")) || cls.equals(parentOf(str(b.get("classId")))) || isChildOf(cls, str(b.get("classId")))) {
					l.add(book(b, uid));
				}
			}
			return page(r, l);
		});
		s.on(B + "v1/course/book/my/list", r -> {
			String uid = r.uid();
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> b : s.all("books")) if (ownsBook(uid, str(b.get("ebookId")))) l.add(book(b, uid));
			return ok(l);
		});
		s.on(B + "v1/course/book/detail/*", r -> ok(book(bookById(r.tail), uidOrNull(r))));
		s.on(B + "v1/course/book/catalog/*", r -> {
			if (r.tail.equals("images")) return catalogImages(r);
			String uid = uidOrNull(r);
			s.get("books", "ebookId", r.tail);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> c : s.where("bookCatalog", "bookId", r.tail)) {
				Map<String, Object> o = copy(c);
				o.remove("content");
				o.put("", c.get("id"));
				o.put("isFree", num(c.get("isFree")) == 1 || ownsBook(uid, r.tail) ? 1 : 0);
				o.put("subset", new ArrayList<>());
				l.add(o);
			}
			l.sort(ApiServer.by("orderId"));
			return ok(l);
		});
		s.on(B + "v1/course/book/content", r -> {
			// no catalogId: the book's first chapter (the reader opens a book that way)
			List<Map<String, Object>> l = new ArrayList<>(s.where("bookCatalog", "bookId", r.s("catalogId").isEmpty() ? r.need("bookId")
					: str(s.get("bookCatalog", "id", r.s("catalogId")).get("bookId"))));
			l.sort(ApiServer.by("orderId"));
			int i = 0;
			while (i < l.size() - 1 && !r.s("catalogId").isEmpty() && !r.s("catalogId").equals(l.get(i).get("id"))) i++;
			Map<String, Object> c = l.get(i);
			if (!r.s("bookId").isEmpty() && !r.s("bookId").equals(c.get("bookId"))) throw new Fail(0, "章节不属于该书");
			boolean owns = ownsBook(uidOrNull(r), str(c.get("bookId")));
			if (num(c.get("isFree")) != 1 && !owns) throw new Fail(1002, "购买后才能阅读");
			return ok(Arrays.asList(m("catalogId", c.get("id"), "title", c.get("name"), "bookId", c.get("bookId"), "content", c.get("content"),
					"orderId", c.get("orderId"), "isFree", c.get("isFree"), "isBuy", owns, "catalogCount", l.size(), "catalogIndex", i + 1,
					"prevCatalogId", i > 0 ? l.get(i - 1).get("id") : "", "nextCatalogId", i < l.size() - 1 ? l.get(i + 1).get("id") : "")));
		});
		s.on(B + "study/orders/activebook", r -> {
			String uid = r.uid(), code = r.need("code");
			// EB05's text watcher groups the code by dashes, which the app sends as typed
			Map<String, Object> b = s.one("books", "code", code.replace("-", "").trim().toUpperCase());
			if (b == null) throw new Fail(0, "激活码无效");
			if (s.one("activations", "code", b.get("code"), "userId", uid) != null || ownsBook(uid, str(b.get("ebookId")))) throw new Fail(0, "该书已激活");
			s.add("activations", m("code", b.get("code"), "userId", uid));
			s.add("myBooks", m("userId", uid, "ebookId", b.get("ebookId"), "addTime", now()));
			return msg("《" + b.get("bookName") + "》激活成功");
		});
	}

	private Map<String, Object> catalogImages(Req r) {
		Map<String, Object> c = s.get("bookCatalog", "id", r.need("catalogId"));
		List<String> l = new ArrayList<>();
		Matcher mt = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(str(c.get("content")));
		while (mt.find()) l.add(mt.group(1));
		return ok(l);
	}

	private String parentOf(String classId) {
		Map<String, Object> c = s.one("classes", "classId", classId);
		return c == null ? "" : str(c.get("parentId"));
	}

	private boolean isChildOf(String parent, String classId) {
		for (String p = parentOf(classId); !p.isEmpty() && !p.equals("0"); p = parentOf(p)) if (p.equals(parent)) return true;
		return false;
	}
}
