/*
 * Holds one entry of a course's chapter list as read by fromJson, which copies each field from the
 * JSON key of the same name. The flags isPay, isPublic, isYaTi and isZhenTi are kept as ints that
 * default to 0, while isFree is a boolean that defaults to false. The class has no logic beyond
 * these accessors and the parser.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class CourseClass {

	/**课程ID*/
	private String	classId;
	/**树节点ID*/
	private String	id;
	/**章节ID*/
	private String	classChildId;
	/**章节名称*/
	private String	classChildName;
	/**章节题量*/
	private int	programCount;
	/**章节学习人数*/
	private int	memberCount;
	private String	userId;
	/**是否报名*/
	private int	isPay;
	/**是否公开*/
	private int	isPublic;
	/**是否免费*/
	private boolean	isFree;
	/**
	 * Kept as the raw string; no date parsing happens here.
	 */
	private String	validDate;
	private int	complete;
	private String	sortId;
	private int	isYaTi;
	private int	isZhenTi;

	public void setId(String id) {
		this.id = id;
	}

	public String getClassChildId() {
		return classChildId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassChildName() {
		return classChildName;
	}

	public void setClassChildId(String classChildId) {
		this.classChildId = classChildId;
	}

	public int getProgramCount() {
		return programCount;
	}

	public void setClassChildName(String classChildName) {
		this.classChildName = classChildName;
	}

	public int getIsPay() {
		return isPay;
	}

	public int getIsPublic() {
		return isPublic;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}

	public int getIsYaTi() {
		return isYaTi;
	}

	public void setSortId(String sortId) {
		this.sortId = sortId;
	}

	public int getIsZhenTi() {
		return isZhenTi;
	}

	public void setProgramCount(int programCount) {
		this.programCount = programCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}

	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}

	public void setComplete(int complete) {
		this.complete = complete;
	}

	public void setIsFree(boolean isFree) {
		this.isFree = isFree;
	}

	public void setIsYaTi(int isYaTi) {
		this.isYaTi = isYaTi;
	}

	public void setIsZhenTi(int isZhenTi) {
		this.isZhenTi = isZhenTi;
	}

	/**
	 * The setter calls are independent of one another, so their order does not matter. A missing
	 * key leaves "" for strings and 0 for ints.
	 */
	public static CourseClass fromJson(JSONObject obj) {
		CourseClass courseClass = new CourseClass();
		courseClass.setId(obj.optString("id"));
		courseClass.setClassChildId(obj.optString("classChildId"));
		courseClass.setClassId(obj.optString("classId"));
		
		courseClass.setClassChildName(obj.optString("classChildName"));
		courseClass.setComplete(obj.optInt("complete"));
		// optBoolean is true only for a JSON true or the string "true" in any case. Any other
		// value, such as the number 1, or a missing key gives false.
		courseClass.setIsFree(obj.optBoolean("isFree"));
		
		// These flags are read with optInt, so a numeric string such as "1" also yields 1, and
		// anything non-numeric yields 0.
		courseClass.setIsPay(obj.optInt("isPay"));
		courseClass.setIsPublic(obj.optInt("isPublic"));
		courseClass.setMemberCount(obj.optInt("memberCount"));
		courseClass.setProgramCount(obj.optInt("programCount"));
		courseClass.setValidDate(obj.optString("validDate"));
		
		courseClass.setUserId(obj.optString("userId"));
		courseClass.setSortId(obj.optString("sortId"));
		courseClass.setIsYaTi(obj.optInt("isYaTi"));
		courseClass.setIsZhenTi(obj.optInt("isZhenTi"));
		return courseClass;
	}
}
