/*
 * Holds an exam or practice record in which every value, including counts and the score, is kept
 * as the string read by optString. A numeric JSON value such as 12 therefore arrives as "12", and
 * a missing key as "". Callers that need numbers must parse these strings and handle "".
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class ExamRecord {

	private String	id;
	private String	classId;
	private String	type;
	private String	typeId;
	/**
	 * A string, not a number, so arithmetic needs parsing first, and "" means the key was missing.
	 */
	private String	score;
	/**
	 * examCount, doneExamCount and rightExamCount are separate strings; nothing here checks that
	 * done or right is at most the total.
	 */
	private String	examCount;
	private String	doneExamCount;
	private String	rightExamCount;
	/**
	 * Compared as text by callers, because it holds the raw JSON value in string form.
	 */
	private String	completedTf;
	private String	count;
	private String	addTime;
	private String	timeVal;
	private String	sourceId;
	private String	title;
	private String	userId;
	private String	examType;

	/**
	 * Copies sixteen keys one to one. It reads no nested objects or arrays, so the record has no
	 * children.
	 */
	public static ExamRecord fromJson(JSONObject obj) {
		ExamRecord rec = new ExamRecord();
		rec.setId(obj.optString("id"));
		rec.setClassId(obj.optString("classId"));
		rec.setType(obj.optString("type"));
		rec.setTypeId(obj.optString("typeId"));
		rec.setScore(obj.optString("score"));
		rec.setExamCount(obj.optString("examCount"));
		rec.setDoneExamCount(obj.optString("doneExamCount"));
		rec.setRightExamCount(obj.optString("rightExamCount"));
		rec.setCompletedTf(obj.optString("completedTf"));
		rec.setCount(obj.optString("count"));
		rec.setAddTime(obj.optString("addTime"));
		rec.setTimeVal(obj.optString("timeVal"));
		rec.setSourceId(obj.optString("sourceId"));
		rec.setTitle(obj.optString("title"));
		rec.setUserId(obj.optString("userId"));
		rec.setExamType(obj.optString("examType"));

		return rec;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getExamCount() {
		return examCount;
	}

	public void setExamCount(String examCount) {
		this.examCount = examCount;
	}

	public void setDoneExamCount(String doneExamCount) {
		this.doneExamCount = doneExamCount;
	}

	public String getRightExamCount() {
		return rightExamCount;
	}

	public void setRightExamCount(String rightExamCount) {
		this.rightExamCount = rightExamCount;
	}

	public String getCompletedTf() {
		return completedTf;
	}

	public void setCompletedTf(String completedTf) {
		this.completedTf = completedTf;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setTimeVal(String timeVal) {
		this.timeVal = timeVal;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setExamType(String examType) {
		this.examType = examType;
	}

}
