/*
 * Builds a tree of chapter or knowledge-point entries from org.json objects. fromJson fills the
 * scalar fields with opt* reads, so a missing string key becomes "" and a missing int key becomes
 * 0. It then recurses into "childList" and appends each parsed child in array order. Several
 * getters (getName, getId, getSectionId, getCategoryId, getErrorCount, getFavoriteCount) return
 * existing fields under a second name, so different list screens can read the same model.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 章节模型
 */
public class Chapter {
	/**章节ID*/
	private String	chapterId;
	/**章节名称*/
	private String	chapterName;
	/**知识点ID*/
	private String	knowledgeId;
	/**知识点名称*/
	private String	knowledgeName;
	/**父章节ID*/
	private String	parentId;
	/**题量*/
	private int	problemCount;
	/**已完成数量*/
	private int	finishProblemCount;
	/**错题数量*/
	private int	errorProblemCount;
	/**正确率*/
	private String	accuracy;
	/**知识点预测分数*/
	private int	forecastScore;
	/**知识点预测分数占总分比例*/
	private int	forecastRatio;
	private String	examTypeId;
	private String	examType;
	/**
	 * Starts empty and is never reassigned, so the list is never null. getChildren returns this
	 * live list, so changes made through it change the node itself.
	 */
	private List<Chapter>	children	= new ArrayList<Chapter>();

	/**
	 * Parses one node and, by recursion, its whole subtree; the tree is as deep as the JSON
	 * nesting of childList.
	 */
	public static Chapter fromJson(JSONObject obj) {
		Chapter child = new Chapter();
		child.setChapterId(obj.optString("chapterId"));
		child.setChapterName(obj.optString("chapterName"));
		child.setKnowledgeId(obj.optString("knowledgeId"));
		child.setKnowledgeName(obj.optString("knowledgeName"));
		child.setParentId(obj.optString("parentId"));
		child.setProblemCount(obj.optInt("problemCount"));
		child.setFinishProblemCount(obj.optInt("finishProblemCount"));
		child.setErrorProblemCount(obj.optInt("errorProblemCount"));
		child.setAccuracy(obj.optString("accuracy"));
		child.setForecastScore(obj.optInt("forecastScore"));
		child.setForecastRatio(obj.optInt("forecastRatio"));
		child.setExamTypeId(obj.optString("examTypeId"));
		child.setExamType(obj.optString("examType"));
		// optJSONArray gives null when "childList" is absent or is not an array, and only then is
		// the loop skipped; an empty array simply adds no children.
		JSONArray arr = obj.optJSONArray("childList");
		if (arr != null) {
			int length = arr.length();
			for (int i = 0; i < length; i++) {
				// Each element is cast to JSONObject and parsed by this same method, so the child
				// gets its own fields and its own childList.
				child.addChild(fromJson((JSONObject) arr.opt(i)));
			}
		}
		return child;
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

	public String getKnowledgeId() {
		return knowledgeId;
	}

	public void setKnowledgeId(String knowledgeId) {
		this.knowledgeId = knowledgeId;
	}

	public void setKnowledgeName(String knowledgeName) {
		this.knowledgeName = knowledgeName;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public int getProblemCount() {
		return problemCount;
	}

	public void setProblemCount(int problemCount) {
		this.problemCount = problemCount;
	}

	public void setFinishProblemCount(int finishProblemCount) {
		this.finishProblemCount = finishProblemCount;
	}

	public void setErrorProblemCount(int errorProblemCount) {
		this.errorProblemCount = errorProblemCount;
	}

	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}

	public void setForecastScore(int forecastScore) {
		this.forecastScore = forecastScore;
	}

	public void setForecastRatio(int forecastRatio) {
		this.forecastRatio = forecastRatio;
	}

	public void setExamTypeId(String examTypeId) {
		this.examTypeId = examTypeId;
	}

	public void setExamType(String examType) {
		this.examType = examType;
	}

	public List<Chapter> getChildren() {
		return children;
	}

	public void addChild(Chapter child) {
		children.add(child);
	}

	/**
	 * This getter and the ones after it return fields that already have named getters. For
	 * example, getName and getChapterName return the same value, and getSectionId and
	 * getCategoryId both return knowledgeId.
	 */
	public String getName() {
		return chapterName;
	}

	public String getSectionId() {
		return knowledgeId;
	}

	public int getErrorCount() {
		return errorProblemCount;
	}

	/** The favourites list counts a chapter's collected questions in problemCount. */
	public int getFavoriteCount() {
		return problemCount;
	}

	public String getId() {
		return chapterId;
	}

	/** "0" when the entry is a whole chapter, else its knowledge point. */
	public String getCategoryId() {
		return knowledgeId;
	}
}
