/*
 * Builds a knowledge-point tree from JSON and derives each node's mastery status from its counts.
 * fromJson reads the three counts into locals first because the status rules need them, sets the
 * fields, and computes status. It forces status to -1 for a knowledgeId of "0", then recurses into
 * "childList". Children are stored in a raw List that holds only what addChild puts in, which is
 * KnowledgePoint nodes.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class KnowledgePoint {
	private String	chapterId;
	private String	chapterName;
	private String	knowledgeId;
	private String	knowledgeName;
	private String	parentId;
	private int	problemCount;
	private int	finishProblemCount;
	private int	errorProblemCount;
	/**知识点正确率*/
	private double	accuracy;
	/**知识点预测分数*/
	private int	forecastScore;
	/**知识点预测分数占总分比例*/
	private int	forecastRatio;
	private String	examTypeId;
	private String	examType;
	/**是否进行预测，1:预测 0:不预测*/
	private int	isForecast;
	/**-1:未开始;0:累计;1:需要攻克;2:已掌握*/
	private int	status;

	/**
	 * A raw List, so callers of getChildren must cast each element to KnowledgePoint. The returned
	 * list is the live one.
	 */
	private List	children	= new ArrayList();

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

	public int getFinishProblemCount() {
		return finishProblemCount;
	}

	public void setFinishProblemCount(int finishProblemCount) {
		this.finishProblemCount = finishProblemCount;
	}

	public void setErrorProblemCount(int errorProblemCount) {
		this.errorProblemCount = errorProblemCount;
	}

	public void setAccuracy(double accuracy) {
		this.accuracy = accuracy;
	}

	public int getForecastScore() {
		return forecastScore;
	}

	public void setForecastScore(int forecastScore) {
		this.forecastScore = forecastScore;
	}

	public int getForecastRatio() {
		return forecastRatio;
	}

	public void setForecastRatio(int forecastRatio) {
		this.forecastRatio = forecastRatio;
	}

	public void setExamTypeId(String examTypeId) {
		this.examTypeId = examTypeId;
	}

	public String getExamType() {
		return examType;
	}

	public void setExamType(String examType) {
		this.examType = examType;
	}

	public int getIsForecast() {
		return isForecast;
	}

	public void setIsForecast(int isForecast) {
		this.isForecast = isForecast;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public List getChildren() {
		return children;
	}

	public void addChild(KnowledgePoint child) {
		children.add(child);
	}

	/**
	 * Status depends only on the counts and on knowledgeId, so it has to be computed here, before
	 * the children are parsed, from this node's own JSON values.
	 */
	public static KnowledgePoint fromJson(JSONObject obj) {
		KnowledgePoint child = new KnowledgePoint();
		int finishProblemCount = obj.optInt("finishProblemCount");
		int problemCount = obj.optInt("problemCount");
		int errorProblemCount = obj.optInt("errorProblemCount");
		String knowledgeId = obj.optString("knowledgeId");
		// optDouble yields NaN when "accuracy" is missing or not numeric, so accuracy can be NaN.
		child.setAccuracy(obj.optDouble("accuracy"));
		child.setChapterId(obj.optString("chapterId"));
		child.setChapterName(obj.optString("chapterName"));
		child.setErrorProblemCount(errorProblemCount);
		child.setExamType(obj.optString("examType"));
		child.setExamTypeId(obj.optString("examTypeId"));
		child.setFinishProblemCount(finishProblemCount);
		child.setForecastRatio(obj.optInt("forecastRatio"));
		child.setForecastScore(obj.optInt("forecastScore"));
		child.setKnowledgeId(knowledgeId);
		child.setKnowledgeName(obj.optString("knowledgeName"));
		child.setProblemCount(problemCount);
		child.setParentId(obj.optString("parentId"));
		child.setIsForecast(obj.optInt("isForecast"));

		// Starts at -1, which stays when problemCount is 0 or less.
		int status = -1;
		// && binds tighter than ||. Status is 1 when problems exist and none are done, or when all
		// are done with at least one error. Examples with problem/finish/error counts: 10/0/0
		// gives 1, 10/10/2 gives 1, 10/10/0 gives 2, 10/4/1 gives 0, and 0/0/0 gives -1.
		if (finishProblemCount == 0 && problemCount > 0 || (errorProblemCount > 0 && problemCount > 0 && finishProblemCount == problemCount))
			status = 1;
		else if (finishProblemCount == problemCount && errorProblemCount == 0 && problemCount > 0)
			status = 2;
		else if (problemCount > 0)
			status = 0;

		// Overrides whatever status was computed. optString never returns null here, so equals
		// cannot throw.
		if (knowledgeId.equals("0")) {
			status = -1;
		}
		child.setStatus(status);
		JSONArray arr = obj.optJSONArray("childList");
		// A missing "childList" gives a length of 0, so the node is left with no children.
		int length = arr != null ? arr.length() : 0;
		for (int i = 0; i < length; i++) {
			child.addChild(KnowledgePoint.fromJson(arr.optJSONObject(i)));
		}
		return child;
	}

}
