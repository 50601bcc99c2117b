/*
 * Registers handlers on the shared ApiServer for the VIP question-bank paths under H and for
 * building product orders, answering each one from the server's tables, such as classes,
 * knowledge, questions, papers, records, orders and vipProducts. add wires the routes to the
 * server and to an ExamRoutes, whose helpers supply class subtrees, chapter lists, per-user
 * answers, wrong lists and paged logs. Most handlers keep the rows that fall in the requested
 * class's subtree and then add per-user counts to copies of them from stats. stats counts a
 * question as done when ExamRoutes holds an answer for the user, and as wrong when that answer's
 * right field is zero. A class counts as paid when an order in state 4 has productIds text
 * containing one of the class's product ids, and buildexamorder adds a new order in state 1 whose
 * money is the sum of the listed products' prices.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the API server stand-in (see ApiServer): the VIP question bank on
 * api.exam-service.example/v1/tiku (ExamApi's VIP calls) and its product orders.
 */
final class VipRoutes {

	private static final String H = "api.exam-service.example/v1/tiku/";
	private final ApiServer s;
	private final ExamRoutes e;

	private VipRoutes(ApiServer s, ExamRoutes e) {
		this.s = s;
		this.e = e;
	}

	static void add(ApiServer s, ExamRoutes e) {
		new VipRoutes(s, e).routes();
	}

	private String uid(Req r) {
		Map<String, Object> u = r.user();
		return u == null ? null : str(u.get("userId"));
	}

	/** Counts of done, right and wrong answers over the questions. */
	private int[] stats(List<Map<String, Object>> qs, String uid) {
		int[] n = {qs.size(), 0, 0};
		for (Map<String, Object> q : qs) {
			Map<String, Object> a = uid == null ? null : e.answer(uid, str(q.get("examId")));
			if (a == null) continue;
			n[1]++;
			if (num(a.get("right")) == 0) n[2]++;
		}
		return n;
	}

	private Map<String, Object> point(Map<String, Object> k, String uid) {
		Map<String, Object> o = copy(k);
		List<Map<String, Object>> qs = s.where("questions", "knowledgeId", k.get("knowledgeId"));
		int[] n = stats(qs, uid);
		Map<String, Object> c = s.one("chapters", "chapterId", k.get("chapterId"));
		o.put("chapterName", c == null ? "" : c.get("chapterName"));
		o.put("parentId", c == null ? "0" : c.get("parentId"));
		o.put("problemCount", n[0]);
		o.put("finishProblemCount", n[1]);
		o.put("errorProblemCount", n[2]);
		o.put("accuracy", n[1] == 0 ? 0 : (n[1] - n[2]) * 100 / n[1]);
		o.put("examType", "1");
		o.put("examTypeId", "1");
		o.put("childList", new ArrayList<>());
		o.remove("content");
		return o;
	}

	private List<Map<String, Object>> points(String classId, String chapterId, String uid) {
		Set<String> cls = e.subtree(classId);
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> k : s.all("knowledge")) {
			if (cls.contains(str(k.get("classId"))) && (chapterId.isEmpty() || chapterId.equals(k.get("chapterId"))
					|| chapterId.equals(e.parentChapter(str(k.get("chapterId")))))) l.add(point(k, uid));
		}
		return l;
	}

	private boolean paid(String uid, String classId) {
		if (uid == null) return false;
		for (Map<String, Object> o : s.where("orders", "userId", uid, "stateTf", 4)) {
			for (Map<String, Object> p : s.where("vipProducts", "classId", classId)) if (str(o.get("productIds")).contains(str(p.get("productId")))) return true;
		}
		return false;
	}

	private Map<String, Object> paper(Map<String, Object> p, Req r) {
		Map<String, Object> o = e.paperSummary(p, r);
		o.put("title", p.get("paperName"));
		o.put("maxScore", p.get("score"));
		o.put("examNum", o.get("questionNum")); // VA05's row (PaperHistory) reads the paper's questions as examNum
		o.put("openStatus", 1);
		o.put("hasPaperAns", true);
		o.put("reviewCount", s.where("notes", "paperId", p.get("paperId")).size());
		return o;
	}

	private List<Map<String, Object>> papers(Req r, String classId) {
		Set<String> cls = e.subtree(classId);
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> p : s.where("papers", x -> cls.contains(str(x.get("classId"))))) l.add(paper(p, r));
		return l;
	}

	/** Records of the VIP bank as ExamRecord reads them. */
	private List<Map<String, Object>> history(String uid, String classId, String typeId) {
		Set<String> cls = classId.isEmpty() ? null : e.subtree(classId);
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> x : ApiServer.reversed(s.where("records", "userId", uid))) {
			if ((cls != null && !cls.contains(str(x.get("classId")))) || (!typeId.isEmpty() && !typeId.equals(x.get("typeId")))) continue;
			l.add(m("id", x.get("id"), "classId", x.get("classId"), "type", str(x.get("type")), "typeId", x.get("typeId"), "score", str(x.get("score")),
					"examCount", str(x.get("examNum")), "doneExamCount", str(x.get("doneNum")), "rightExamCount", str(x.get("rightNum")), "completedTf",
					str(x.get("status")), "count", str(x.get("examNum")), "addTime", x.get("addTime"), "timeVal", "0", "sourceId", x.get("typeId"),
					"title", x.get("title"), "userId", uid, "examType", str(x.get("paperMode"))));
		}
		return l;
	}

	private void routes() {
		s.on(H + "vip/class/list", r -> {
			String uid = uid(r);
			List<Map<String, Object>> l = new ArrayList<>();
			int k = 0;
			for (Map<String, Object> c : s.where("classes", "parentId", r.need("classId"))) {
				String id = str(c.get("classId"));
				Set<String> cls = e.subtree(id);
				List<Map<String, Object>> qs = s.where("questions", q -> cls.contains(str(q.get("classId"))));
				int[] n = stats(qs, uid);
				boolean pay = paid(uid, id);
				l.add(m("id", id, "classChildId", id, "classId", c.get("parentId"), "classChildName", c.get("classCname"), "complete",
						qs.isEmpty() ? 0 : n[1] * 100 / qs.size(), "isFree", num(c.get("vipTypes")) == 0, "isPay", pay ? 1 : 0, "isPublic", 1,
						"memberCount", s.where("records", x -> cls.contains(str(x.get("classId")))).size(), "programCount", qs.size(), "validDate",
						pay ? "2017-12-31" : "", "userId", uid == null ? "" : uid, "sortId", String.valueOf(++k), "isYaTi", 1, "isZhenTi", 1));
			}
			return ok(l);
		});
		s.on(H + "vip/chapter/list/v1", r -> {
			String cls = r.need("classId");
			List<Map<String, Object>> l = e.chapters(cls, "0", uid(r));
			// exam points: the chapters with their points as children (VipSubjectAdapter opens VA06/VA08 from a child row)
			if (r.b("isKnowledge")) for (Map<String, Object> c : l) c.put("childList", points(cls, str(c.get("chapterId")), uid(r)));
			return page(r, l);
		});
		s.on(H + "vip/error/list/v1", r -> {
			String uid = r.uid(), cls = r.need("classId");
			List<Map<String, Object>> l = new ArrayList<>();
			if (r.b("isKnowledge")) {
				for (Map<String, Object> k : points(cls, "", uid)) if (num(k.get("errorProblemCount")) > 0) l.add(k);
				return page(r, l);
			}
			for (Map<String, Object> c : e.chapters(cls, "0", uid)) if (num(c.get("errorCount")) > 0) l.add(c);
			return page(r, l);
		});
		s.on(H + "vip/fav/list/v1", r -> {
			String uid = r.uid(), cls = r.need("classId");
			List<Map<String, Object>> l = new ArrayList<>();
			if (r.b("isKnowledge")) {
				for (Map<String, Object> k : points(cls, "", uid)) {
					int favs = 0;
					for (Map<String, Object> q : s.where("questions", "knowledgeId", k.get("knowledgeId"))) {
						if (s.one("favs", "userId", uid, "examId", q.get("examId")) != null) favs++;
					}
					k.put("problemCount", favs);
					if (favs > 0) l.add(k);
				}
				return page(r, l);
			}
			for (Map<String, Object> c : e.chapters(cls, "0", uid)) {
				List<Map<String, Object>> qs = e.chapterQuestions(str(c.get("chapterId")));
				int favs = 0;
				for (Map<String, Object> q : qs) if (s.one("favs", "userId", uid, "examId", q.get("examId")) != null) favs++;
				if (favs == 0) continue;
				c.put("problemCount", favs);
				c.put("favCount", favs);
				// its sections count their own favourites; those without any stay out
				((List<Map<String, Object>>) c.get("childList")).removeIf(k -> {
					int n = 0;
					for (Map<String, Object> q : e.chapterQuestions(str(k.get("chapterId")))) if (s.one("favs", "userId", uid, "examId", q.get("examId")) != null) n++;
					k.put("problemCount", n);
					return n == 0;
				});
				l.add(c);
			}
			return page(r, l);
		});
		s.on(H + "vip/history/list", r -> page(r, history(r.uid(), r.s("classId"), "")));
		s.on(H + "vip/exam/history", r -> {
			// Replays a record: the questions of the paper or exercise with the user's answers.
			String id = r.need("typeId");
			Map<String, Object> log = s.one("logs", "logId", id);
			List<Map<String, Object>> qs = log != null ? e.byIds((List<?>) log.get("examIds")) : e.paperQuestions(id);
			return e.logPage(r, id, qs); // an ExamLog page, as PagedDetailParserB reads it (NQ04 and NQ09's history load)
		});
		s.on(H + "vip/history/studyhistory", r -> {
			String id = r.need("sourceId"), uid = r.uid();
			Map<String, Object> p = s.one("papers", "paperId", id);
			List<Map<String, Object>> qs = p != null ? e.paperQuestions(id) : e.chapterQuestions(id);
			int[] n = stats(qs, uid);
			Map<String, Object> rec = s.one("records", "userId", uid, "typeId", id);
			return ok(m("downExamCount", n[1], "downStudyCount", s.where("records", "typeId", id).size(), "examCount", n[0], "sourceId", id,
					"status", rec == null ? "0" : str(rec.get("status"))));
		});
		s.on(H + "vip/products/list", r -> {
			String uid = uid(r);
			Set<String> cls = e.subtree(r.need("classId"));
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> p : s.where("vipProducts", x -> cls.contains(str(x.get("classId"))))) {
				Map<String, Object> o = copy(p);
				o.put("userId", uid == null ? "" : uid);
				o.put("status", paid(uid, str(p.get("classId"))) ? 1 : 0);
				o.put("packageProductIdList", "");
				l.add(o);
			}
			return ok(l);
		});
		s.on(H + "vip/exam/detainexam", r -> page(r, papers(r, r.need("classId"))));
		s.on(H + "vip/paper/list", r -> page(r, papers(r, r.need("classId"))));
		s.on(H + "knowledge", r -> {
			String id = r.need("knowledgeId");
			Map<String, Object> k = s.one("knowledge", "knowledgeId", id);
			if (k == null) k = s.get("knowledge", "chapterId", id); // VA06 hands the exam point's chapterId (its sourceId)
			return ok(m("content", k.get("content"), "knowledgeName", k.get("knowledgeName")));
		});
		s.on(H + "vip/chapter/knowledgelist", r -> ok(points(r.need("classId"), r.s("chapterId"), uid(r))));
		s.on(H + "vip/exam/chapter/extract", r -> {
			String id = r.need("typeId");
			List<Map<String, Object>> qs = s.where("questions", "knowledgeId", id);
			if (qs.isEmpty()) qs = e.chapterQuestions(id);
			Set<String> cls = e.subtree(id); // a subject (VA04's mock exam): its questions
			if (qs.isEmpty()) qs = s.where("questions", q -> cls.contains(str(q.get("classId"))));
			if (qs.isEmpty()) throw new Fail(0, "没有试题");
			int count = r.i("count", 0);
			String uid = r.uid();
			int from = r.i("fromType", 0);
			// fromType 9: the user's favourites of the chapter (NQ21's chapter tab), answered or not
			if (from == 9) qs.removeIf(q -> s.one("favs", "userId", uid, "examId", q.get("examId")) == null);
			// fromType 8: the user's wrong questions of the chapter (NQ20's 标记重做 row, VipExamPracticeListener), as NQ20's error list holds them
			else if (from == 8) {
				List<Map<String, Object>> wrong = e.wrong(uid, "", "");
				qs.removeIf(q -> wrong.stream().noneMatch(a -> str(a.get("examId")).equals(str(q.get("examId")))));
			}
			else if (r.i("mode", 0) == 1) qs.removeIf(q -> e.answer(uid, str(q.get("examId"))) != null);
			Map<String, Object> log = e.newLog(r, str(qs.get(0).get("classId")), "考点练习", qs, count);
			// fromType 8 and 9 page them as the error list's log ("error"), where question() gives each the user's latest answer, as NQ20's 解析 shows it
			return e.logPage(r, from == 8 || from == 9 ? "error" : str(log.get("logId")), e.byIds((List<?>) log.get("examIds")));
		});
		s.on(H + "vip/exam/chapter/yatiexam", r -> {
			Map<String, Object> p = s.get("papers", "paperId", r.need("paperId"));
			if (r.b("redo") && r.i("pageIndex", 1) == 1) e.restartLog(r, p.get("paperId"));
			return e.logPage(r, str(p.get("paperId")), e.paperQuestions(str(p.get("paperId"))));
		});
		s.on(H + "home/updatestatus", r -> {
			String uid = r.uid(), cls = r.need("classId");
			Set<String> ids = e.subtree(cls);
			int[] n = stats(s.where("questions", q -> ids.contains(str(q.get("classId")))), uid);
			// 1 shows the progress view: the user has answered questions of the class.
			return ok(n[1] > 0 ? 1 : 0);
		});
		s.on("api.exam-service.example/study/orders/buildexamorder", r -> {
			String uid = r.uid();
			List<Object> ids = new ArrayList<>();
			int money = 0;
			for (String id : r.need("productlist").split(",")) {
				String pid = id.split("\\|")[0].trim();
				if (pid.isEmpty()) continue;
				Map<String, Object> p = s.one("vipProducts", "productId", pid);
				if (p == null) p = s.get("salesClasses", "objectId", pid);
				money += num(p.get("price"));
				ids.add(pid);
			}
			String id = "E" + s.newId();
			s.add("orders", m("ordersId", id, "userId", uid, "productIds", String.join(",", ids.toArray(new String[0])), "productId",
					ids.isEmpty() ? "" : ids.get(0), "money", String.valueOf(money), "payMoney", money, "stateTf", 1, "ordersType", 2, "bmTime", now(),
					"shop", new ArrayList<>(), "redBagPirce", 0, "deduction", 0)); // R25 reads both as numbers (optDouble: NaN when missing)
			return msg(id);
		});
	}
}
