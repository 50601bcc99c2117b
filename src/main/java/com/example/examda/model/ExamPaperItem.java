/*
 * Plain holder for one exam paper in a list, with no parsing of its own: every field is private
 * and set by callers through setters. It carries the paper's descriptive fields (name, score,
 * counts, times, status) beside a second group of list columns, and the list-facing getters
 * getTitle, getTime and the three flag getters are views over paperName, addDate and completedTf.
 */
package com.example.examda.model;

public class ExamPaperItem {
	private String id;
	private String name;
	private String remark;
	private int score;
	private int questionCount;
	private int duration;
	private String picPath;
	private String summary;
	private String startTime;
	private String endTime;
	private String status;
	private int type;
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setType(int type) {
		this.type = type;
	}
	private String description;
	
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getQuestionCount() {
		return questionCount;
	}
	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public String getPicPath() {
		return picPath;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	// The downloaded paper list's columns (NetSchoolDatabaseHelper's PaperList table).
	private String classId, paperId, addDate, isCourse, isNew, isRec, paperName, isSpe;
	/**
	 * Both default to 0, so an item whose completedTf was never set reads as not done in the flag
	 * getters.
	 */
	private int completedTf, clickNum;
	public String getClassId() { return classId; }
	public void setClassId(String classId) { this.classId = classId; }
	public String getPaperId() { return paperId; }
	public void setPaperId(String paperId) { this.paperId = paperId; }
	public int getCompletedTf() { return completedTf; }
	public void setCompletedTf(int completedTf) { this.completedTf = completedTf; }
	public int getClickNum() { return clickNum; }
	public void setClickNum(int clickNum) { this.clickNum = clickNum; }
	public String getAddDate() { return addDate; }
	public void setAddDate(String addDate) { this.addDate = addDate; }
	public String getIsCourse() { return isCourse; }
	public void setIsCourse(String isCourse) { this.isCourse = isCourse; }
	public String getIsNew() { return isNew; }
	public void setIsNew(String isNew) { this.isNew = isNew; }
	public String getIsRec() { return isRec; }
	public void setIsRec(String isRec) { this.isRec = isRec; }
	public String getPaperName() { return paperName; }
	public void setPaperName(String paperName) { this.paperName = paperName; }
	public String getIsSpe() { return isSpe; }
	public void setIsSpe(String isSpe) { this.isSpe = isSpe; }
	// PaperSummary.toDisplayItem's fields, and the list's names: the title, time and the state of
	// completedTf (0 not done, 1 right, 2 wrong) as "true"/"false".
	private String sourceClass;
	private int examTime, rank;
	public void setSourceClass(String sourceClass) { this.sourceClass = sourceClass; }
	public void setExamTime(int examTime) { this.examTime = examTime; }
	public void setRank(int rank) { this.rank = rank; }
	/**
	 * Returns paperName, not name; the two are set separately, so the title is null until
	 * setPaperName is called.
	 */
	public String getTitle() { return paperName; }
	/**
	 * Returns addDate as stored, unformatted.
	 */
	public String getTime() { return addDate; }
	/**
	 * Each flag compares completedTf with one value and returns the text "true" or "false"; for
	 * completedTf 2, getUncompletedFlag gives "false", getRightFlag "false" and getWrongFlag
	 * "true". Any other value, such as 3, makes all three "false".
	 */
	public String getUncompletedFlag() { return String.valueOf(completedTf == 0); }
	public String getRightFlag() { return String.valueOf(completedTf == 1); }
	public String getWrongFlag() { return String.valueOf(completedTf == 2); }
}
