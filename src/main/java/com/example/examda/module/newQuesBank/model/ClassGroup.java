/*
 * Parses a class and its sub-classes from JSON into a tree. fromJson fills one node, then recurses
 * into every element of the "salesClassList" array and appends each result to subClasses in array
 * order. Each node carries a paper count, the makePeopleCount value, an int isBuy flag and the
 * parent's id and name.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassGroup {
	private String parentId;
	private String parentName;
	private String objectId;
	private String className;
	private int paperCount;
	private int makePeopleCount;
	private String userId;
	private int isBuy;
	/**
	 * Initialised empty, so a class with no sub-list returns an empty list, never null;
	 * getSubClasses returns this live list.
	 */
	private List<ClassGroup> subClasses = new ArrayList<ClassGroup>();
	
	public void setParentId(String id) {
		this.parentId = id;
	}
	
	public String getParentName() {
		return this.parentName;
	}
	
	public void setParentName(String name) {
		this.parentName = name;
	}
	
	public String getObjectId() {
		return this.objectId;
	}
	
	public void setObjectId(String id) {
		this.objectId = id;
	}
	
	public String getClassName() {
		return this.className;
	}
	
	public void setClassName(String className) {
		this.className = className;
	}
	
	public int getPaperCount() {
		return this.paperCount;
	}
	
	public void setPaperCount(int count) {
		this.paperCount = count;
	}
	
	public int getMakePeopleCount() {
		return this.makePeopleCount;
	}
	
	public void setMakePeopleCount(int count) {
		this.makePeopleCount = count;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}
	
	public List<ClassGroup> getSubClasses() {
		return this.subClasses;
	}
	
	public void addSubClass(ClassGroup classGroup) {
		subClasses.add(classGroup);
	}
	
	public static ClassGroup fromJson(JSONObject jobj) {
		ClassGroup clsGroup = new ClassGroup();
		clsGroup.setParentId(jobj.optString("parentId"));
		clsGroup.setParentName(jobj.optString("parentName"));
		clsGroup.setObjectId(jobj.optString("objectId"));
		clsGroup.setClassName(jobj.optString("className"));
		clsGroup.setPaperCount(jobj.optInt("paperCount"));
		clsGroup.setMakePeopleCount(jobj.optInt("makePeopleCount"));
		clsGroup.setUserId(jobj.optString("userId"));
		clsGroup.setIsBuy(jobj.optInt("isBuy"));		
		JSONArray rqlist = jobj.optJSONArray("salesClassList");
		if (rqlist != null) {
			int count = rqlist.length();
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					// optJSONObject yields null for an element that is not an object, and
					// fromJson(null) then throws NullPointerException on its first read, so every
					// element must be an object.
					JSONObject jobj2 = rqlist.optJSONObject(i);
					ClassGroup clsGroup2 = ClassGroup.fromJson(jobj2);
					clsGroup.addSubClass(clsGroup2);
				}
			}
		}
		return clsGroup;
	}
}
