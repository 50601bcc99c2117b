/*
 * Reads one time span for the filter, taking its label from "name" and its number from "time"; a
 * missing key gives 0.
 */
package com.example.examda.module.answerQuestion.model;

import org.json.JSONObject;

/**
 * 筛选中的一个时间段, 值为天数
 */
public class TimeItem {

	private String name;
	private int value;

	public TimeItem parse(JSONObject obj) {
		name = obj.optString("name");
		value = obj.optInt("time");
		return this;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}
}
