/*
 * Holds a class entry with an id, a name and a count, read by fromJson; a missing key gives "" or
 * 0 rather than null.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class ClassInfo {
	private String classId;
	private String className;
	private int count;
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	/**
	 * No value is checked. For example, a "count" that is absent or not numeric becomes 0 through
	 * optInt.
	 */
	public static ClassInfo fromJson(JSONObject obj) {
		ClassInfo classInfo = new ClassInfo();
		classInfo.setClassId(obj.optString("classId"));
		classInfo.setClassName(obj.optString("className"));
		classInfo.setCount(obj.optInt("count"));
		return classInfo;
	}
	
}
