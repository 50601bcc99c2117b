/*
 * Holds one exam paper's metadata, filled by fromJson from JSON keys of the same names. Strings
 * default to "", ints to 0 and booleans to false when a key is missing. No field is derived from
 * another and nothing is validated, so values reach callers exactly as parsed.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class ExamPaper {
	private int		reviewCount;
	private int		maxScore;
	private int		examType;
	private float	avgScore;
	private String	sourceName;
	private String	newsUrl;
	private int		passScore;
	/**
	 * Set from "isVideoPaper" with optBoolean, so it is true only for a JSON true or the string
	 * "true".
	 */
	private boolean	isVideoPaper;
	private int		problemCount;
	/**
	 * "id" and "paperId" are read from separate keys and stored independently; neither is filled
	 * from the other.
	 */
	private String	id;
	private String	paperId;
	private String	classId;
	private String	paperName;
	private String	title;
	private int		examTime;
	private String	addDate;
	private String	editer;
	private int		score;
	private int		clickNum;
	/**
	 * recTf, checkTf and tikuTf are kept as plain ints and are not turned into booleans here.
	 */
	private int		recTf;
	private int		paperType;
	private int		year;
	private String	sourceId;
	private int		areaCode;
	private int		price;
	private int		checkTf;
	private int		tikuTf;
	private String	msjj;
	private String	notes;
	/**
	 * Kept as a string exactly as received; nothing here resolves it to another paper.
	 */
	private String	linkPaperId;
	private int		digg;
	/**
	 * Like hasPaperAns, this is set with optBoolean, so a numeric 1 from the server reads as
	 * false.
	 */
	private boolean	courseTf;
	private String	paperKey;
	private boolean	hasPaperAns;
	/**
	 * Stored as the int from "openStatus"; no mapping of its values exists in this class.
	 */
	private int		openStatus;

	public void setId(String id) {
		this.id = id;
	}

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public int getClickNum() {
		return clickNum;
	}

	public void setClickNum(int clickNum) {
		this.clickNum = clickNum;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getProblemCount() {
		return problemCount;
	}

	public void setExamTime(int examTime) {
		this.examTime = examTime;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setEditer(String editer) {
		this.editer = editer;
	}

	public void setAreaCode(int areaCode) {
		this.areaCode = areaCode;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setCheckTf(int checkTf) {
		this.checkTf = checkTf;
	}

	public void setMsjj(String msjj) {
		this.msjj = msjj;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setTikuTf(int tikuTf) {
		this.tikuTf = tikuTf;
	}

	public void setLinkPaperId(String linkPaperId) {
		this.linkPaperId = linkPaperId;
	}

	public void setDigg(int digg) {
		this.digg = digg;
	}

	public void setCourseTf(boolean courseTf) {
		this.courseTf = courseTf;
	}

	public void setPaperKey(String paperKey) {
		this.paperKey = paperKey;
	}

	public void setHasPaperAns(boolean hasPaperAns) {
		this.hasPaperAns = hasPaperAns;
	}

	public void setOpenStatus(int openStatus) {
		this.openStatus = openStatus;
	}

	public void setRecTf(int recTf) {
		this.recTf = recTf;
	}

	public void setPaperType(int paperType) {
		this.paperType = paperType;
	}

	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public void setExamType(int examType) {
		this.examType = examType;
	}

	public void setAvgScore(float avgScore) {
		this.avgScore = avgScore;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	public void setPassScore(int passScore) {
		this.passScore = passScore;
	}

	public void setIsVideoPaper(boolean isVideoPaper) {
		this.isVideoPaper = isVideoPaper;
	}

	public void setProblemCount(int problemCount) {
		this.problemCount = problemCount;
	}

	/**
	 * Each setter is paired with one key, and the calls touch separate fields, so reordering them
	 * changes nothing. A key that is absent or of the wrong kind gives the opt* default.
	 */
	public static ExamPaper fromJson(JSONObject obj) {
		ExamPaper examPaper = new ExamPaper();
		examPaper.setAddDate(obj.optString("addDate"));
		examPaper.setAreaCode(obj.optInt("areaCode"));
		examPaper.setAvgScore(obj.optInt("avgScore"));
		examPaper.setCheckTf(obj.optInt("checkTf"));
		examPaper.setClassId(obj.optString("classId"));
		examPaper.setClickNum(obj.optInt("clickNum"));
		examPaper.setCourseTf(obj.optBoolean("courseTf"));
		examPaper.setDigg(obj.optInt("digg"));
		examPaper.setEditer(obj.optString("editer"));
		examPaper.setExamTime(obj.optInt("examTime"));
		examPaper.setExamType(obj.optInt("examType"));
		examPaper.setYear(obj.optInt("year"));
		examPaper.setIsVideoPaper(obj.optBoolean("isVideoPaper"));
		examPaper.setTitle(obj.optString("title"));
		examPaper.setTikuTf(obj.optInt("tikuTf"));
		examPaper.setSourceName(obj.optString("sourceName"));
		examPaper.setSourceId(obj.optString("sourceId"));
		examPaper.setScore(obj.optInt("score"));
		examPaper.setReviewCount(obj.optInt("reviewCount"));
		examPaper.setRecTf(obj.optInt("recTf"));
		examPaper.setPrice(obj.optInt("price"));
		examPaper.setPassScore(obj.optInt("passScore"));
		examPaper.setPaperType(obj.optInt("paperType"));
		examPaper.setPaperName(obj.optString("paperName"));
		examPaper.setPaperKey(obj.optString("paperKey"));
		examPaper.setPaperId(obj.optString("paperId"));
		examPaper.setOpenStatus(obj.optInt("openStatus"));
		examPaper.setNotes(obj.optString("notes"));
		examPaper.setHasPaperAns(obj.optBoolean("hasPaperAns"));
		examPaper.setId(obj.optString("id"));
		examPaper.setLinkPaperId(obj.optString("linkPaperId"));
		examPaper.setMaxScore(obj.optInt("maxScore"));
		examPaper.setMsjj(obj.optString("msjj"));
		examPaper.setNewsUrl(obj.optString("newsUrl"));
		// problemCount is read last but is independent of the other fields; getProblemCount
		// returns it unchanged.
		examPaper.setProblemCount(obj.optInt("problemCount"));

		return examPaper;
	}

}
