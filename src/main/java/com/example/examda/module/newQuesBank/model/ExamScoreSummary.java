/*
 * Summarises scores for one exam type. fromJson reads examType, score and num as ints, with 0 for
 * a missing key, and getType and getCount return examType and num under second names.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ExamScoreSummary implements Serializable {
	private int examType;
	private int score;
	private int num;
	public int getExamType() {
		return examType;
	}
	public void setExamType(int examType) {
		this.examType = examType;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public static ExamScoreSummary fromJson(JSONObject obj) {
		ExamScoreSummary summary = new ExamScoreSummary();
		summary.setExamType(obj.optInt("examType"));
		summary.setScore(obj.optInt("score"));
		summary.setNum(obj.optInt("num"));
		return summary;
	}

	public int getType() {
		return examType;
	}

	public int getCount() {
		return num;
	}
}
