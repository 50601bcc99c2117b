/*
 * Registers handlers on ApiServer for the news, comment, collect, calendar, push message, label
 * and points paths. Each handler reads request fields through Req, filters the shared tables with
 * all, where and one, and answers through ok, page or msg, or throws Fail. Answers are built from
 * copies of stored rows, with counts and collectState worked out on each call, so tables change
 * only where a handler adds or removes records. add also shifts the calendar dates in place, so it
 * must run after that table is loaded.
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

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the API server stand-in (see ApiServer): api.netschool.example (NewsApi): news lists,
 * details, comments and replies, praises, collections, the exam calendar, push client ids and
 * messages, points (tasks, details, exchange), course labels and study logs.
 */
final class NewsRoutes {

	private static final String H = "api.netschool.example/";
	private final ApiServer s;

	private NewsRoutes(ApiServer s) {
		this.s = s;
	}

	static void add(ApiServer s) {
		new NewsRoutes(s).routes();
		comingCalendar(s);
	}

	/**
	 * The calendar rows hold the dates of one past year; they are moved, all by the same number of
	 * days, so that each row's sign-up starts 60 days from today (the app offers reminders only for
	 * coming dates).
	 */
	private static void comingCalendar(ApiServer s) {
		for (Map<String, Object> c : s.all("calendar")) {
			String start = str(c.get("bmStartTime"));
			if (start.isEmpty()) continue;
			long shift = ChronoUnit.DAYS.between(LocalDate.parse(start), LocalDate.now().plusDays(60));
			for (Map.Entry<String, Object> e : c.entrySet())
				if (e.getKey().endsWith("Time") && str(e.getValue()).matches("\\d{4}-\\d{2}-\\d{2}"))
					e.setValue(LocalDate.parse(str(e.getValue())).plusDays(shift).toString());
		}
	}

	/** The news classes and the classes below them, by newsClassId, from the exam classes given by id (a comma list). */
	private Set<String> newsClasses(String id) {
		Set<String> ids = new HashSet<>();
		if (id.isEmpty() || id.equals("0")) return null;
		for (String one : id.split(",")) {
			ids.add(one);
			for (Map<String, Object> c : s.all("classes")) {
				if (one.equals(c.get("classId")) || one.equals(c.get("newsClassId")) || one.equals(c.get("parentId"))) ids.add(str(c.get("newsClassId")));
			}
		}
		for (boolean grew = true; grew;) {
			grew = false;
			for (Map<String, Object> c : s.all("classes")) {
				if (ids.contains(str(c.get("parentId"))) && ids.add(str(c.get("classId")))) grew = true;
				if (ids.contains(str(c.get("classId"))) && ids.add(str(c.get("newsClassId")))) grew = true;
			}
		}
		return ids;
	}

	/** A news item in the fields NewsListItem, ClassNewsItem and NewsDetail read. */
	private Map<String, Object> item(Map<String, Object> n, Req r) {
		Map<String, Object> o = copy(n);
		String id = str(n.get("newsID"));
		o.put("id", id);
		o.put("newsId", id);
		o.put("classId", n.get("classID"));
		o.put("did", n.get("domain"));
		o.put("doMain", n.get("domain"));
		o.put("url", "http://m.exam-site.example/news/" + id + ".html");
		o.put("newsUrl", o.get("url"));
		o.put("shareUrl", o.get("url"));
		o.put("reviewNum", s.where("newsComments", "newsID", id).size());
		o.put("digg", s.where("newsDiggs", "newsID", id).size());
		o.put("bigPictures", n.get("picPath"));
		Map<String, Object> u = r.user();
		o.put("collectState", u != null && s.one("collects", "userId", u.get("userId"), "newsId", id) != null);
		o.remove("specialNewsId");
		return o;
	}

	private List<Map<String, Object>> items(List<Map<String, Object>> news, Req r) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> n : news) l.add(item(n, r));
		return l;
	}

	/** News of the class (id) and tag (fsClassId/tagId), newest first. */
	private List<Map<String, Object>> news(Req r, Object... kv) {
		Set<String> cls = newsClasses(r.s("id"));
		List<Map<String, Object>> l = s.where("news", n -> cls == null || cls.contains(str(n.get("classID"))));
		for (int k = 0; k < kv.length; k += 2) {
			String f = (String) kv[k], v = str(kv[k + 1]);
			l.removeIf(n -> !str(n.get(f)).equals(v));
		}
		l.sort((a, b) -> str(b.get("addDate")).compareTo(str(a.get("addDate"))));
		return l;
	}

	/** The courses as news rows (the home and hot feeds' courseList). */
	private List<Map<String, Object>> courses() {
		List<Map<String, Object>> courses = new ArrayList<>();
		for (Map<String, Object> c : s.all("courses")) {
			Map<String, Object> o = copy(c);
			o.put("title", c.get("myClassName"));
			o.put("picPath", c.get("coverpic"));
			courses.add(o);
		}
		return courses;
	}

	private Map<String, Object> review(Map<String, Object> c) {
		Map<String, Object> o = copy(c);
		String id = str(c.get("id"));
		o.put("digg", s.where("reviewDiggs", "reviewId", id).size());
		List<Map<String, Object>> replies = new ArrayList<>();
		for (Map<String, Object> x : s.where("newsComments", "toWho", id)) replies.add(review(x));
		o.put("reviewList", replies);
		Map<String, Object> n = s.one("news", "newsID", c.get("newsID"));
		o.put("newsTitle", n == null ? "" : n.get("title"));
		o.put("title", o.get("newsTitle"));
		return o;
	}

	private Map<String, Object> task(Map<String, Object> t, String uid) {
		Map<String, Object> o = copy(t);
		int done = uid == null ? 0 : s.where("points", x -> uid.equals(x.get("userId")) && str(x.get("beizhu")).equals(t.get("name"))
				&& (num(t.get("cycle")) == 0 || str(x.get("addDate")).startsWith(ApiServer.today()))).size();
		o.put("finishCount", done);
		o.put("isDo", num(t.get("cycle")) == 0 ? done > 0 : done >= num(t.get("cycle")));
		return o;
	}

	private void routes() {
		s.on(H + "news/area", r -> ok(s.all("areas")));
		s.on(H + "news/area/*", r -> ok(s.all("areas")));
		s.on(H + "news/column/index", r -> page(r, items(r.s("tagId").isEmpty() || r.s("tagId").equals("0") ? news(r) : news(r, "keywords", r.s("tagId")), r)));
		s.on(H + "news/hot/index", r -> {
			List<Map<String, Object>> group = items(news(r), r);
			group.removeIf(n -> str(n.get("subTitle")).isEmpty());
			Map<String, Object> p = page(r, items(news(r, "hotTF", 1), r));
			p.put("list", m("newsList", p.get("list"), "courseList", courses(), "groupNewsList", group));
			return p;
		});
		s.on(H + "news/search/index", r -> {
			String key = r.need("key");
			List<Map<String, Object>> l = news(r);
			l.removeIf(n -> !(str(n.get("title")) + str(n.get("summary")) + str(n.get("keywords"))).contains(key));
			return page(r, items(l, r));
		});
		s.on(H + "news/home/index", r -> {
			List<Map<String, Object>> all = items(news(r), r), flash = new ArrayList<>(), special = new ArrayList<>();
			for (Map<String, Object> n : all) {
				if (num(n.get("indexTopTF")) == 1 && !str(n.get("picPath")).isEmpty()) flash.add(n);
				if (num(n.get("specialFlag")) == 1) special.add(n);
			}
			Map<String, Object> p = page(r, all);
			p.put("list", m("newsList", p.get("list"), "flashList", flash, "courseList", courses(), "specialList", special, "navList", nav(r.s("id"))));
			return p;
		});
		s.on(H + "news/category/nav", r -> ok(nav(r.s("id"))));
		s.on(H + "news/weekly/index", r -> {
			String least = r.s("leastDate");
			List<String> weeks = new ArrayList<>();
			for (Map<String, Object> n : news(r)) {
				String w = str(n.get("weekly"));
				if (!weeks.contains(w) && (least.isEmpty() || w.compareTo(least) < 0)) weeks.add(w);
			}
			List<Map<String, Object>> l = new ArrayList<>();
			for (String w : weeks.subList(0, Math.min(2, weeks.size()))) {
				l.add(m("startTime", w, "endTime", LocalDate.parse(w).plusDays(6).toString(), "weekly", w, "newsList", items(news(r, "weekly", w), r)));
			}
			return ok(l);
		});
		s.on(H + "news/details/index", r -> {
			Map<String, Object> n = s.get("news", "newsID", r.need("newsid"));
			Map<String, Object> o = item(n, r);
			o.put("html", n.get("content"));
			List<Map<String, Object>> rel = news(r);
			rel.removeIf(x -> x == n || !str(x.get("classID")).equals(n.get("classID")));
			o.put("relationNewsList", items(rel, r));
			o.put("courseList", new ArrayList<>());
			return ok(o);
		});
		s.on(H + "news/special/view", r -> {
			Map<String, Object> n = s.get("news", "newsID", r.need("newsId"));
			Map<String, Object> o = item(n, r);
			List<Map<String, Object>> kids = new ArrayList<>();
			for (String id : str(n.get("specialNewsId")).split(",")) {
				Map<String, Object> k = s.one("news", "newsID", id);
				if (k != null) kids.add(item(k, r));
			}
			o.put("description", n.get("summary"));
			// one section, under the topic's subtitle, holding its articles as newsList (CourseDetailParser, SpecialExpandAdapter)
			o.put("specialList", Arrays.asList(m("title", n.get("subTitle"), "newsList", kids)));
			o.put("courseList", new ArrayList<>());
			return ok(o);
		});
		s.on(H + "news/pushactivity/index", r -> ok(item(s.get("news", "newsID", r.need("newsId")), r)));
		s.on(H + "news/review/view", r -> {
			String id = r.need("newsid");
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> c : ApiServer.reversed(s.where("newsComments", "newsID", id, "toWho", 0))) l.add(review(c));
			return page(r, l);
		});
		s.on(H + "news/review/reply", r -> {
			String id = r.need("replyId");
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> c : s.where("newsComments", "toWho", id)) l.add(review(c));
			return page(r, l);
		});
		s.on(H + "news/review/add", r -> {
			Map<String, Object> u = r.me();
			Map<String, Object> n = s.get("news", "newsID", r.need("NewsId"));
			String content = r.need("Content"), to = r.s("Towho").isEmpty() ? "0" : r.s("Towho");
			Map<String, Object> target = to.equals("0") ? null : s.get("newsComments", "id", to);
			s.add("newsComments", m("id", s.newId(), "newsID", n.get("newsID"), "content", content, "userID", u.get("userId"), "nickName",
					u.get("nickName"), "toWho", to.equals("0") ? 0 : (Object) to, "toUserName", target == null ? "" : target.get("nickName"), "addTime", now(),
					"location", u.get("location"), "ip", "", "picPath", u.get("avatar"), "doMain", r.s("Domain")));
			return msg("评论成功");
		});
		s.on(H + "news/diggreview", r -> {
			String uid = r.uid(), id = r.need("id");
			s.get("newsComments", "id", id);
			if (s.one("reviewDiggs", "reviewId", id, "userId", uid) != null) throw new Fail(0, "已经赞过了");
			s.add("reviewDiggs", m("reviewId", id, "userId", uid));
			return m("s", 10006, "msg", m("id", id, "digg", s.where("reviewDiggs", "reviewId", id).size()), "list", "");
		});
		s.on(H + "news/diggreview/newsdigg", r -> {
			String uid = r.uid(), id = r.need("newsId");
			Map<String, Object> n = s.get("news", "newsID", id);
			if (s.one("newsDiggs", "newsID", id, "userId", uid) != null) throw new Fail(0, "已经赞过了");
			s.add("newsDiggs", m("newsID", id, "userId", uid));
			Map<String, Object> o = ok(item(n, r));
			o.put("msg", "点赞成功");
			return o;
		});
		s.on(H + "news/review/myview", r -> {
			String uid = r.uid();
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> c : ApiServer.reversed(s.where("newsComments", "userID", uid))) l.add(review(c));
			return page(r, l);
		});
		s.on(H + "news/collect/addcollect", r -> {
			String uid = r.uid(), id = r.need("newsId");
			Map<String, Object> n = s.get("news", "newsID", id);
			if (s.one("collects", "userId", uid, "newsId", id) != null) throw new Fail(0, "已经收藏过了");
			s.add("collects", m("userId", uid, "newsId", id, "typeId", r.s("typeId"), "collectTime", now()));
			Map<String, Object> o = ok(item(n, r));
			o.put("msg", "收藏成功");
			return o;
		});
		s.on(H + "news/collect/getmycollectnews", r -> {
			String uid = r.uid(), type = r.s("typeId");
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> c : ApiServer.reversed(s.where("collects", "userId", uid))) {
				if (!type.isEmpty() && !type.equals("0") && !type.equals(c.get("typeId"))) continue;
				Map<String, Object> n = s.one("news", "newsID", c.get("newsId"));
				if (n == null) continue;
				Map<String, Object> o = item(n, r);
				o.put("collectTime", c.get("collectTime"));
				l.add(o);
			}
			return page(r, l);
		});
		s.on(H + "news/collect/cancelcollect", r -> {
			String uid = r.uid();
			Set<String> ids = new HashSet<>(Arrays.asList(r.need("newsIds").split(",")));
			if (!s.all("collects").removeIf(c -> uid.equals(c.get("userId")) && ids.contains(str(c.get("newsId"))))) throw new Fail(0, "没有收藏");
			return msg("已取消收藏");
		});
		s.on(H + "news/exam/calendar", r -> {
			Set<String> cls = newsClasses(r.s("classId"));
			String area = r.s("areaId");
			List<Map<String, Object>> l = s.where("calendar", c -> (cls == null || cls.contains(str(c.get("classId"))))
					&& (area.isEmpty() || area.equals("0") || area.equals(c.get("areaId"))));
			if (l.isEmpty()) return ok(m());
			Map<String, Object> site = copy(l.get(0));
			site.put("newList", items(news(r), r));
			String[][] steps = {{"报名", "bmStartTime"}, {"考试", "ksStartTime"}, {"打印准考证", "cjTime"}};
			List<Map<String, Object>> st = new ArrayList<>();
			for (int k = 0; k < steps.length; k++) {
				Map<String, Object> o = copy(l.get(0));
				o.put("title", steps[k][0]);
				o.put("mark", o.get(steps[k][1]));
				o.put("step", k + 1);
				String word = steps[k][0];
				o.put("newList", items(s.where("news", n -> (cls == null || cls.contains(str(n.get("classID")))) && str(n.get("title")).contains(word)), r));
				st.add(o);
			}
			return ok(m("siteTime", site, "stepList", st));
		});
		s.on(H + "news/hook/gethooklocator", r -> {
			Set<String> cls = newsClasses(r.s("classId"));
			return ok(s.where("hooks", h -> cls == null || cls.contains(str(h.get("classId")))));
		});
		s.on(H + "study/addlog", r -> {
			String uid = r.uid(), id = r.need("dcourseid");
			Map<String, Object> l = s.get("lessons", "dCourseId", id);
			s.all("studyLogs").removeIf(x -> uid.equals(x.get("userId")) && id.equals(x.get("dCourseId")));
			s.add("studyLogs", m("id", s.newId(), "userId", uid, "dCourseId", id, "myClassId", l == null ? null : l.get("myClassId"), "time", r.s("Time"), "addTime", now()));
			return msg("已记录");
		});
		s.on(H + "push/api/addclientid", r -> {
			String cid = r.need("clientId");
			s.all("clients").removeIf(c -> cid.equals(c.get("clientId")));
			s.add("clients", m("clientId", cid, "userId", r.s("userid"), "type", r.s("type"), "version", r.s("version"), "addTime", now()));
			return msg("ok");
		});
		s.on(H + "push/api/getunreadmessagetotal", r -> {
			String who = who(r);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> t : s.all("messageTypes")) {
				int n = 0;
				for (Map<String, Object> x : s.where("messages", "types", t.get("type"))) if (!read(who, x) && !deleted(who, x) && !othersOrder(who, x)) n++;
				l.add(m("type", t.get("type"), "unreadNum", n, "description", t.get("description")));
			}
			return ok(l);
		});
		s.on(H + "push/api/getmessagelist", r -> {
			String who = who(r);
			int type = r.i("type", 0);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> x : ApiServer.reversed(s.all("messages"))) {
				if ((type != 0 && num(x.get("types")) != type) || deleted(who, x) || othersOrder(who, x)) continue;
				Map<String, Object> o = copy(x);
				o.put("isRead", read(who, x));
				l.add(o);
			}
			Map<String, Object> p = page(r, l);
			for (Object o : (List<?>) p.get("list")) {
				if (!read(who, (Map<?, ?>) o)) s.add("messageReads", m("who", who, "messageId", ((Map<?, ?>) o).get("messageId")));
			}
			return p;
		});
		s.on(H + "push/api/deletemessage", r -> {
			String who = who(r);
			for (String id : r.need("ids").split(",")) {
				if (!id.isEmpty()) s.add("messageDeletes", m("who", who, "messageId", id));
			}
			return msg("删除成功");
		});
		s.on(H + "study/comment/getlables", r -> {
			String cls = r.need("myclassid");
			return ok(m("teacherTables", m("lables", labels(cls, 1)), "courseTables", m("lables", labels(cls, 2))));
		});
		s.on(H + "study/comment/addlables", r -> {
			Map<String, Object> u = r.me();
			Map<String, Object> lesson = s.one("lessons", "dCourseId", r.need("dcourseid"));
			String course = lesson == null ? r.s("dcourseid") : str(lesson.get("myClassId"));
			Map<String, Object> lb = null;
			for (String w : r.need("words").split(",")) {
				lb = s.one("labels", "lableName", w);
				if (lb == null) lb = s.add("labels", m("id", s.newId(), "lableName", w, "types", r.i("pid", 2)));
				s.add("labelVotes", m("labelId", lb.get("id"), "myClassId", course, "userId", u.get("userId")));
			}
			Map<String, Object> o = copy(lb);
			o.put("diggCount", s.where("labelVotes", "labelId", lb.get("id"), "myClassId", course).size());
			o.put("nickname", u.get("nickName"));
			o.put("uid", u.get("userId"));
			o.put("addDate", now());
			Map<String, Object> res = ok(o);
			res.put("msg", "评价成功");
			return res;
		});
		s.on(H + "study/comment/updatereviewcount", r -> {
			// NR09's vote: sid is the label's name, counted for the course
			Map<String, Object> lb = s.get("labels", "lableName", r.need("sid"));
			s.add("labelVotes", m("labelId", lb.get("id"), "myClassId", r.need("myclassId"), "userId", r.me().get("userId")));
			return msg("评价成功");
		});
		s.on(H + "v1/course/integral/gettask", r -> {
			Map<String, Object> u = r.user();
			String uid = u == null ? null : str(u.get("userId"));
			// The task screen reads two groups: the fixed tasks (ids 1-9 but 2, 351, 752) as its
			// header rows, then the other tasks grouped by their type name.
			List<Map<String, Object>> fixed = new ArrayList<>();
			Map<String, List<Map<String, Object>>> byType = new LinkedHashMap<>();
			for (Map<String, Object> t : s.all("tasks")) {
				int id = num(t.get("integralId"));
				if ((id > 0 && id <= 9 && id != 2) || id == 351 || id == 752) fixed.add(task(t, uid));
				else byType.computeIfAbsent(str(t.get("typeName")), k -> new ArrayList<>()).add(task(t, uid));
			}
			List<Map<String, Object>> groups = new ArrayList<>();
			for (Map.Entry<String, List<Map<String, Object>>> e : byType.entrySet())
				groups.add(m("typeName", e.getKey(), "integralContentModels", e.getValue()));
			return ok(Arrays.asList(m("typeName", "固定任务", "integralContentModels", fixed), m("typeName", "额外任务", "taskModels", groups)));
		});
		s.on(H + "v1/course/integral/getintegraldetail", r -> {
			String uid = r.uid();
			int type = r.i("type", 0);
			List<Map<String, Object>> l = ApiServer.reversed(s.where("points", x -> uid.equals(x.get("userId"))
					&& (type == 0 || (type == 1) == (num(x.get("value")) >= 0))));
			return page(r, ApiServer.pub(l, "userId"));
		});
		s.on(H + "v1/course/integral/getproduct", r -> ok(s.all("products")));
		s.on(H + "v1/course/integral/getallintegral", r -> ok(num(r.me().get("integral"))));
		s.on(H + "v1/order/build/inteorder", r -> {
			// I01 buys points: the order costs the products' prices and is left unpaid; the app
			// opens its payment with the order id the answer's msg holds.
			Map<String, Object> u = r.me();
			int money = 0, points = 0;
			List<Map<String, Object>> items = new ArrayList<>();
			for (String pair : r.need("productlist").split(",")) {
				String[] f = pair.split("[|:]");
				Map<String, Object> p = s.one("products", "id", Long.valueOf(f[0].trim()));
				if (p == null) throw new Fail(0, "商品不存在");
				int n = f.length > 1 && !f[1].trim().isEmpty() ? Integer.parseInt(f[1].trim()) : 1;
				money += Integer.parseInt(str(p.get("price"))) * n;
				points += num(p.get("integral")) * n;
				items.add(m("id", p.get("id"), "count", n));
			}
			String id = "I" + s.newId();
			s.add("orders", m("ordersId", id, "userId", u.get("userId"), "stateTf", 1, "ordersType", 3, "integral", String.valueOf(points), "bmTime", now(),
					"shop", items, "userName", u.get("userName"), "money", String.valueOf(money), "payMoney", money, "actualMoney", String.valueOf(money),
					"preprice", money, "courseMoney", "0", "myClassPirce", "0", "bookPirce", "0", "yhqPirce", 0, "cutPirce", 0, "appCutPirce", 0,
					"isHaveBook", "0", "yhqHtml", "", "yhqGuoQi", 0, "isShowRedBag", 0, "isShowInte", 0, "redBagId", "", "redBagPirce", 0,
					"isUseRedBag", 0, "isUseInte", 0, "deduction", 0, "maxDeduction", "0", "useInte", "0"));
			return msg(id);
		});
		s.on(H + "v1/course/integral/shardintegral", r -> share(r));
		s.on("api.study-portal.example/v1/course/integral/shardintegral", r -> share(r));
	}

	private Map<String, Object> share(Req r) {
		Map<String, Object> u = r.me();
		Map<String, Object> t = s.one("tasks", "integralId", Long.valueOf(r.i("integralId", 2)));
		if (t == null) throw new Fail(0, "任务不存在");
		if (Boolean.TRUE.equals(task(t, str(u.get("userId"))).get("isDo"))) return msg("今日分享积分已领取");
		AccountRoutes.points(s, u, num(t.get("reward")), str(t.get("name")));
		return msg("分享成功，获得" + t.get("reward") + "积分");
	}

	/** The stored news categories below id (the home grid's under the exam's news class), each with those below it as childList and classTagList. */
	private List<Map<String, Object>> nav(String id) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> c : s.where("newsNav", "parentId", id)) {
			Map<String, Object> o = copy(c);
			o.put("classCName", c.get("title"));
			o.put("tagName", c.get("title"));
			o.put("showDiquTf", 1);
			o.put("abClassID", num(c.get("classId")));
			o.put("childList", nav(str(c.get("id"))));
			o.put("classTagList", o.get("childList"));
			l.add(o);
		}
		return l;
	}

	private List<Map<String, Object>> labels(String myClassId, int types) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> lb : s.where("labels", "types", types)) {
			Map<String, Object> o = copy(lb);
			o.put("diggCount", s.where("labelVotes", "labelId", lb.get("id"), "myClassId", myClassId).size());
			l.add(o);
		}
		return l;
	}

	/** Messages are kept per user when signed in, else per push client id. */
	private String who(Req r) {
		Map<String, Object> u = r.user();
		return u != null ? str(u.get("userId")) : r.s("clientId");
	}

	private boolean read(String who, Map<?, ?> x) {
		return s.one("messageReads", "who", who, "messageId", x.get("messageId")) != null;
	}

	/** A message that names an order (typeId) goes only to the order's user. */
	private boolean othersOrder(String who, Map<?, ?> x) {
		Map<String, Object> o = s.one("orders", "ordersId", x.get("typeId"));
		return o != null && !who.equals(o.get("userId"));
	}

	private boolean deleted(String who, Map<?, ?> x) {
		return s.one("messageDeletes", "who", who, "messageId", x.get("messageId")) != null;
	}
}
