/*
 * Holds one history entry for a paper: its id and name, a type id, a score, click and exam counts,
 * a completion value and two mode flags. fromJson fills each field from the key of the same name.
 * Only the id, name, click count and exam count have getters.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class PaperHistory {
	private String paperId;
	private String paperName;
	private int typeId;
	private int score;
	private int clickNum;
	private int examNum;
	private int completedTf;
	private boolean paperExamType;
	private boolean historyIsJkMode;

	public String getPaperId() {
		return this.paperId;
	}

	public void setPaperId(String paper) {
		this.paperId = paper;
	}

	public String getPaperName() {
		return this.paperName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getClickNum() {
		return this.clickNum;
	}

	public void setClickNum(int clickNum) {
		this.clickNum = clickNum;
	}

	public int getExamNum() {
		return this.examNum;
	}

	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}

	public void setCompletedTf(int completedTf) {
		this.completedTf = completedTf;
	}

	public void setPaperExamType(boolean paperExamType) {
		this.paperExamType = paperExamType;
	}

	public void setHistoryIsJkMode(boolean historyIsJkMode) {
		this.historyIsJkMode = historyIsJkMode;
	}

	public static PaperHistory fromJson(JSONObject jobj) {
		PaperHistory obj = new PaperHistory();
		obj.setClickNum(jobj.optInt("clickNum"));
		obj.setCompletedTf(jobj.optInt("completedTf"));
		obj.setExamNum(jobj.optInt("examNum"));
		// Both flags come through optBoolean, so a missing key or any value other than true or
		// "true" reads as false.
		obj.setHistoryIsJkMode(jobj.optBoolean("historyIsJkMode"));
		obj.setPaperExamType(jobj.optBoolean("paperExamType"));
		obj.setPaperId(jobj.optString("paperId"));
		obj.setPaperName(jobj.optString("paperName"));
		obj.setScore(jobj.optInt("score"));
		// A null jobj throws NullPointerException at the first read.
		obj.setTypeId(jobj.optInt("typeId"));
		return obj;
	}
}
