/*
 * Holds one node of a course tree parsed from server JSON: fromJson copies the node's ids, names
 * and flags, then recurses into its childList, so a single call builds the whole subtree. Many
 * getters are aliases that return the same few fields under the names different screens use, so a
 * change to one field changes every alias that reads it. Because the class is Serializable and
 * each node keeps its children in an ArrayList of ClassNode, serializing a root carries its whole
 * subtree with it.
 */
package com.example.examda.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassNode implements Serializable {
	private String classId;
	private String newsClassId;
	private String classCname;
	private String classEname;
	private String courseClassId;
	private String parentId;
	private boolean userLable;
	private int isBookEnable;
	/**
	 * Holds only ClassNode values appended by addChild. The list is raw here, but getChildList
	 * hands it out typed as List<ClassNode>, so anything else added would fail at a caller's read.
	 * The getter returns this same list, so callers that modify it modify the node.
	 */
	private List childList = new ArrayList();
	private int type1;
	private int type2;
	private int type3;
	private int type4;
	private int type5;
	private int type6;
	private int type7;
	private int type8;
	private int type9;
	private int tikuFlag;
	private int isCourseShow;
	private int vipTypes;

	/**
	 * Builds the node and its descendants depth first. The opt calls turn missing keys into empty
	 * strings, 0 or false instead of throwing. Every element of childList must be a JSON object,
	 * because each one is cast to JSONObject before the recursive call.
	 */
	public static ClassNode fromJson(Context context, JSONObject object) {
		ClassNode classNode = new ClassNode();
		classNode.setParentId(object.optString("parentId"));
		classNode.setClassId(object.optString("classId"));
		classNode.setNewsClassId(object.optString("newsClassId"));
		classNode.setClassCname(object.optString("classCname"));
		classNode.setClassEname(object.optString("classEname"));
		classNode.setCourseClassId(object.optString("courseClassId"));
		classNode.setUserLable(object.optBoolean("isUserLable"));
		classNode.setIsCourseShow(object.optInt("isCourseShow"));
		classNode.setTikuFlag(object.optInt("tikuFlag"));
		// The server sends isBookEnable as a boolean, but it is stored as an int: true becomes 1,
		// and false or a missing key becomes 0.
		classNode.setIsBookEnable(object.optBoolean("isBookEnable") ? 1:0);
		classNode.setType1(object.optInt("type1"));
		classNode.setType2(object.optInt("type2"));
		classNode.setType3(object.optInt("type3"));
		classNode.setType4(object.optInt("type4"));
		classNode.setType5(object.optInt("type5"));
		classNode.setType6(object.optInt("type6"));
		classNode.setType7(object.optInt("type7"));
		classNode.setType8(object.optInt("type8"));
		classNode.setType9(object.optInt("type9"));
		classNode.setVipTypes(object.optInt("vipTypes"));

		// optJSONArray gives null when childList is missing or is not an array, so a leaf node
		// needs no key and keeps an empty list.
		JSONArray child = object.optJSONArray("childList");
		if (child != null) {
			for (int i = 0; i < child.length(); i++) {
				JSONObject tag = (JSONObject) child.opt(i);
				// Children are appended in array order, so getChildList keeps the server's order.
				classNode.addChild(ClassNode.fromJson(context, tag));
			}
		}
		return classNode;
	}

	public int getVipTypes() {
		return vipTypes;
	}

	public void setVipTypes(int vipTypes) {
		this.vipTypes = vipTypes;
	}

	public int getIsCourseShow() {
		return isCourseShow;
	}

	public void setIsCourseShow(int isCourseShow) {
		this.isCourseShow = isCourseShow;
	}

	public int getTikuFlag() {
		return tikuFlag;
	}

	public void setTikuFlag(int tikuFlag) {
		this.tikuFlag = tikuFlag;
	}

	public String getClassId() {
		return classId;
	}

	public int getIsBookEnable() {
		return isBookEnable;
	}

	public void setIsBookEnable(int isBookEnable) {
		this.isBookEnable = isBookEnable;
	}

	public void setType1(int type1) {
		this.type1 = type1;
	}

	public int getType1() {
		return type1;
	}

	public void setType2(int type2) {
		this.type2 = type2;
	}

	public int getType2() {
		return type2;
	}

	public void setType3(int type3) {
		this.type3 = type3;
	}

	public int getType3() {
		return type3;
	}

	public void setType4(int type4) {
		this.type4 = type4;
	}

	public int getType4() {
		return type4;
	}

	public void setType5(int type5) {
		this.type5 = type5;
	}

	public int getType5() {
		return type5;
	}

	public void setType6(int type6) {
		this.type6 = type6;
	}

	public int getType6() {
		return type6;
	}

	public void setType7(int type7) {
		this.type7 = type7;
	}

	public int getType7() {
		return type7;
	}

	public void setType8(int type8) {
		this.type8 = type8;
	}

	public int getType8() {
		return type8;
	}

	public void setType9(int type9) {
		this.type9 = type9;
	}

	public int getType9() {
		return type9;
	}

	public String getNewsClassId() {
		return newsClassId;
	}

	public String getClassCname() {
		return classCname;
	}

	public String getClassEname() {
		return classEname;
	}

	public String getCourseClassId() {
		return courseClassId;
	}

	public String getParentId() {
		return parentId;
	}

	public List<ClassNode> getChildList() {
		return childList;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setNewsClassId(String newsClassId) {
		this.newsClassId = newsClassId;
	}

	public void setClassCname(String classCname) {
		this.classCname = classCname;
	}

	public void setClassEname(String classEname) {
		this.classEname = classEname;
	}

	public void setCourseClassId(String courseClassId) {
		this.courseClassId = courseClassId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setUserLable(boolean userLable) {
		this.userLable = userLable;
	}

	public void addChild(ClassNode child) {
		this.childList.add(child);
	}
	// Names the callers use: the course's display name, news column, course category and flags.
	public String getName() {
		return classCname;
	}
	public String getId() {
		return classId;
	}
	public String getInfoClassId() {
		return newsClassId;
	}
	/**
	 * getInfoClassId, getColumnId and getCode all return newsClassId and cannot report different
	 * values.
	 */
	public String getColumnId() {
		return newsClassId;
	}
	public String getCategoryId() {
		return courseClassId;
	}
	/** 1 when the course tab (review) is open for this course. */
	public int getReviewFlag() {
		return isCourseShow;
	}
	/**
	 * getReviewFlag, getStatus and getCourseShow all read isCourseShow, so they always agree.
	 */
	public int getStatus() {
		return isCourseShow;
	}
	public int getCourseShow() {
		return isCourseShow;
	}
	public int getQuestionFlag() {
		return tikuFlag;
	}
	public int getBookEnable() {
		return isBookEnable;
	}
	/**
	 * Writes the same field as setIsBookEnable, so either setter can be used.
	 */
	public void setBookEnable(int isBookEnable) {
		this.isBookEnable = isBookEnable;
	}
	/**
	 * getName, getTitle, getExamTitle and getExamName all return classCname, while getSubjectTitle
	 * returns classEname.
	 */
	public String getTitle() {
		return classCname;
	}
	public String getExamTitle() {
		return classCname;
	}
	public String getExamName() {
		return classCname;
	}
	public String getSubjectTitle() {
		return classEname;
	}
	/** The class id the question bank and exam-check requests send. */
	public String getExamId() {
		return classId;
	}
	/** The news class id that news requests send as their id. */
	public String getCode() {
		return newsClassId;
	}
	/** The course class id that news requests send as fsClassId. */
	public String getClassify() {
		return courseClassId;
	}
}
