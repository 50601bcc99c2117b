/*
 * Reads one exam category for the filter, taking its id from classId and its name from classCname;
 * missing keys give 0 and "".
 */
package com.example.examda.module.answerQuestion.entity;

import org.json.JSONObject;

/**
 * 筛选中的一个考试类别
 */
public class ExamdaClassItem {

	private int id;
	private String name;

	public ExamdaClassItem parse(JSONObject obj) {
		id = obj.optInt("classId");
		name = obj.optString("classCname");
		return this;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
