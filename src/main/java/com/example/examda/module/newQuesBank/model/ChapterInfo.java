/*
 * Model of a chapter tree built from JSON. parseChapter reads one object's fields and recursively
 * parses its nested chapter arrays into children, so one call on the root builds the whole tree.
 * Missing string keys become "" and missing numbers become 0, as optString and optInt return.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterInfo {

	private String chapterId;
	private String chapterName;
	private String parentId;
	private String areaName;
	/**
	 * Filled from the key "examNum", separate from "examCount"; parseChapter never derives one
	 * from the other.
	 */
	private int examNum;
	private int year;
	private int doneNum;
	private int errorNum;
	private String logId;
	private int doneCount;
	private int errorCount;
	private int examCount;
	private int examDown;
	private int submitted;
	/**
	 * Raw list of ChapterInfo children. It stays null until addChild is first called, so
	 * getChildren returns null for a leaf rather than an empty list.
	 */
	private List children;

	public int getExamCount() {
		return examCount;
	}

	public void setExamCount(int examCount) {
		this.examCount = examCount;
	}

	public int getExamDown() {
		return examDown;
	}

	public void setExamDown(int examDown) {
		this.examDown = examDown;
	}

	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public void setDoneCount(int doneCount) {
		this.doneCount = doneCount;
	}

	public int getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}

	public void setDoneNum(int doneNum) {
		this.doneNum = doneNum;
	}

	public int getExamNum() {
		return examNum;
	}

	public void setErrorNum(int errorNum) {
		this.errorNum = errorNum;
	}

	public List getChildren() {
		return children;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getSubmitted() {
		return submitted;
	}

	public void setSubmitted(int submitted) {
		this.submitted = submitted;
	}
	

	/**
	 * Creates the list on the first child; children keep the order in which they were added.
	 */
	public void addChild(ChapterInfo node) {
		if (children == null) {
			children = new ArrayList();
		}
		children.add(node);
	}

	public static ChapterInfo parseChapter(JSONObject object) {
		ChapterInfo node = new ChapterInfo();
		node.setChapterId(object.optString("chapterId"));
		node.setChapterName(object.optString("chapterName"));
		node.setAreaName(object.optString("areaName"));
		node.setExamNum(object.optInt("examNum"));
		node.setParentId(object.optString("parentId"));
		node.setYear(object.optInt("year"));
		node.setDoneNum(object.optInt("doneNum"));
		node.setErrorNum(object.optInt("errorNum"));
		node.setLogId(object.optString("logId"));
		node.setDoneCount(object.optInt("doneCount"));
		node.setErrorCount(object.optInt("errorCount"));
		node.setExamCount(object.optInt("examCount"));
		node.setExamDown(object.optInt("examDown"));
		node.setSubmitted(object.optInt("isSubmit"));
		
		// Children from "childList" are added first and those from the second array after them, so
		// a node holding both keeps that order.
		JSONArray array = object.optJSONArray("childList");
		int num = 0;
		if (array != null && array.length() > 0) {
			num = array.length();
		}
		for (int i = 0; i < num; i++) {
			// Each element must be a JSON object, or the cast throws.
			node.addChild(parseChapter((JSONObject) array.opt(i)));
		}
		
		// "childChapterList" is read only when "chapterList" is absent. An empty "chapterList" is
		// still non-null, so the fallback is skipped and no children come from either key.
		array = object.optJSONArray("chapterList");
		if(array == null) {
			array = object.optJSONArray("childChapterList");
		}
		num = 0;
		if (array != null && array.length() > 0) {
			num = array.length();
		}
		for (int i = 0; i < num; i++) {
			node.addChild(parseChapter((JSONObject) array.opt(i)));
		}
		
		return node;
	}

	/**
	 * Returns the same field as getChapterName.
	 */
	public String getName() {
		return chapterName;
	}

	/** The "isSubmit" flag: 0 not yet submitted. */
	public int isSubmitted() {
		// Returns the same value as getSubmitted.
		return submitted;
	}
}
