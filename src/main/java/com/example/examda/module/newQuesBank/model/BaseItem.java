/*
 * Holds the paper fields shared by list entries: identifiers, name, exam time, score, click count
 * and add date, each stored as given by plain setters with no checks. PaperSummary extends it and
 * fills these fields from JSON, so a field never set stays null for strings and 0 for numbers.
 */
package com.example.examda.module.newQuesBank.model;

public class BaseItem {
	private String id;
	private String paperId;
	private String linkPaperId;
	private String paperName;
	private int examTime;
	private int score;
	private int clickNum;
	private String addDate;
	
	public String getId() {
		return this.id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getPaperId() {
		return this.paperId;
	}
	
	public void setPaperId(String id) {
		this.paperId = id;
	}
	
	/**
	 * linkPaperId is kept apart from paperId; PaperSummary stores the raw link id here even when
	 * it picked the other id for paperId.
	 */
	public void setLinkPaperId(String id) {
		this.linkPaperId = id;
	}
	
	public String getPaperName() {
		return this.paperName;
	}
	
	public void setPaperName(String name) {
		this.paperName = name;
	}
	
	public int getExamTime() {
		return this.examTime;
	}
	
	public void setExamTime(int examTime) {
		this.examTime = examTime;
	}
	
	public void setScore(int score) {
		this.score = score;
	}
	
	public void setClickNum(int clickNum) {
		this.clickNum = clickNum;
	}
	
	public int getClickNum() {
		return this.clickNum;
	}
	
	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}
	
	public String getAddDate() {
		return this.addDate;
	}
}
