/*
 * Reads one course class for the filter, taking its id from myClassId and its name from
 * myClassName; missing keys give 0 and "".
 */
package com.example.examda.module.answerQuestion.entity;

import org.json.JSONObject;

/**
 * 筛选中的一个课堂
 */
public class CourseClassItem {

	private int id;
	private String name;

	public CourseClassItem parse(JSONObject obj) {
		id = obj.optInt("myClassId");
		name = obj.optString("myClassName");
		return this;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
