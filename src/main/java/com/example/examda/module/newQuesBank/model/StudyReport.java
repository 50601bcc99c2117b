/*
 * Carries one user's study report for a class: running totals for chapters, days, papers, exams,
 * errors, favourites, score and time, a top average, three int percentages and three text
 * messages. fromJson reads every field from the same-named JSON key. The class is Serializable, so
 * a report can be passed as a whole.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;

import org.json.JSONObject;

public class StudyReport implements Serializable {
	
	private String id;
	private String userId;
	private String classId;
	/**
	 * The totals from chapterSum down to userExamTopAvg are kept as strings. optString turns a
	 * number into its text, so 12 becomes "12", and a missing key gives an empty string rather
	 * than 0.
	 */
	private String chapterSum;
	private String examDaySum;
	private String paperSum;
	private String examSum;
	private String errorCount;
	private String favCount;
	private String scoreSum;
	private String timeSum;
	private String userExamTopAvg;
	/**
	 * rightRate, ratePercentage and scorePercentage go through optInt, which truncates fractional
	 * values and gives 0 when the key is absent; for example 87.6 is stored as 87.
	 */
	private int rightRate;
	private int ratePercentage;
	private int scorePercentage;
	
	/**
	 * The three message fields are free text read with optString, so each is an empty string when
	 * its key is missing.
	 */
	private String levelMsg;
	private String diligenceMsg;
	private String advice;
	
	public String getLevelMsg() {
		return levelMsg;
	}

	public void setLevelMsg(String s) {
		this.levelMsg = s;
	}
	
	public String getDiligenceMsg() {
		return diligenceMsg;
	}
	
	public void setDiligenceMsg(String s) {
		this.diligenceMsg = s;
	}
	
	public String getAdvice() {
		return advice;
	}
	
	public void setAdvice(String s) {
		this.advice = s;
	}
	
	/**
	 * A null jobj throws NullPointerException at the first read. Each key is read on its own, so a
	 * value of the wrong type only falls back to 0 or text in its own field and does not stop the
	 * rest.
	 */
	public static StudyReport fromJson(JSONObject jobj) {
		StudyReport report = new StudyReport();
		report.setId(jobj.optString("id"));
		report.setUserId(jobj.optString("userId"));
		report.setClassId(jobj.optString("classId"));
		report.setChapterSum(jobj.optString("chapterSum"));
		report.setExamDaySum(jobj.optString("examDaySum"));
		report.setPaperSum(jobj.optString("paperSum"));	
		report.setExamSum(jobj.optString("examSum"));
		report.setErrorCount(jobj.optString("errorCount"));
		report.setTimeSum(jobj.optString("timeSum"));
		report.setScoreSum(jobj.optString("scoreSum"));
		report.setFavCount(jobj.optString("favCount"));
		report.setUserExamTopAvg(jobj.optString("userExamTopAvg"));
		report.setRightRate(jobj.optInt("rightRate"));
		report.setRatePercentage(jobj.optInt("ratePercentage"));
		report.setScorePercentage(jobj.optInt("scorePercentage"));
		
		report.setLevelMsg(jobj.optString("levelMsg"));
		report.setDiligenceMsg(jobj.optString("diligenceMsg"));		
		report.setAdvice(jobj.optString("advice"));
		return report;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public String getUserId() {
		return this.userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setChapterSum(String chapterSum) {
		this.chapterSum = chapterSum;
	}
	public void setExamDaySum(String examDaySum) {
		this.examDaySum = examDaySum;
	}
	public void setPaperSum(String paperSum) {
		this.paperSum = paperSum;
	}
	public String getExamSum() {
		return examSum;
	}
	public void setExamSum(String examSum) {
		this.examSum = examSum;
	}
	
	public String getFavCount() {
    	return this.favCount;
    }
    
    public void setFavCount(String favCount) {
    	this.favCount = favCount;
    }
    
	public void setErrorCount(String errorCount) {
		this.errorCount = errorCount;
	}
	
	public String getUserExamTopAvg() {
		return userExamTopAvg;
	}
	public void setUserExamTopAvg(String userExamTopAvg) {
		this.userExamTopAvg = userExamTopAvg;
	}
	
	public int getRightRate() {
		return rightRate;
	}
	public void setRightRate(int rightRate) {
		this.rightRate = rightRate;
	}
	
	public void setTimeSum(String timeSum) {
		this.timeSum = timeSum;
	}
	
	public int getRatePercentage() {
		return ratePercentage;
	}
	public void setRatePercentage(int ratePercentage) {
		this.ratePercentage = ratePercentage;
	}
	public void setScoreSum(String scoreSum) {
		this.scoreSum = scoreSum;
	}
	
	public int getScorePercentage() {
		return scorePercentage;
	}
	public void setScorePercentage(int scorePercentage) {
		this.scorePercentage = scorePercentage;
	}
}
