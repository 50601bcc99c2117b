/*
 * Reads one class type for the filter, taking bzNum and its name from bzName; missing keys give 0
 * and "".
 */
package com.example.examda.module.answerQuestion.model;

import org.json.JSONObject;

/**
 * 筛选中的一个班种
 */
public class SubjectItem {

	private int bzNum;
	private String name;

	public SubjectItem parse(JSONObject obj) {
		bzNum = obj.optInt("bzNum");
		name = obj.optString("bzName");
		return this;
	}

	public int getBzNum() {
		return bzNum;
	}

	public String getName() {
		return name;
	}
}
