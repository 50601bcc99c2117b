/*
 * Value object for one exam rule. parseRule copies the JSON keys "rulesId", "title", "examNum",
 * "beginNo" and "score" into the fields of the same names.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class ExamRule {

	private String rulesId;
	private String title;
	private int examNum;
	private int beginNo;
	private int score;

	public String getRulesId() {
		return rulesId;
	}

	public void setRulesId(String rulesId) {
		this.rulesId = rulesId;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getExamNum() {
		return examNum;
	}

	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}

	public int getBeginNo() {
		return beginNo;
	}

	public void setBeginNo(int beginNo) {
		this.beginNo = beginNo;
	}

	/**
	 * Never throws on absent keys: a missing number reads as 0 and a missing string as "". optInt
	 * truncates a fractional value, so 2.5 becomes 2.
	 */
	public static ExamRule parseRule(JSONObject object) {
		ExamRule rule = new ExamRule();
		rule.setBeginNo(object.optInt("beginNo"));
		rule.setExamNum(object.optInt("examNum"));
		rule.setRulesId(object.optString("rulesId"));
		rule.setScore(object.optInt("score"));
		rule.setTitle(object.optString("title"));
		return rule;
	}

}
