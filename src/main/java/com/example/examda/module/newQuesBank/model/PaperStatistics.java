/*
 * Per-paper result summary parsed from JSON. parsePaperStatistics copies each key into its field,
 * and the getters hand the values to display code. The user score and right ratio are doubles,
 * while scores, times and counts are ints.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class PaperStatistics {

	private String paperId;
	private String paperName;
	private double userScore;
	private int paperScore;
	private double rightRatio;
	private int userExamTime;
	private int paperExamTime;
	private int moreThan;
	private int examCount;
	private int errorExamCount;
	private int rightExamCount;

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public double getUserScore() {
		return userScore;
	}

	public void setUserScore(double userScore) {
		this.userScore = userScore;
	}

	public int getPaperScore() {
		return paperScore;
	}

	public void setPaperScore(int paperScore) {
		this.paperScore = paperScore;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public void setRightRatio(double rightRatio) {
		this.rightRatio = rightRatio;
	}

	public void setUserExamTime(int userExamTime) {
		this.userExamTime = userExamTime;
	}

	public int getPaperExamTime() {
		return paperExamTime;
	}

	public void setPaperExamTime(int paperExamTime) {
		this.paperExamTime = paperExamTime;
	}

	public double getRightRatio() {
		return rightRatio;
	}

	public void setMoreThan(int moreThan) {
		this.moreThan = moreThan;
	}

	public int getMoreThan() {
		return moreThan;
	}

	public void setExamCount(int examCount) {
		this.examCount = examCount;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setErrorExamCount(int errorExamCount) {
		this.errorExamCount = errorExamCount;
	}

	public int getExamCount() {
		return examCount;
	}

	public void setRightExamCount(int rightExamCount) {
		this.rightExamCount = rightExamCount;
	}

	public int getErrorExamCount() {
		return errorExamCount;
	}

	public int getRightExamCount() {
		return rightExamCount;
	}

	public static PaperStatistics parsePaperStatistics(JSONObject object) {
		PaperStatistics rule = new PaperStatistics();
		rule.setMoreThan(object.optInt("moreThan"));
		rule.setPaperExamTime(object.optInt("paperExamTime"));
		rule.setPaperId(object.optString("paperId"));
		// optInt truncates a fractional value, so a "paperScore" of 100.5 is stored as 100. A
		// numeric string such as "100" is also accepted.
		rule.setPaperScore(object.optInt("paperScore"));
		// Unlike userScore below, no default is given, so a missing "rightRatio" reads as NaN
		// rather than 0. NaN compares false with every number.
		rule.setRightRatio(object.optDouble("rightRatio"));
		rule.setUserExamTime(object.optInt("userExamTime"));
		// Read with optDouble so a fractional score such as 87.5 is kept; missing yields 0.
		rule.setUserScore(object.optDouble("userScore", 0));
		rule.setPaperName(object.optString("paperName"));
		// The total, right and wrong counts come from three separate keys, and nothing here ties
		// them together.
		rule.setExamCount(object.optInt("examCount"));
		rule.setRightExamCount(object.optInt("rightExamCount"));
		rule.setErrorExamCount(object.optInt("errorExamCount"));

		return rule;
	}

}
