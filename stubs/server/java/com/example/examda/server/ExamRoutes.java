package com.example.examda.server;

import static com.example.examda.server.ApiServer.copy;
import static com.example.examda.server.ApiServer.m;
import static com.example.examda.server.ApiServer.msg;
import static com.example.examda.server.ApiServer.now;
import static com.example.examda.server.ApiServer.num;
import static com.example.examda.server.ApiServer.ok;
import static com.example.examda.server.ApiServer.page;
import static com.example.examda.server.ApiServer.pageOf;
import static com.example.examda.server.ApiServer.str;

import com.example.examda.server.ApiServer.Fail;
import com.example.examda.server.ApiServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the API server stand-in (see ApiServer): the question bank on api.exam-service.example
 * (ExamApi): papers, chapters, answers, records, wrong questions, favourites, notes, tags, reports,
 * ranks and the VIP bank.
 */
final class ExamRoutes {

	private final ApiServer s;
	private static final String H = "api.exam-service.example";

	private ExamRoutes(ApiServer s) {
		this.s = s;
	}

	static void add(ApiServer s) {
		new ExamRoutes(s).routes();
	}

	// ---- helpers ----

	/** The class and all classes below it. */
	Set<String> subtree(String classId) {
		Set<String> ids = new HashSet<>();
		ids.add(classId);
		for (boolean grew = true; grew;) {
			grew = false;
			for (Map<String, Object> c : s.all("classes")) {
				if (ids.contains(str(c.get("parentId"))) && ids.add(str(c.get("classId")))) grew = true;
			}
		}
		return ids;
	}

	/** The class tree below parentId in the fields ClassNode, ClassTreeNode and Category read. */
	List<Map<String, Object>> tree(String parentId, Set<String> tags) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> c : s.where("classes", "parentId", parentId)) {
			Map<String, Object> n = copy(c);
			String id = str(c.get("classId"));
			n.put("className", c.get("classCname"));
			n.put("clasName", c.get("classCname"));
			n.put("isUserLable", tags.contains(id));
			List<Map<String, Object>> kids = tree(id, tags);
			n.put("childList", kids);
			n.put("childrenList", kids);
			l.add(n);
		}
		return l;
	}

	Set<String> tags(Req r) {
		Set<String> t = new HashSet<>();
		Map<String, Object> u = r.user();
		if (u != null) for (Map<String, Object> o : s.where("userTags", "userId", u.get("userId"))) t.add(str(o.get("classId")));
		return t;
	}

	String className(String classId) {
		Map<String, Object> c = s.one("classes", "classId", classId);
		return c == null ? "" : str(c.get("classCname"));
	}

	Map<String, Object> answer(String uid, String examId) {
		Map<String, Object> last = null;
		for (Map<String, Object> a : s.where("answers", "userId", uid, "examId", examId)) last = a;
		return last;
	}

	/** The user's answer to the question in one exercise log or paper: an answer belongs to the log it was given in. */
	Map<String, Object> answer(String uid, String examId, String logId) {
		return s.one("answers", "userId", uid, "examId", examId, "typeId", logId);
	}

	/** Whether a is its user's latest answer to its question (the one the error list, counts and ranks go by). */
	boolean latest(Map<String, Object> a) {
		return a == answer(str(a.get("userId")), str(a.get("examId")));
	}

	/** A question as Question.parseQuestion reads it, with the user's answer in this log (logId) unless redo; in the error list ("error") the user's latest answer, the one that put it there. */
	Map<String, Object> question(Map<String, Object> q, String uid, boolean redo, String logId) {
		Map<String, Object> o = copy(q);
		String id = str(q.get("examId"));
		o.put("questionArr", m("returnQuestion", q.get("content"), "returnMaterial", options(q), "returnOption", options(q)));
		int done = s.where("answers", "examId", id).size();
		int right = s.where("answers", "examId", id, "right", 1).size();
		o.put("examDoNum", done);
		o.put("examRightNum", right);
		o.put("expandPercent", done == 0 ? "0" : String.valueOf(right * 100 / done));
		o.put("analysisNum", s.where("notes", "examId", id).size());
		o.put("scoreRules", m("errorScore", 0, "itemScore", q.get("score"), "ruleScore", q.get("score")));
		Map<String, Object> a = uid == null || redo ? null : logId.equals("error") ? answer(uid, id) : answer(uid, id, logId);
		o.put("userAnswer", a == null ? "" : a.get("userAnswer"));
		// as Question and QuesFilter read it: 1 right, 0 wrong, -1 not answered
		o.put("rightOrWrong", a == null ? -1 : num(a.get("right")) == 1 ? 1 : 0);
		o.put("userScore", a != null && num(a.get("right")) == 1 ? q.get("score") : 0);
		o.put("isFav", uid != null && s.one("favs", "userId", uid, "examId", id) != null);
		return o;
	}

	/** returnMaterial, where NQ04 and NQ09 look for the question's audio, and returnOption, which ReturnInfo appends to the question's text and NQ07 searches for the audio link: the question's audio as an embed where it has one, else nothing (the options come as option rows). */
	static String options(Map<String, Object> q) {
		return q.get("audio") == null ? "" : "<embed src=\"" + q.get("audio") + "\"/>";
	}

	/** A redo's first page starts the paper's log afresh: the user's earlier answers to it move to a log of their own, so they still count for the wrong questions. */
	void restartLog(Req r, Object paperId) {
		if (r.user() != null) for (Map<String, Object> a : s.where("answers", "userId", r.uid(), "typeId", paperId)) a.put("typeId", s.newId());
	}

	/** An ExamLog object with the questions of one page. */
	Map<String, Object> examLog(String logId, List<Map<String, Object>> qs, Req r, int index, int size, boolean redo) {
		Map<String, Object> u = r.user();
		String uid = u == null ? null : str(u.get("userId"));
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> q : ApiServer.slice(qs, index, size)) l.add(question(q, uid, redo, logId));
		return m("questionNum", qs.size(), "examLogId", logId, "examTime", 0, "questionList", l);
	}

	/** A page whose "list" is an ExamLog (TikuPageParser, PagedDetailParser …). */
	Map<String, Object> logPage(Req r, String logId, List<Map<String, Object>> qs) {
		int size = r.i("pageSize", r.i("pagesize", 200)), index = r.i("pageIndex", r.i("page", 1));
		return pageOf(qs, index, size, examLog(logId, qs, r, index, size, r.b("isRedo") || r.b("redo")));
	}

	List<Map<String, Object>> paperQuestions(String paperId) {
		return s.where("questions", "paperId", paperId);
	}

	List<Map<String, Object>> chapterQuestions(String chapterId) {
		Set<String> ids = new HashSet<>(Arrays.asList(chapterId));
		for (Map<String, Object> c : s.where("chapters", "parentId", chapterId)) ids.add(str(c.get("chapterId")));
		return s.where("questions", q -> ids.contains(str(q.get("chapterId"))));
	}

	List<Map<String, Object>> byIds(List<?> ids) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Object id : ids) {
			Map<String, Object> q = s.one("questions", "examId", id);
			if (q != null) l.add(q);
		}
		return l;
	}

	Map<String, Object> paperSummary(Map<String, Object> p, Req r) {
		Map<String, Object> o = copy(p);
		o.put("questionNum", paperQuestions(str(p.get("paperId"))).size());
		Map<String, Object> u = r.user();
		Map<String, Object> rec = u == null ? null : s.one("records", "userId", u.get("userId"), "typeId", p.get("paperId"));
		o.put("completedTf", rec == null ? -1 : num(rec.get("status"))); // -1 not started, 0 paused, 1 handed in
		o.put("title", p.get("paperName"));
		o.put("linkPaperId", "0"); // no linked paper: PaperSummary takes the paperId
		o.put("isNew", false);
		o.put("isRec", num(p.get("clickNum")) > 200);
		o.put("avgScore", avgScore(str(p.get("paperId"))));
		o.put("problemCount", o.get("questionNum"));
		return o;
	}

	int avgScore(String paperId) {
		List<Map<String, Object>> recs = s.where("records", "typeId", paperId, "status", 1);
		int sum = 0;
		for (Map<String, Object> x : recs) sum += num(x.get("score"));
		return recs.isEmpty() ? 0 : sum / recs.size();
	}

	/** Papers of the class (or of childId/kmId when given) filtered by year, area and list type. */
	List<Map<String, Object>> papers(Req r) {
		String cls = !r.s("kmId").isEmpty() && !r.s("kmId").equals("0") ? r.s("kmId")
				: !r.s("childId").isEmpty() && !r.s("childId").equals("0") ? r.s("childId") : r.need("classId");
		Set<String> ids = subtree(cls);
		int year = r.i("yearCode", 0), area = r.i("areaCode", 0), type = r.i("examType", 0);
		return s.where("papers", p -> ids.contains(str(p.get("classId"))) && (year == 0 || num(p.get("year")) == year)
				&& (area == 0 || num(p.get("areaCode")) == area) && num(p.get("examType")) == (type == 0 ? 1 : type)); // NQ07 asks 0 for 历年真题 (1), 2 for 模拟试卷
	}

	/** Stores "examId[-]answer[-]type[|]…" answers and updates the record of the paper or log. */
	Map<String, Object> saveAnswers(Req r, String typeId, String post, boolean submit) {
		String uid = r.uid();
		int n = 0;
		for (String item : post.split("\\[\\|\\]")) {
			// NQ05 and NQ08 send "id[-]answer[-]type" items, NQ04 and NQ09 one "id_answer" per tap
			String[] f = item.contains("[-]") ? item.split("\\[-\\]") : item.split("_", 2);
			if (f.length < 2 || f[0].isEmpty()) continue;
			Map<String, Object> q = s.one("questions", "examId", f[0]);
			if (q == null) throw new Fail(0, "试题不存在: " + f[0]);
			boolean right = choices(str(q.get("answer"))).equals(choices(f[1]));
			s.all("answers").removeIf(a -> uid.equals(a.get("userId")) && f[0].equals(a.get("examId")) && typeId.equals(a.get("typeId")));
			s.add("answers", m("userId", uid, "examId", f[0], "paperId", q.get("paperId"), "classId", q.get("classId"), "chapterId",
					q.get("chapterId"), "typeId", typeId, "userAnswer", f[1], "right", right ? 1 : 0, "addTime", now(), "removed", 0));
			// a battle keeps its own result: a later battle's answer to the same question does not change it
			Map<String, Object> battle = s.one("challenges", "logId", typeId);
			if (battle != null) ((Map<String, Object>) battle.computeIfAbsent("rights", k -> new LinkedHashMap<>())).put(f[0], right ? 1 : 0);
			n++;
		}
		record(r, typeId, submit);
		return msg(submit ? "交卷成功" : "已保存" + n + "题");
	}

	/** An answer as compared: a multi-choice one ("A,B,C", "ACD") by its set of letters whatever the separators. */
	static String choices(String a) {
		String l = a.toUpperCase().replaceAll("[\\s,，;、|]", "");
		return l.matches("[A-Z]+") ? l.chars().sorted().distinct().collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString() : a.trim().toUpperCase();
	}

	Map<String, Object> record(Req r, String typeId, boolean submit) {
		String uid = r.uid();
		Map<String, Object> rec = s.one("records", "userId", uid, "typeId", typeId);
		Map<String, Object> paper = s.one("papers", "paperId", typeId);
		Map<String, Object> log = s.one("logs", "logId", typeId);
		List<Map<String, Object>> qs = paper != null ? paperQuestions(typeId) : log != null ? byIds((List<?>) log.get("examIds")) : new ArrayList<>();
		if (rec == null) {
			String cls = paper != null ? str(paper.get("classId")) : log != null ? str(log.get("classId")) : "";
			// id: the log or paper the record is of, which NQ17 opens it by (ExamRecord2's recordId as logId/paperId)
			rec = s.add("records", m("id", typeId, "userId", uid, "typeId", typeId, "classId", cls, "className", className(cls),
					"title", paper != null ? paper.get("paperName") : log != null ? log.get("title") : "", "type", paper != null ? 1 : 2,
					"paperMode", paper != null ? paper.get("paperMode") : 0, "status", 0, "addTime", now(), "time", now()));
		}
		int done = 0, right = 0, score = 0;
		for (Map<String, Object> q : qs) {
			Map<String, Object> a = answer(uid, str(q.get("examId")), typeId);
			if (a == null) continue;
			done++;
			if (num(a.get("right")) == 1) {
				right++;
				score += num(q.get("score"));
			}
		}
		rec.put("examNum", qs.size());
		rec.put("doneNum", done);
		rec.put("rightNum", right);
		rec.put("errorCount", done - right);
		rec.put("score", score);
		rec.put("time", now());
		if (submit) rec.put("status", 1);
		return rec;
	}

	/** The user's wrong answers not removed from the error list, optionally for one class or chapter. */
	List<Map<String, Object>> wrong(String uid, String classId, String chapterId) {
		Set<String> cls = classId.isEmpty() ? null : subtree(classId);
		return s.where("answers", a -> uid.equals(a.get("userId")) && num(a.get("right")) == 0 && num(a.get("removed")) == 0 && latest(a)
				&& (cls == null || cls.contains(str(a.get("classId")))) && (chapterId.isEmpty() || chapterId.equals("0")
						|| chapterId.equals(a.get("chapterId")) || chapterId.equals(parentChapter(str(a.get("chapterId"))))));
	}

	String parentChapter(String chapterId) {
		Map<String, Object> c = s.one("chapters", "chapterId", chapterId);
		return c == null ? "" : str(c.get("parentId"));
	}

	List<Map<String, Object>> questionsOf(List<Map<String, Object>> answers) {
		List<Object> ids = new ArrayList<>();
		for (Map<String, Object> a : answers) ids.add(a.get("examId"));
		return byIds(ids);
	}

	/** Chapters of a class as ChapterInfo/Chapter trees with the user's counts. */
	List<Map<String, Object>> chapters(String classId, String parentId, String uid) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> c : s.where("chapters", "classId", classId, "parentId", parentId)) {
			Map<String, Object> o = copy(c);
			String id = str(c.get("chapterId"));
			List<Map<String, Object>> qs = chapterQuestions(id);
			int done = 0, err = 0;
			for (Map<String, Object> q : qs) {
				Map<String, Object> a = uid == null ? null : answer(uid, str(q.get("examId")));
				if (a != null) {
					done++;
					if (num(a.get("right")) == 0) err++;
				}
			}
			o.put("examNum", qs.size());
			o.put("examCount", qs.size());
			o.put("problemCount", qs.size());
			o.put("doneNum", done);
			o.put("doneCount", done);
			o.put("finishProblemCount", done);
			o.put("errorNum", err);
			o.put("errorCount", err);
			o.put("errorProblemCount", err);
			o.put("downCount", done);
			o.put("examDown", done);
			o.put("accuracy", done == 0 ? "0" : String.valueOf((done - err) * 100 / done));
			o.put("knowledgeId", "0"); // a whole chapter, as Chapter and KnowledgePoint callers test it
			// the user's latest exercise of the chapter not handed in ("0": none), which NQ02 offers to continue
			String open = "0";
			if (uid != null) for (Map<String, Object> g : s.where("logs", "userId", uid, "chapterId", id)) {
				Map<String, Object> rec = s.one("records", "userId", uid, "typeId", g.get("logId"));
				if (rec == null || num(rec.get("status")) == 0) open = str(g.get("logId"));
			}
			o.put("logId", open);
			o.put("isSubmit", 0);
			List<Map<String, Object>> kids = chapters(classId, id, uid);
			o.put("childList", kids); // ChapterInfo also adds chapterList's children: one list only
			o.put("chlidList", kids);
			l.add(o);
		}
		return l;
	}

	List<Object> years(String classId) {
		Set<String> ids = subtree(classId);
		List<Object> y = new ArrayList<>();
		for (Map<String, Object> p : s.all("papers")) {
			Object v = p.get("year");
			if (ids.contains(str(p.get("classId"))) && !y.contains(v)) y.add(v);
		}
		return y;
	}

	/** A new exercise log over the given questions; its id is what chapter/do and exerciseDo read. */
	Map<String, Object> newLog(Req r, String classId, String title, List<Map<String, Object>> qs, int max) {
		List<Object> ids = new ArrayList<>();
		for (Map<String, Object> q : qs) if (max <= 0 || ids.size() < max) ids.add(q.get("examId"));
		return s.add("logs", m("logId", s.newId(), "userId", r.uid(), "classId", classId, "title", title, "examIds", ids, "addTime", now()));
	}

	Map<String, Object> log(Req r) {
		return s.get("logs", "logId", r.need("logId"));
	}

	List<Map<String, Object>> rules(List<Map<String, Object>> qs) {
		String[] names = {"", "单项选择题", "多项选择题", "不定项选择题", "判断题"};
		List<Map<String, Object>> l = new ArrayList<>();
		int begin = 1;
		for (int t = 1; t <= 4; t++) {
			int n = 0, score = 0;
			for (Map<String, Object> q : qs) if (num(q.get("examType")) == t) {
				n++;
				score = num(q.get("score"));
			}
			if (n > 0) l.add(m("rulesId", String.valueOf(t), "title", names[t], "beginNo", begin, "examNum", n, "score", score));
			begin += n;
		}
		return l;
	}

	Map<String, Object> report(Req r, String classId) {
		String uid = r.uid();
		Set<String> cls = subtree(classId);
		List<Map<String, Object>> ans = s.where("answers", a -> uid.equals(a.get("userId")) && cls.contains(str(a.get("classId"))) && latest(a));
		int right = 0;
		Set<String> days = new HashSet<>(), chapters = new HashSet<>();
		for (Map<String, Object> a : ans) {
			if (num(a.get("right")) == 1) right++;
			days.add(str(a.get("addTime")).substring(0, 10));
			chapters.add(str(a.get("chapterId")));
		}
		List<Map<String, Object>> recs = s.where("records", x -> uid.equals(x.get("userId")) && cls.contains(str(x.get("classId"))));
		int papers = 0, score = 0;
		for (Map<String, Object> x : recs) if (num(x.get("type")) == 1) {
			papers++;
			score += num(x.get("score"));
		}
		int rate = ans.isEmpty() ? 0 : right * 100 / ans.size();
		return m("id", classId, "userId", uid, "classId", classId, "chapterSum", String.valueOf(chapters.size()), "examDaySum",
				String.valueOf(days.size()), "paperSum", String.valueOf(papers), "examSum", String.valueOf(ans.size()), "errorCount",
				String.valueOf(ans.size() - right), "timeSum", "0", "scoreSum", String.valueOf(score), "favCount",
				String.valueOf(s.where("favs", "userId", uid).size()), "userExamTopAvg", String.valueOf(papers == 0 ? 0 : score / papers),
				"rightRate", rate, "ratePercentage", rate, "scorePercentage", papers == 0 ? 0 : score / papers, "levelMsg",
				rate >= 60 ? "良好" : "需加强", "diligenceMsg", days.size() > 3 ? "勤奋" : "一般", "advice", rate >= 60 ? "继续保持" : "多做练习");
	}

	Map<String, Object> noteJson(Map<String, Object> n, String uid) {
		Map<String, Object> o = copy(n);
		Map<String, Object> u = s.one("users", "userId", n.get("userId"));
		o.put("nickName", u == null ? "" : u.get("nickName"));
		o.put("avatar", u == null ? "" : u.get("avatar"));
		o.put("diggUp", o.get("diggCount"));
		o.put("isMyNotes", String.valueOf(n.get("userId").equals(uid)));
		o.put("isDigg", String.valueOf(uid != null && s.one("noteDiggs", "noteId", n.get("id"), "userId", uid) != null));
		List<Map<String, Object>> replies = new ArrayList<>();
		for (Map<String, Object> x : s.where("notes", "replyId", n.get("id"))) replies.add(noteJson(x, uid));
		o.put("replyList", replies.subList(0, Math.min(2, replies.size()))); // CommentAdapter shows the replies sent inline and counts two so
		o.put("count", replies.size());
		o.put("source", "");
		return o;
	}

	/** The ranking of rankType (1 今日, 2 本周, else 总榜, by answer time) in areaId (32 or none: the whole country; else the users whose location is that area). */
	List<Map<String, Object>> ranks(String classId, String rankType, String areaId) {
		Set<String> cls = subtree(classId);
		String since = rankType.equals("1") ? LocalDate.now().toString() : rankType.equals("2") ? LocalDate.now().minusDays(6).toString() : "";
		boolean country = areaId.isEmpty() || areaId.equals("0") || areaId.equals("32");
		Map<String, Integer> counts = new LinkedHashMap<>();
		for (Map<String, Object> a : s.all("answers")) {
			if (cls.contains(str(a.get("classId"))) && latest(a) && str(a.get("addTime")).compareTo(since) >= 0)
				counts.merge(str(a.get("userId")), 1, Integer::sum);
		}
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map.Entry<String, Integer> e : counts.entrySet()) {
			Map<String, Object> u = s.one("users", "userId", e.getKey()), area = u == null ? null : s.one("areas", "areaName", u.get("location"));
			if (!country && (area == null || !areaId.equals(str(area.get("areaCode"))))) continue;
			String rankId = classId + "-" + e.getKey();
			l.add(m("rankId", rankId, "userId", e.getKey(), "userNickName", u == null ? "" : u.get("nickName"), "picpath",
					u == null ? "" : u.get("avatar"), "rankType", rankType, "downCount", e.getValue(), "praiseCount",
					s.where("praises", "rankId", rankId).size(), "addTime", now()));
		}
		l.sort((a, b) -> num(b.get("downCount")) - num(a.get("downCount")));
		return l;
	}

	// ---- routes ----

	private void routes() {
		s.on(H + "/tiku/exam", r -> {
			if (!r.s("paperId").isEmpty()) {
				Map<String, Object> p = s.get("papers", "paperId", r.s("paperId"));
				List<Map<String, Object>> qs = paperQuestions(str(p.get("paperId")));
				Map<String, Object> o = paperSummary(p, r);
				o.put("dealList", examLog(str(p.get("paperId")), qs, r, 1, qs.size() + 1, false));
				o.put("rulesList", rules(qs));
				o.put("isRedo", false);
				o.put("commentNum", s.where("notes", n -> qs.stream().anyMatch(q -> q.get("examId").equals(n.get("examId")))).size());
				Map<String, Object> paper = copy(o);
				paper.put("examType", new String[] {"", "历年真题", "模拟试卷"}[num(p.get("examType"))]); // NQ08 shows the paper's type by name
				o.put("paper", paper);
				List<Object> names = new ArrayList<>(), scores = new ArrayList<>();
				for (Map<String, Object> rule : rules(qs)) {
					int n = num(rule.get("examNum")), each = num(rule.get("score"));
					names.add(rule.get("title") + "|" + n + "|" + each + "|共" + n + "题，每题" + each + "分，共" + n * each + "分"); // title|count|score|detail, NQ08 shows the detail
					scores.add(m("examType", num(rule.get("rulesId")), "score", rule.get("score"), "num", rule.get("examNum")));
				}
				o.put("rules", names);
				o.put("rulesScore", scores);
				return pageOf(qs, 1, qs.size(), o);
			}
			List<Map<String, Object>> ps = papers(r);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> p : ps) l.add(paperSummary(p, r));
			if (!r.s("pageIndex").isEmpty()) return page(r, l);
			List<Object> areas = new ArrayList<>(s.all("areas"));
			int size = r.i("pageSize", 10);
			return pageOf(l, 1, size, m("examClass", tree(r.need("classId"), tags(r)), "areas", areas, "years", years(r.s("classId")),
					"paperList", ApiServer.slice(l, 1, size)));
		});
		s.on(H + "/tiku/exam/checkdo", r -> {
			Map<String, Object> p = s.get("papers", "paperId", r.need("paperId"));
			Map<String, Object> u = r.user();
			Map<String, Object> rec = u == null ? null : s.one("records", "userId", u.get("userId"), "typeId", p.get("paperId"));
			// NQ08 opens the exam on flag 1 (new or unfinished) and 2 (handed in); any other answer is a message
			int flag = rec != null && num(rec.get("status")) == 1 ? 2 : 1;
			return m("s", 10006, "msg", flag == 1 ? "" : "已交卷", "list", m("flag", flag));
		});
		s.on(H + "/tiku/exam/do", r -> {
			Map<String, Object> p = s.get("papers", "paperId", r.need("paperId"));
			List<Map<String, Object>> qs = paperQuestions(str(p.get("paperId")));
			int size = r.i("pageSize", 200), index = r.i("pageIndex", 1);
			boolean redo = r.b("isRedo");
			if (redo && index == 1) restartLog(r, p.get("paperId"));
			if (redo && r.user() != null) s.all("records").removeIf(x -> x.get("typeId").equals(p.get("paperId")) && x.get("userId").equals(r.uid()));
			return pageOf(qs, index, size, m("dealList", examLog(str(p.get("paperId")), qs, r, index, size, redo), "isRedo", redo,
					"rulesList", rules(qs)));
		});
		s.on(H + "/tiku/chapter", r -> {
			Map<String, Object> u = r.user();
			// the subject: NQ02 sends the exam as classId, the picked class as secondId, its child as thirdId
			String cls = !r.s("thirdId").isEmpty() && !r.s("thirdId").equals("0") ? r.s("thirdId")
					: !r.s("secondId").isEmpty() && !r.s("secondId").equals("0") ? r.s("secondId") : r.need("classId");
			return ok(m("chapterList", chapters(cls, "0", u == null ? null : str(u.get("userId"))), "years", years(cls)));
		});
		s.on(H + "/tiku/chapter/detail", r -> {
			Map<String, Object> c = s.get("chapters", "chapterId", r.need("chapterId"));
			List<Map<String, Object>> qs = chapterQuestions(str(c.get("chapterId")));
			int[] n = new int[4];
			for (Map<String, Object> q : qs) n[Math.min(3, num(q.get("examType")))]++;
			Map<String, Object> u = r.user();
			int done = 0;
			for (Map<String, Object> q : qs) if (u != null && answer(str(u.get("userId")), str(q.get("examId"))) != null) done++;
			// qNum: the question counts NQ03 offers
			return ok(m("qNum", Arrays.asList(10, 20, 50), "years", years(str(c.get("classId"))), "qTypesName",
					Arrays.asList(m("typeId", 1, "typeName", "单项选择题"), m("typeId", 2, "typeName", "多项选择题"), m("typeId", 4, "typeName", "判断题")), "typeId", 0, "typeName", c.get("chapterName"), "statistics",
					m("examCount", qs.size(), "downExamCount", done), "examCount", qs.size(), "downExamCount", done));
		});
		s.on(H + "/tiku/chapter/set", r -> {
			Map<String, Object> c = s.get("chapters", "chapterId", r.need("chapterId"));
			// NQ03 sends the question type as type (0 all), the count as num, exerciseType 1 to leave out done questions
			int qtype = r.i("type", 0), max = r.i("num", 0);
			boolean undone = r.i("exerciseType", 0) == 1;
			List<Map<String, Object>> qs = chapterQuestions(str(c.get("chapterId")));
			qs.removeIf(q -> qtype > 0 && num(q.get("examType")) != qtype || undone && r.uid() != null && answer(r.uid(), str(q.get("examId"))) != null);
			Map<String, Object> log = newLog(r, str(c.get("classId")), str(c.get("chapterName")), qs, max);
			log.put("chapterId", c.get("chapterId"));
			return m("s", 10006, "msg", "", "list", m("logId", Long.parseLong(str(log.get("logId")))));
		});
		s.on(H + "/tiku/chapter/do", r -> {
			Map<String, Object> log = log(r);
			return logPage(r, str(log.get("logId")), byIds((List<?>) log.get("examIds")));
		});
		s.on(H + "/tiku/history/exercisedo", r -> {
			Map<String, Object> log = log(r);
			return logPage(r, str(log.get("logId")), byIds((List<?>) log.get("examIds")));
		});
		s.on(H + "/tiku/answer/saveanswer", r -> saveAnswers(r, r.need("typeId"), r.s("postStr"), false));
		s.on(H + "/tiku/answer/saveexcise", r -> saveAnswers(r, r.need("typeId"), r.s("postStr"), true)); // ExamApi.saveExamProgress posts it for pauseType -2: the exercise handed in
		s.on(H + "/v1/tiku/save/user/answer", r -> saveAnswers(r, r.need("typeId"), r.s("postStr"), false));
		ApiServer.Handler pause = r -> {
			String id = r.need("typeId");
			Map<String, Object> rec = record(r, id, r.i("pauseType", 0) == 1);
			Map<String, Object> log = s.one("logs", "logId", id);
			List<Map<String, Object>> qs = log != null ? byIds((List<?>) log.get("examIds")) : paperQuestions(id);
			Map<String, Object> o = ok(examLog(id, qs, r, 1, qs.size() + 1, false));
			o.put("msg", num(rec.get("status")) == 1 ? "交卷成功，得分" + rec.get("score") : "已暂停");
			return o;
		};
		s.on(H + "/tiku/answer/saveexam", pause);
		s.on(H + "/v1/tiku/vip/exam/pause", pause);
		s.on(H + "/tiku/daily", r -> {
			if (!r.s("dailyId").isEmpty()) {
				Map<String, Object> d = s.get("daily", "id", r.s("dailyId"));
				if (!r.s("status").isEmpty()) d.put("status", r.s("status"));
				return ok(examLog(str(d.get("id")), byIds((List<?>) d.get("examIds")), r, 1, 100, false));
			}
			String exam = r.need("classId"), date = r.s("date").isEmpty() ? ApiServer.today() : r.s("date");
			// one set a day for each subject of the exam (the rows' titles), today's from the subject's first question on
			List<Object> sets = new ArrayList<>();
			List<Map<String, Object>> subjects = s.where("classes", "parentId", exam);
			for (Map<String, Object> sub : subjects.isEmpty() ? Arrays.asList(m("classId", exam)) : subjects) {
				String cls = str(sub.get("classId"));
				Map<String, Object> d = s.one("daily", "classId", cls, "addTime", date);
				if (d == null) {
					Set<String> ids = subtree(cls);
					List<Map<String, Object>> qs = s.where("questions", q -> ids.contains(str(q.get("classId"))));
					List<Object> pick = new ArrayList<>();
					long back = java.time.LocalDate.parse(ApiServer.today()).toEpochDay() - java.time.LocalDate.parse(date).toEpochDay();
					for (int k = 0; k < Math.min(3, qs.size()); k++) pick.add(qs.get((int) Math.floorMod(back + k, qs.size())).get("examId"));
					d = s.add("daily", m("id", s.newId(), "kid", exam, "downkid", cls, "classId", cls, "classCname", className(cls), "addTime",
							date, "examIds", new ArrayList<>(new java.util.LinkedHashSet<>(pick))));
				}
				Map<String, Object> o = copy(d);
				List<?> ids = (List<?>) d.get("examIds");
				Map<String, Object> u = r.user();
				int done = 0, right = 0;
				for (Object id : ids) {
					Map<String, Object> a = u == null ? null : answer(str(u.get("userId")), str(id), str(d.get("id")));
					if (a != null) { // answered in this set
						done++;
						right += num(a.get("right"));
					}
				}
				o.remove("examIds");
				o.put("count", ids.size());
				o.put("doneCount", done);
				o.put("avgCorrect", done == 0 ? 0 : (double) right / done); // a fraction: the list shows it times 100
				o.put("isUserDaily", done > 0);
				sets.add(o);
			}
			return ok(sets);
		});
		s.on(H + "/tiku/fav/getfavlist", r -> {
			String uid = r.uid();
			List<Map<String, Object>> favs = s.where("favs", "userId", uid);
			if (r.s("page").isEmpty()) {
				Map<String, Map<String, Object>> byClass = new LinkedHashMap<>();
				for (Map<String, Object> f : favs) {
					String c = str(f.get("classId"));
					Map<String, Object> ci = byClass.computeIfAbsent(c, k -> m("classId", k, "className", className(k), "count", 0));
					ci.put("count", num(ci.get("count")) + 1);
				}
				return ok(Arrays.asList(m("appName", className(r.s("classId")), "childList", new ArrayList<>(byClass.values()))));
			}
			Set<String> cls = subtree(r.need("classId"));
			List<Object> ids = new ArrayList<>();
			for (Map<String, Object> f : favs) if (cls.contains(str(f.get("classId")))) ids.add(f.get("examId"));
			return logPage(r, "error", byIds(ids)); // as the error list: each question with the user's latest answer, if any
		});
		s.on(H + "/tiku/fav/addfav", r -> {
			String uid = r.uid(), id = r.need("id");
			Map<String, Object> q = s.get("questions", "examId", id);
			if (s.all("favs").removeIf(f -> uid.equals(f.get("userId")) && id.equals(f.get("examId")))) return msg("已取消收藏");
			s.add("favs", m("userId", uid, "examId", id, "classId", q.get("classId"), "addTime", now()));
			return msg("收藏成功");
		});
		s.on(H + "/tiku/fav/delfav", r -> {
			String uid = r.uid(), id = r.need("id");
			return msg(s.all("favs").removeIf(f -> uid.equals(f.get("userId")) && id.equals(f.get("examId"))) ? "已删除" : "未收藏");
		});
		s.on(H + "/v1/tiku/fav/add", r -> {
			String uid = r.uid(), id = r.need("examId");
			Map<String, Object> q = s.get("questions", "examId", id);
			if (s.one("favs", "userId", uid, "examId", id) == null) s.add("favs", m("userId", uid, "examId", id, "classId", q.get("classId"), "addTime", now()));
			return msg("收藏成功");
		});
		s.on(H + "/v1/tiku/fav/delete", r -> {
			String uid = r.uid(), id = r.need("examId");
			s.all("favs").removeIf(f -> uid.equals(f.get("userId")) && id.equals(f.get("examId")));
			return msg("已取消收藏");
		});
		s.on(H + "/tiku/history", r -> {
			String uid = r.uid();
			int type = r.i("type", 0);
			List<Map<String, Object>> l = ApiServer.reversed(s.where("records", x -> uid.equals(x.get("userId")) && (type == 0 || num(x.get("type")) == type)));
			List<Map<String, Object>> out = ApiServer.pub(l, "userId", "typeId");
			for (Map<String, Object> o : out) if (num(o.get("status")) == 1) o.put("status", 2); // NQ17 reads 2 as handed in (已完成)
			return page(r, out);
		});
		s.on(H + "/tiku/history/error/type/*", r -> {
			List<Map<String, Object>> all = s.where("answers", a -> r.uid().equals(a.get("userId")) && latest(a));
			Set<String> cls = subtree(r.tail);
			List<Map<String, Object>> l = new ArrayList<>();
			for (int t = 1; t <= 4; t++) {
				int done = 0, err = 0;
				for (Map<String, Object> a : all) {
					Map<String, Object> q = s.one("questions", "examId", a.get("examId"));
					if (q == null || num(q.get("examType")) != t || !cls.contains(str(q.get("classId")))) continue;
					done++;
					if (num(a.get("right")) == 0) err++;
				}
				if (done > 0) l.add(m("examType", t, "doneCount", done, "errorCount", err, "errorRate", err * 100 / done));
			}
			return ok(l);
		});
		s.on(H + "/tiku/history/error/chapter/*", r -> ok(chapters(r.tail, "0", r.uid())));
		s.on(H + "/tiku/history/getusererrorquestionlist", r -> {
			List<Map<String, Object>> qs = questionsOf(wrong(r.uid(), r.s("classId"), r.s("chapterId")));
			int type = r.i("examType", 0); // NQ20's row: the wrong questions of one question type
			qs.removeIf(q -> type > 0 && num(q.get("examType")) != type);
			return ok(examLog("error", qs, r, 1, 500, false));
		});
		s.on(H + "/tiku/history/error/delete", r -> {
			String id = r.need("examId");
			for (Map<String, Object> a : s.where("answers", "userId", r.uid(), "examId", id)) a.put("removed", 1);
			return msg("已移出错题");
		});
		s.on(H + "/tiku/category/getcategory", r -> ok(tree(r.s("classId").isEmpty() ? "0" : r.s("classId"), tags(r))));
		s.on(H + "/tiku/category/mininav", r -> ok(tree(r.s("classid").isEmpty() ? "0" : r.s("classid"), tags(r))));
		s.on(H + "/tiku/category/userlabels", r -> {
			Map<String, Object> u = r.user();
			// the user's own courses (isUserLable) in their categories, CategoryListParser stores each
			List<Map<String, Object>> l = tree("0", tags(r));
			for (Map<String, Object> c : l) ((List<?>) c.get("childList")).removeIf(x -> !Boolean.TRUE.equals(((Map<?, ?>) x).get("isUserLable")));
			l.removeIf(c -> ((List<?>) c.get("childList")).isEmpty());
			return ok(m("cateList", l, "defautAppId", u == null ? "" : str(u.get("defaultTag"))));
		});
		// all tags (the course outline of E10 and the course popup), the user's marked isUserLable
		s.on(H + "/tiku/category/tags", r -> ok(tree("0", tags(r))));
		s.on(H + "/tiku/usertag/addusertag", r -> {
			String uid = r.uid();
			for (String c : r.need("classId").split(",")) {
				if (c.isEmpty()) continue;
				s.get("classes", "classId", c);
				if (s.one("userTags", "userId", uid, "classId", c) == null) s.add("userTags", m("userId", uid, "classId", c));
			}
			return msg("添加成功");
		});
		s.on(H + "/tiku/usertag/delusertag", r -> {
			String uid = r.uid();
			Set<String> del = new HashSet<>(Arrays.asList(r.need("classId").split(",")));
			s.all("userTags").removeIf(t -> uid.equals(t.get("userId")) && del.contains(str(t.get("classId"))));
			return msg("删除成功");
		});
		s.on(H + "/tiku/usertag/setdefaulttag", r -> {
			Map<String, Object> u = r.me();
			u.put("defaultTag", s.get("classes", "classId", r.need("classId")).get("classId"));
			return msg("设置成功");
		});
		s.on(H + "/tiku/salses/salseslist", r -> {
			Set<String> cls = subtree(r.need("classId"));
			Map<String, Object> u = r.user();
			Map<String, Map<String, Object>> buy = new LinkedHashMap<>(), no = new LinkedHashMap<>();
			for (Map<String, Object> c : s.all("salesClasses")) {
				if (!cls.contains(str(c.get("parentId")))) continue;
				// salesType 1 (NQ29's 进行中): only the ones of whose papers the user has begun one; 0 (最新): all
				if (r.i("salesType", 0) == 1 && (u == null || s.where("records", x -> u.get("userId").equals(x.get("userId"))
						&& Arrays.asList(str(c.get("paperIds")).split(",")).contains(str(x.get("typeId")))).isEmpty())) continue;
				Map<String, Object> o = copy(c);
				// bought: a paid order holds the sales class (its objectId is the course NQ29 opens to buy it)
				boolean bought = u != null && !s.where("orders", x -> u.get("userId").equals(x.get("userId")) && num(x.get("stateTf")) == 4
						&& (c.get("objectId").equals(x.get("productId")) || Arrays.asList(str(x.get("courses")).split(",")).contains(c.get("objectId")))).isEmpty();
				o.put("isBuy", bought ? 1 : 0);
				o.put("paperCount", str(c.get("paperIds")).split(",").length);
				o.put("makePeopleCount", s.where("records", x -> str(c.get("paperIds")).contains(str(x.get("typeId")))).size());
				o.put("userId", u == null ? "" : u.get("userId"));
				// grouped by subject (parentName heads the group, the sales classes are its salesClassList)
				((List<Object>) (bought ? buy : no).computeIfAbsent(str(c.get("parentId")), k -> m("parentId", k, "parentName", c.get("parentName"),
						"salesClassList", new ArrayList<>())).get("salesClassList")).add(o);
			}
			return ok(m("isBuySalesClass", new ArrayList<>(buy.values()), "noBuySalesClass", new ArrayList<>(no.values())));
		});
		s.on(H + "/tiku/salses/paperlist", r -> {
			Map<String, Object> c = s.get("salesClasses", "objectId", r.need("objectId"));
			List<Map<String, Object>> l = new ArrayList<>();
			for (String id : str(c.get("paperIds")).split(",")) l.add(paperSummary(s.get("papers", "paperId", id), r));
			return page(r, l);
		});
		s.on(H + "/tiku/integral", r -> {
			Map<String, Object> u = r.me();
			if (!r.s("paperId").isEmpty()) {
				Map<String, Object> p = s.get("papers", "paperId", r.s("paperId"));
				int cost = num(p.get("downloadIntegral"));
				if (num(u.get("integral")) < cost) throw new Fail(0, "积分不足");
				if (cost > 0) AccountRoutes.points(s, u, -cost, "下载试卷");
				return ok(m("result", "true"));
			}
			// NQ07's check before a paper's download: has the user the points it costs
			int need = r.i("integral", -1);
			if (need < 0) throw new Fail(0, "参数错误: integral");
			return ok(m("result", String.valueOf(num(u.get("integral")) >= need)));
		});
		s.on(H + "/tiku/exam/addexamerror", r -> {
			s.get("questions", "examId", r.need("examId"));
			s.add("examErrors", m("id", s.newId(), "userId", r.uid(), "examId", r.s("examId"), "errorType", r.s("errorType"), "content", r.s("content"), "addTime", now()));
			return msg("感谢您的反馈");
		});
		s.on(H + "/tiku/notes/addnote", r -> {
			String uid = r.uid();
			s.get("questions", "examId", r.need("examId"));
			String content = r.need("content");
			s.add("notes", m("id", s.newId(), "userId", uid, "examId", r.s("examId"), "content", content, "replyId", r.s("replyId"), "eType",
					r.i("topicId", 1), "rank", r.i("rank", 0), "addDate", now(), "diggCount", 0));
			return msg("发表成功");
		});
		s.on(H + "/tiku/exam/getuseranalyse", r -> {
			Map<String, Object> u = r.user();
			String uid = u == null ? null : str(u.get("userId")), id = r.need("examId");
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> n : ApiServer.reversed(s.where("notes", o -> id.equals(o.get("examId")) && (str(o.get("replyId")).isEmpty() || str(o.get("replyId")).equals("0"))))) l.add(noteJson(n, uid));
			return page(r, l);
		});
		s.on(H + "/tiku/exam/getreply", r -> {
			Map<String, Object> u = r.user();
			String uid = u == null ? null : str(u.get("userId")), id = r.need("notesId");
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> n : s.where("notes", "replyId", id)) l.add(noteJson(n, uid));
			return page(r, l);
		});
		s.on(H + "/tiku/exam/digg", r -> {
			String uid = r.uid();
			Map<String, Object> n = s.get("notes", "id", r.need("noteId"));
			if (s.one("noteDiggs", "noteId", n.get("id"), "userId", uid) != null) throw new Fail(0, "已经赞过了");
			s.add("noteDiggs", m("noteId", n.get("id"), "userId", uid));
			n.put("diggCount", num(n.get("diggCount")) + 1);
			return msg("点赞成功");
		});
		ApiServer.Handler delNote = r -> {
			String uid = r.uid(), id = r.need("id");
			if (!s.all("notes").removeIf(n -> id.equals(n.get("id")) && uid.equals(n.get("userId")))) throw new Fail(0, "笔记不存在");
			return msg("删除成功");
		};
		s.on(H + "/tiku/notes/delnote", delNote);
		s.on(H + "/tiku/note/deletenote", delNote);
		s.on(H + "/tiku/notes/updnote", r -> {
			Map<String, Object> n = s.get("notes", "id", r.need("id"));
			if (!n.get("userId").equals(r.uid())) throw new Fail(0, "不能修改他人的笔记");
			n.put("content", r.need("content"));
			return msg("修改成功");
		});
		s.on(H + "/tiku/notes/getmynotelist", r -> {
			String uid = r.uid(), cls = r.s("classId");
			Set<String> ids = cls.isEmpty() ? null : subtree(cls);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> n : ApiServer.reversed(s.where("notes", "userId", uid))) {
				Map<String, Object> q = s.one("questions", "examId", n.get("examId"));
				if (q == null || (ids != null && !ids.contains(str(q.get("classId"))))) continue;
				Map<String, Object> o = noteJson(n, uid), to = s.one("notes", "id", n.get("replyId")), tu = to == null ? null : s.one("users", "userId", to.get("userId"));
				o.put("source", q.get("content"));
				o.put("replayUserName", tu == null ? null : tu.get("nickName")); // the one answered; JSON null (read 'null') for a note that answers none, as NQ22's rows check
				l.add(o);
			}
			return page(r, l);
		});
		s.on(H + "/tiku/notes/getmynotedetail", r -> {
			String uid = r.uid(), id = r.need("examId");
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> n : s.where("notes", "userId", uid, "examId", id)) l.add(noteJson(n, uid));
			Map<String, Object> p = page(r, l);
			p.put("list", m("list", p.get("list")));
			return p;
		});
		s.on(H + "/tiku/notes/getmynotenews", r -> {
			Map<String, Object> q = s.get("questions", "examId", r.need("examId"));
			return ok(examLog("note", Arrays.asList(q), r, 1, 1, false));
		});
		s.on(H + "/tiku/exam/getpaperreport", r -> {
			String id = r.need("paperid");
			Map<String, Object> p = s.get("papers", "paperId", id);
			if (s.one("records", "userId", r.uid(), "typeId", id) == null) throw new Fail(0, "还没有做过这套试卷");
			Map<String, Object> rec = record(r, id, false);
			List<Map<String, Object>> done = s.where("records", "typeId", id, "status", 1);
			int lower = 0;
			for (Map<String, Object> x : done) if (num(x.get("score")) < num(rec.get("score"))) lower++;
			// the fields PaperStatistics reads
			int doneNum = num(rec.get("doneNum"));
			return ok(m("result", m("paperId", id, "paperName", p.get("paperName"), "paperScore", p.get("score"), "userScore", rec.get("score"),
					"examCount", rec.get("examNum"), "rightExamCount", rec.get("rightNum"), "errorExamCount", rec.get("errorCount"),
					"rightRatio", doneNum == 0 ? 0 : num(rec.get("rightNum")) * 100 / doneNum, "moreThan", done.isEmpty() ? 0 : lower * 100 / done.size(),
					"paperExamTime", p.get("examTime"), "userExamTime", 0)));
		});
		s.on(H + "/tiku/report/getreportresult", r -> ok(report(r, r.need("classid"))));
		s.on(H + "/tiku/easyerror/list", r -> {
			String cls = r.need("classId");
			List<Map<String, Object>> l = chapters(cls, "0", r.user() == null ? null : r.uid());
			for (Map<String, Object> c : l) {
				c.put("examCount", String.valueOf(c.get("examCount")));
				c.put("downCount", String.valueOf(c.get("doneCount")));
				c.put("isContinue", 0);
			}
			int total = 0, down = 0;
			for (Map<String, Object> c : l) {
				total += num(c.get("examCount"));
				down += num(c.get("downCount"));
			}
			return ok(m("downCount", String.valueOf(down), "examCount", String.valueOf(total), "easyErrorList", l));
		});
		s.on(H + "/tiku/easyerror/set", r -> {
			String cls = r.need("classId"), chapter = r.s("chapterId");
			Set<String> ids = subtree(cls);
			List<Map<String, Object>> qs = s.where("questions", q -> ids.contains(str(q.get("classId")))
					&& (chapter.isEmpty() || chapter.equals("0") || chapter.equals(q.get("chapterId")) || chapter.equals(parentChapter(str(q.get("chapterId"))))));
			qs.sort((a, b) -> wrongCount(b) - wrongCount(a));
			Map<String, Object> log = newLog(r, cls, "易错题", qs, 0);
			Map<String, Object> o = logPage(r, str(log.get("logId")), qs);
			o.put("pgSize", qs.size()); // TypedPagedDetailParser counts the questions by pgSize: all on one page
			return o;
		});
		s.on(H + "/tiku/rank/list", r -> {
			List<Map<String, Object>> l = ranks(r.need("classId"), r.s("rankType"), r.s("areaId"));
			Map<String, Object> u = r.user();
			int my = 0, done = 0;
			for (int k = 0; k < l.size(); k++) if (u != null && l.get(k).get("userId").equals(u.get("userId"))) {
				my = k + 1;
				done = num(l.get(k).get("downCount"));
			}
			return ok(m("myDoneExamCount", String.valueOf(done), "myRank", String.valueOf(my), "rankList",
					ApiServer.slice(l, r.i("pageIndex", 1), r.i("pageSize", 10))));
		});
		s.on(H + "/tiku/rank/praise", r -> {
			String uid = r.uid(), id = r.need("rankId");
			if (s.one("praises", "rankId", id, "userId", uid) != null) throw new Fail(0, "已经赞过了");
			s.add("praises", m("rankId", id, "userId", uid));
			return msg("点赞成功");
		});
		s.on(H + "/tiku/challenge/list", r -> {
			String uid = r.uid(), cls = r.need("classId");
			Set<String> ids = subtree(cls);
			List<Map<String, Object>> l = new ArrayList<>();
			for (int level = 1; level <= 3; level++) {
				int lv = level, passed = 0;
				List<Map<String, Object>> tries = s.where("challenges", "userId", uid, "classId", cls, "deNum", level);
				for (Map<String, Object> t : tries) {
					int right = 0, n = 0;
					Map<?, ?> rights = (Map<?, ?>) t.get("rights"); // the battle's own answers
					if (rights != null) for (Map.Entry<?, ?> a : rights.entrySet()) {
						n++;
						right += num(a.getValue());
					}
					if (n > 0 && right * 100 / n >= 60) passed++;
				}
				Set<Object> levelIds = new HashSet<>(), done = new HashSet<>(); // the level's questions, and those the user has answered (practice or battle): the app opens a level's battle once one is
				for (Map<String, Object> q : s.where("questions", q -> ids.contains(str(q.get("classId"))) && num(q.get("deNum")) <= lv + 1)) levelIds.add(q.get("examId"));
				for (Map<String, Object> a : s.where("answers", "userId", uid)) if (levelIds.contains(a.get("examId"))) done.add(a.get("examId"));
				int count = Math.min(5, levelIds.size());
				l.add(m("challengeName", "第" + level + "关", "level", String.valueOf(level), "classId", cls, "userId", uid, "examCount",
						String.valueOf(count),
						"doneExamCount", String.valueOf(Math.min(count, done.size())), "challengedCount", String.valueOf(tries.size()), "passChallengedCount", String.valueOf(passed),
						"passRightRate", "60", "rewardsCoin", String.valueOf(level * 5), "isUpdate", "0"));
			}
			return ok(l);
		});
		s.on(H + "/tiku/challenge/set", r -> {
			String cls = r.need("classId");
			int de = r.i("deNum", 0);
			Set<String> ids = subtree(cls);
			List<Map<String, Object>> qs = s.where("questions", q -> ids.contains(str(q.get("classId"))) && (de == 0 || num(q.get("deNum")) <= de + 1));
			List<Map<String, Object>> tries = s.where("challenges", "userId", r.uid(), "classId", cls, "deNum", de);
			// a battle's later pages come from the log its first page made
			boolean next = r.i("pageIndex", 1) > 1 && !tries.isEmpty();
			Map<String, Object> log = next ? s.get("logs", "logId", str(tries.get(tries.size() - 1).get("logId"))) : newLog(r, cls, "积分挑战", qs, 5);
			if (!next) s.add("challenges", m("id", log.get("logId"), "logId", log.get("logId"), "userId", r.uid(), "classId", cls, "deNum",
					de, "addTime", now(), "examIds", log.get("examIds")));
			return logPage(r, str(log.get("logId")), byIds((List<?>) log.get("examIds")));
		});
		VipRoutes.add(s, this);
	}

	int wrongCount(Map<String, Object> q) {
		return s.where("answers", "examId", q.get("examId"), "right", 0).size();
	}
}
