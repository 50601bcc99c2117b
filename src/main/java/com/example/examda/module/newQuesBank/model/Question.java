/*
 * Question model parsed from exam JSON, with options, score rules and a list of linked
 * sub-questions. parseQuestion copies the scalar keys and runs the HTML fields through
 * Html.fromHtml with the shared CachingImageGetter so embedded images begin caching. It takes the
 * question body from the object's own "questionArr" or from the parent's, then recurses into
 * "linkQuestions.questionList" with the current object as the parent. The userAnswerEmpty flag is
 * passed down to every linked question.
 */
package com.example.examda.module.newQuesBank.model;

import android.text.Html;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Question implements Serializable {

	private String examId;
	private String paperId;
	private String classId;
	private String stem;
	private ReturnInfo questionBody;
	private String answer;
	private int deNum;
	private String analysis;
	private int examType;
	private int selectNum;
	private String orderId;
	private String addDate;
	private int score;
	private int diggUp;
	private int diggDown;
	private String videoAnalysis;
	private int examRightNum;
	private int examDoNum;
	private int analysisNum;

	private String userAnswer;
	private String expandPercent;
	/**
	 * 用户得分
	 */
	private double userScore;
	/**
	 * 是否正确
	 */
	private int rightOrWrong = -1;
	private boolean favorite;
	/**
	 * parseQuestion sets this true only for a question parsed with a parent object whose body, own
	 * or inherited, has non-empty returnMaterial.
	 */
	private boolean materialAttached = false;
	/**
	 * Raw lists that stay null until the first add, so getOptions and getLinkedQuestions return
	 * null when the JSON had none.
	 */
	private List options;
	private List linkedQuestions;
	private ScoreRules scoreRules;

	/**
	 * Static, so one getter serves every parse; as a static field it is not part of the serialized
	 * state.
	 */
	static Html.ImageGetter imageGetter = new CachingImageGetter();
	
	private String videoCoverUrl;
	
	public boolean isMaterialAttached() {
		return materialAttached;
	}

	public void setMaterialAttached(boolean materialAttached) {
		this.materialAttached = materialAttached;
	}

	public String getExamId() {
		return examId;
	}

	public void setExamId(String examId) {
		this.examId = examId;
	}

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getStem() {
		return stem;
	}

	public void setStem(String stem) {
		this.stem = stem;
	}

	public ReturnInfo getQuestionBody() {
		return questionBody;
	}

	public void setQuestionBody(ReturnInfo questionBody) {
		this.questionBody = questionBody;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public int getDeNum() {
		return deNum;
	}

	public void setDeNum(int deNum) {
		this.deNum = deNum;
	}

	public String getAnalysis() {
		return analysis;
	}

	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}

	public int getExamType() {
		return examType;
	}

	public void setExamType(int examType) {
		this.examType = examType;
	}

	public int getSelectNum() {
		return selectNum;
	}

	public void setSelectNum(int selectNum) {
		this.selectNum = selectNum;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getDiggUp() {
		return diggUp;
	}

	public void setDiggUp(int diggUp) {
		this.diggUp = diggUp;
	}

	public int getDiggDown() {
		return diggDown;
	}

	public void setDiggDown(int diggDown) {
		this.diggDown = diggDown;
	}

	public String getVideoAnalysis() {
		return videoAnalysis;
	}

	public void setVideoAnalysis(String videoAnalysis) {
		this.videoAnalysis = videoAnalysis;
	}

	public int getExamRightNum() {
		return examRightNum;
	}

	public void setExamRightNum(int examRightNum) {
		this.examRightNum = examRightNum;
	}

	public int getExamDoNum() {
		return examDoNum;
	}

	public void setExamDoNum(int examDoNum) {
		this.examDoNum = examDoNum;
	}

	public int getAnalysisNum() {
		return analysisNum;
	}

	public void setAnalysisNum(int analysisNum) {
		this.analysisNum = analysisNum;
	}

	public String getUserAnswer() {
		return userAnswer;
	}

	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}

	public double getUserScore() {
		return userScore;
	}

	public void setUserScore(double userScore) {
		this.userScore = userScore;
	}

	public int getRightOrWrong() {
		return rightOrWrong;
	}

	public void setRightOrWrong(int rightOrWrong) {
		this.rightOrWrong = rightOrWrong;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public void setExpandPercent(String percent) {
		this.expandPercent = percent;
	}
	

	public void setVideoCoverUrl(String videoCoverUrl) {
		this.videoCoverUrl = videoCoverUrl;
	}
	
	public String getVideoCoverUrl() {
		return this.videoCoverUrl;
	}

	public List getOptions() {
		return options;
	}

	public void addOption(ExamOrder option) {
		if (options == null) {
			options = new ArrayList();
		}
		options.add(option);
	}

	public List getLinkedQuestions() {
		return linkedQuestions;
	}

	public void addLinkedQuestion(Question q) {
		if (linkedQuestions == null) {
			linkedQuestions = new ArrayList();
		}
		linkedQuestions.add(q);
	}

	public void setScoreRules(ScoreRules rules) {
		this.scoreRules = rules;
	}

	public ScoreRules getScoreRules() {
		return this.scoreRules;
	}

	/**
	 * Same as passing userAnswerEmpty as false, which keeps the user answers from the JSON.
	 */
	public static Question parseQuestion(JSONObject object, JSONObject mainQuestion) {
		return parseQuestion(object, mainQuestion, false);
	}

	public static Question parseQuestion(JSONObject object, JSONObject mainQuestion, boolean userAnswerEmpty) {
		Question question = new Question();

		question.setAddDate(object.optString("addDate"));
		// the parsed result is unused; parsing lets the image getter cache embedded images
		String ana = object.optString("analysis");
		Html.fromHtml(ana, imageGetter, null);
		question.setAnalysis(object.optString("analysis"));
		question.setAnalysisNum(object.optInt("analysisNum"));
		
		String answer = object.optString("answer");
		// The same image prefetch, applied to the answer HTML.
		Html.fromHtml(answer, imageGetter, null);
		question.setAnswer(object.optString("answer"));
		question.setClassId(object.optString("classId"));
		question.setDeNum(object.optInt("deNum"));
		question.setDiggDown(object.optInt("diggDown"));
		question.setDiggUp(object.optInt("diggUp"));
		question.setExamDoNum(object.optInt("examDoNum"));
		question.setExamRightNum(object.optInt("examRightNum"));
		question.setVideoAnalysis(object.optString("videoAnalysis"));
		question.setVideoCoverUrl(object.optString("videoCoverUrl"));
		// With no default given, a missing "userScore" reads as NaN, not 0.
		question.setUserScore(object.optDouble("userScore"));
		// When true, the stored answer is blank whatever the JSON holds.
		if (userAnswerEmpty) {
			question.setUserAnswer("");
		} else {
			question.setUserAnswer(object.optString("userAnswer"));
		}
		question.setSelectNum(object.optInt("selectNum"));
		// Overwrites the field's starting value of -1; a missing key gives 0.
		question.setRightOrWrong(object.optInt("rightOrWrong"));
		question.setScore(object.optInt("score"));
		question.setPaperId(object.optString("paperId"));
		question.setOrderId(object.optString("orderId"));
		question.setExamId(object.optString("examId"));
		question.setExamType(object.optInt("examType"));
		// The favorite flag is read from the "isFav" key.
		question.setFavorite(object.optBoolean("isFav"));
		question.setExpandPercent(object.optString("expandPercent"));
		
		JSONObject qjsonObject = null;
		// Prefers the object's own "questionArr". A linked question without one uses its parent's,
		// which is why the current object is passed as mainQuestion during recursion.
		if (object != null && object.optJSONObject("questionArr") != null) {
			qjsonObject = object.optJSONObject("questionArr");
		} else if (mainQuestion != null) {
			qjsonObject = mainQuestion.optJSONObject("questionArr");
		}
		question.setQuestionBody(ReturnInfo.fromJson(qjsonObject, null));
		String returnMaterial = qjsonObject != null ? qjsonObject.optString("returnMaterial") : "";
		String returnQuestion = qjsonObject != null ? qjsonObject.optString("returnQuestion") : "";
		Html.fromHtml(returnQuestion, imageGetter, null);
		// The stem is the body's "returnQuestion" when that is non-empty, and otherwise the
		// object's "content". For example, a linked child with no questionArr, under a parent
		// whose questionArr has returnQuestion "Q", gets the stem "Q" rather than its own content.
		if (!TextUtils.isEmpty(returnQuestion)) {
			question.setStem(returnQuestion);
		} else {
			question.setStem(object.optString("content"));
		}
		JSONArray array = object.optJSONArray("options");
		int num = 0;
		if (array != null && array.length() > 0) {
			num = array.length();
		}
		for (int i = 0; i < num; i++) {
			// optJSONObject returns null for an element that is not an object, and that null is
			// passed to ExamOrder.fromJson as it is.
			question.addOption(ExamOrder.fromJson(array.optJSONObject(i)));
		}

		JSONObject jsonObject = object.optJSONObject("linkQuestions");
		JSONArray linkArray = null;
		num = 0;
		if (jsonObject != null) {
			linkArray = jsonObject.optJSONArray("questionList");
		}
		if (linkArray != null) {
			num = linkArray.length();
		}

		// mainQuestion is null in a top-level call, so a top-level question is never marked; a
		// linked child is marked when its body has material.
		if (mainQuestion != null && qjsonObject != null && !TextUtils.isEmpty(returnMaterial)) {
			question.setMaterialAttached(true);
		}

		for (int i = 0; i < num; i++) {
			Question linkedQuestion = parseQuestion(linkArray.optJSONObject(i), object, userAnswerEmpty);
			ReturnInfo info = linkedQuestion.getQuestionBody();
			// A child whose body is null or lacks material takes the parent's ReturnInfo instance
			// itself, so both hold the same object.
			if (info == null || TextUtils.isEmpty(info.getReturnMaterial())) {
				linkedQuestion.setQuestionBody(question.getQuestionBody());
			}
			question.addLinkedQuestion(linkedQuestion);
		}
		// When "scoreRules" is absent, optJSONObject yields null and that null is passed to
		// ScoreRules.fromJson.
		question.setScoreRules(ScoreRules.fromJson(object.optJSONObject("scoreRules")));
		return question;
	}

}
