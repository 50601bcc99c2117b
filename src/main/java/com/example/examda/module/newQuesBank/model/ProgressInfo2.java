/*
 * Plain holder for a progress line: a title, total, answered and correct counts and a remark. It
 * does no parsing, and only correct and remark can be read back.
 */
package com.example.examda.module.newQuesBank.model;

public class ProgressInfo2 {
	private String title;
	private int total;
	private int answered;
	private int correct;
	private String remark;
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
	
	public int getCorrect() {
		return this.correct;
	}
	
	public void setAnswered(int answered) {
		this.answered = answered;
	}
	
	public void setCorrect(int correct) {
		this.correct = correct;
	}
	
	public String getRemark() {
		return this.remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
