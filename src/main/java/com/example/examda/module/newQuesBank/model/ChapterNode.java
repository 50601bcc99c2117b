/*
 * Builds a chapter tree from nested JSON: fromJson reads one node's fields, then calls itself for
 * each entry of the "chlidList" array. A whole subtree is parsed in one call, and each child sits
 * in its parent's children list in array order.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterNode {
	private String classId;
	private String chapterId;
	private String chapterName;
	private String parentId;
	/**
	 * examCount and downCount are kept as the strings the JSON holds, not parsed to numbers.
	 */
	private String examCount;
	private String downCount;
	private int isContinue;
	/**
	 * Starts empty, so a leaf returns an empty list rather than null; getChildren hands out this
	 * same live list.
	 */
	private List children = new ArrayList();
	
	
	public int getIsContinue() {
		return isContinue;
	}

	public void setIsContinue(int isContinue) {
		this.isContinue = isContinue;
	}

	public String getClassId() {
		return classId;
	}
	
	public void setClassId(String id) {
		this.classId = id;
	}
	
	public String getChapterId() {
		return this.chapterId;
	}
	
	public void setChapterId(String id) {
		this.chapterId = id;
	}
	
	public String getChapterName() {
		return this.chapterName;
	}
	
	public void setChapterName(String name) {
		this.chapterName = name;
	}
	
	public void setParentId(String id) {
		this.parentId = id;
	}
	
	public String getExamCount() {
		return this.examCount;
	}
	
	public void setExamCount(String examCount) {
		this.examCount = examCount;
	}
	
	public String getDownCount() {
		return this.downCount;
	}
	
	public void setDownCount(String downCount) {
		this.downCount = downCount;
	}
	
	public List getChildren() {
		return this.children;
	}
	
	public void addChild(ChapterNode child) {
		this.children.add(child);
	}
	
	public static ChapterNode fromJson(JSONObject jobj) {
		ChapterNode chapterNode = new ChapterNode();
		chapterNode.setClassId(jobj.optString("classId"));
		chapterNode.setChapterId(jobj.optString("chapterId"));
		chapterNode.setChapterName(jobj.optString("chapterName"));
		chapterNode.setParentId(jobj.optString("parentId"));
		chapterNode.setExamCount(jobj.optString("examCount"));
		chapterNode.setDownCount(jobj.optString("downCount"));
		chapterNode.setIsContinue(jobj.optInt("isContinue"));
		JSONArray rqlist = jobj.optJSONArray("chlidList");
		if (rqlist != null) {
			int qcount = rqlist.length();
			if (qcount > 0) {
				for (int i = 0; i < qcount; i++) {
					// Each array element must be a JSON object: a non-object fails the cast, and a
					// null element makes the recursive call throw at its first optString.
					chapterNode.addChild(fromJson((JSONObject)rqlist.opt(i)));
				}
			}
		}
		
		return chapterNode;
	}
}
