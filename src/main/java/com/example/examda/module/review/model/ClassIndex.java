/*
 * Parses a tree of class index entries from JSON. Each node may carry its fields either inside a
 * "detail" object or directly at its own level, and carries its children in a "myClass" array.
 * fromJson calls itself once per child, so the tree depth follows the nesting of the input.
 */
package com.example.examda.module.review.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassIndex {

	private String newMyClassId;
	private String myClassId;
	private String dCourseId;
	private String subject;
	private String myClassName;
	private String freelistenUrl;
	private String downMyClassId;
	private int courseNum;
	private int studyCount;
	/**
	 * Raw list whose entries are ClassIndex nodes added by fromJson through addChild. It starts
	 * empty and getChildren returns it live.
	 */
	private List children = new ArrayList();

	/**
	 * A null json returns a node with every field at its default instead of throwing.
	 */
	public static ClassIndex fromJson(JSONObject json) {
		ClassIndex item = new ClassIndex();
		if (null != json) {
			JSONObject detail = json.optJSONObject("detail");
			// The two shapes fill different fields. With detail, courseNum and studyCount stay 0
			// and newMyClassId stays null. Without it, dCourseId, subject, freelistenUrl and
			// downMyClassId stay null.
			if (null != detail) {
				item.setMyClassId(detail.optString("myClassId"));
				item.setMyClassName(detail.optString("myClassName"));
				item.setDCourseId(detail.optString("dCourseId"));
				item.setSubject(detail.optString("subject"));
				item.setFreelistenUrl(detail.optString("freelistenUrl"));
				item.setDownMyClassId(detail.optString("downMyClassId"));
			} else {
				item.setMyClassId(json.optString("myClassId"));
				item.setMyClassName(json.optString("myClassName"));
				item.setCourseNum(json.optInt("courseNum"));
				item.setStudyCount(json.optInt("studyCount"));
				item.setNewMyClassId(json.optString("newMyClassId"));
			}

			// Children are read from the node's own level in both branches, never from inside
			// detail.
			JSONArray children = json.optJSONArray("myClass");
			if (null != children) {
				for (int i = 0; i < children.length(); i++) {
					JSONObject child = (JSONObject) children.opt(i);
					item.addChild(ClassIndex.fromJson(child));
				}
			}
		}
		return item;
	}
	
	public String getNewMyClassId() {
		return newMyClassId;
	}

	public void setNewMyClassId(String newMyClassId) {
		this.newMyClassId = newMyClassId;
	}

	public void addChild(ClassIndex item) {
		this.children.add(item);
	}

	public void setCourseNum(int courseNum) {
		this.courseNum = courseNum;
	}

	public int getCourseNum() {
		return courseNum;
	}

	public void setStudyCount(int studyCount) {
		this.studyCount = studyCount;
	}

	public int getStudyCount() {
		return studyCount;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public String getDownMyClassId() {
		return downMyClassId;
	}

	public void setDownMyClassId(String downMyClassId) {
		this.downMyClassId = downMyClassId;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public void setDCourseId(String dCourseId) {
		this.dCourseId = dCourseId;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public List getChildren() {
		return children;
	}

	public String getDCourseId() {
		return dCourseId;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubject() {
		return subject;
	}

	public String getFreelistenUrl() {
		return freelistenUrl;
	}

	public void setFreelistenUrl(String freelistenUrl) {
		this.freelistenUrl = freelistenUrl;
	}

}
