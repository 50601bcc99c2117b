/*
 * Wraps a redo response: the exam log parsed from "dealList", a redo flag and a list of rules,
 * each built by ExamRule.parseRule.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedoResult {
	private ExamLog examLog;
	/**
	 * Null until addRule runs, so getRules returns null when "rulesList" is missing or empty.
	 */
	private List rules;
	private boolean isRedo;
	
	public ExamLog getExamLog() {
		return this.examLog;
	}
	
	public void setExamLog(ExamLog examLog) {
		this.examLog = examLog;
	}
	
	public void setIsRedo(boolean isRedo) {
		this.isRedo = isRedo;
	}
	
	public List getRules() {
		return this.rules;
	}
	
	public void addRule(ExamRule rule) {
		if (rules == null)
			rules = new ArrayList();
		rules.add(rule);
	}
	
	public static RedoResult fromJson(JSONObject jobj) {
		return fromJson(jobj, false);
	}
	
	public static RedoResult fromJson(JSONObject jobj, boolean isDOwnOffLine) {
		RedoResult obj = new RedoResult();
		if (jobj != null) {
			// ExamLog.fromJson turns a missing "dealList" into an empty ExamLog, so getExamLog is
			// non-null whenever jobj is.
			obj.setExamLog(ExamLog.fromJson(jobj.optJSONObject("dealList"), isDOwnOffLine));
			obj.setIsRedo(jobj.optBoolean("isRedo"));
			JSONArray rqlist = jobj.optJSONArray("rulesList");
			int qcount = rqlist != null && rqlist.length() > 0 ? rqlist.length() : 0;
			for (int j = 0; j < qcount; j++) {
				obj.addRule(ExamRule.parseRule(rqlist.optJSONObject(j)));
			}
		}
		
		return obj;
	}
}
