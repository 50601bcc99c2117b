/*
 * Holds error totals for one exam type: how many were done, how many were wrong and an error rate,
 * all read as ints by fromJson.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class ErrorStats {
	private int examType;
	private int errorCount;
	private int doneCount;
	private int errorRate;

	public int getExamType() {
		return this.examType;
	}

	public void setExamType(int examType) {
		this.examType = examType;
	}
	
	public int getErrorCount() {
		return this.errorCount;
	}
	
	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}
	
	public void setDoneCount(int doneCount) {
		this.doneCount = doneCount;
	}
	
	public int getErrorRate() {
		return this.errorRate;
	}
	
	public void setErrorRate(int errorRate) {
		this.errorRate = errorRate;
	}
	
	public static ErrorStats fromJson(JSONObject jobj) {
		ErrorStats obj = new ErrorStats();
    	obj.setDoneCount(jobj.optInt("doneCount"));
    	obj.setErrorCount(jobj.optInt("errorCount"));
    	// errorRate is taken as sent, not computed from errorCount and doneCount, and optInt
    	// truncates a fractional rate.
    	obj.setErrorRate(jobj.optInt("errorRate"));
    	obj.setExamType(jobj.optInt("examType"));
    	return obj;
	}
}
