/*
 * Turns one exam record's JSON into an ExamLog holding the question count, the exam time, a flat
 * question list and the source JSON text. Question.parseQuestion parses each listed question, and
 * that question's linked questions are appended straight after it, so the flat list can be longer
 * than questionNum.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamLog {
	private String examLogId;
	private int questionNum;
	private int examTime;
	private String rawJson;
	/**
	 * Stays null until addQuestion runs, so getQuestions returns null for a log with no questions.
	 */
	private List questions;
	
	public void setRawJson(String rawJson) {
		this.rawJson = rawJson;
	}
	
	public int getQuestionNum() {
		return this.questionNum;
	}
	
	public void setQuestionNum(int n) {
		this.questionNum = n;
	}

	public void setExamLogId(String examLogId) {
		this.examLogId = examLogId;
	}
	
	public String getExamLogId() {
		return this.examLogId;
	}
	
	public void setExamTime(int examTime) {
		this.examTime = examTime;
	}
	
	public List getQuestions() {
		return this.questions;
	}
	
	public void addQuestion(Question question) {
		if (questions == null)
			questions = new ArrayList();
		questions.add(question);
	}
	
	public static ExamLog fromJson(JSONObject jobj) {
		return fromJson(jobj, false);
	}
	
	/**
	 * A null jobj gives an ExamLog with every field at its default and a null question list.
	 * isDownOffLine is passed unchanged to each Question.parseQuestion call. When the toString
	 * copy runs out of memory, rawJson stays null.
	 */
	public static ExamLog fromJson(JSONObject jobj, boolean isDownOffLine) {
		ExamLog obj = new ExamLog();
		if (jobj != null) {
			obj.setQuestionNum(jobj.optInt("questionNum"));
			obj.setExamLogId(jobj.optString("examLogId"));
			obj.setExamTime(jobj.optInt("examTime"));		
			JSONArray rqlist = jobj.optJSONArray("questionList");
	    	int qcount = rqlist != null && rqlist.length() > 0 ? rqlist.length() : 0;
	    	for (int j = 0; j < qcount; j++) {
	    		Question question = Question.parseQuestion(rqlist.optJSONObject(j), null, isDownOffLine);
	    		obj.addQuestion(question);

	    		// linked questions follow their parent question in the list
	    		List linkQuestions = question.getLinkedQuestions();
	    		int lqcount = linkQuestions != null && linkQuestions.size() > 0 ? linkQuestions.size() : 0;
	    		if (lqcount > 0) {
	    			for (int k = 0; k < lqcount; k++) {
	    				if (linkQuestions.get(k) != null) {
	    					obj.addQuestion((Question)linkQuestions.get(k));	
	    				}
	    			}
	    		}
			}
	    	
	    	try {
	    		obj.setRawJson(jobj.toString());
	    	}
	    	catch (OutOfMemoryError ex) {
	    		// the raw JSON is optional; skip it when it does not fit in memory
	    	}
		}
		
		return obj;
	}
}
