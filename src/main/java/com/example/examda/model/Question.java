/*
 * Turns one exam question from JSON into a serializable object, including its options and nested
 * sub-questions. Content, answer and analysis are each also run through Html.fromHtml with a
 * static image getter shared by all parses, which starts caching their images; the Spanned results
 * are thrown away. The element argument selects which JSON objects go to OptionList.fromJson, and
 * sub-questions are parsed again with element set to null.
 */
package com.example.examda.model;

import android.text.Html;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Question implements Serializable{

	/**
	 * With element X given, options come from OptionList.fromJson(X, this json's questionArr);
	 * with element null, they come from OptionList.fromJson(questionArr, null); with no
	 * questionArr either, the default empty OptionList remains.
	 */
	public static Question fromJson(JSONObject json, JSONObject element) {
		Question q = new Question();
		q.setExamId(json.optString("examId"));
		q.setPaperId(json.optString("paperId"));
		q.setClassId(json.optInt("classId"));
		q.setContent(json.optString("content"));
		
		// rendered only so that the image getter caches the embedded images
		Html.fromHtml(json.optString("content"), imageGetter, null);
		
		JSONObject p = null;
		
		if(element != null){
			p = json.optJSONObject("questionArr");
		}
		else {
			element = json.optJSONObject("questionArr");
		}
		
		q.setAnswer(json.optString("answer"));
		// The same image-caching pass for the answer HTML.
		Html.fromHtml(json.optString("answer"), imageGetter, null);
		
		q.setDeNum(json.optInt("deNum"));
		q.setAnalysis(json.optString("analysis"));
		// The same image-caching pass for the analysis HTML.
		Html.fromHtml(json.optString("analysis"), imageGetter, null);
		
		q.setExamType(json.optInt("examType"));
		q.setSelectNum(json.optInt("selectNum"));
		q.setOrderId(json.optInt("orderId"));
		q.setAddDate(json.optString("addDate"));
		q.setLinkExamId(json.optInt("linkExamId"));
		q.setScore(json.optInt("score"));
		q.setFavNum(json.optInt("favNum"));
		q.setDiggUp(json.optInt("diggUp"));
		q.setDiggDown(json.optInt("diggDown"));
		q.setVideoAnalysis(json.optString("videoAnalysis"));
		q.setNoteNum(json.optInt("noteNum"));
		q.setExamRightNum(json.optInt("examRightNum"));
		q.setExamFavNum(json.optInt("examFavNum"));
		q.setExamDoNum(json.optInt("examDoNum"));
		// Neither correct nor marked is in the JSON; every parse starts them at false.
		q.setCorrect(false);
		q.setMarked(false);
		
		// Sub-questions come from the options array, not from questionArr.
		JSONArray children = json.optJSONArray("options");
		
		q.setUserAnswer(json.optString("userAnswer"));
		// answered is true only for a non-empty userAnswer; since a missing key gives an empty
		// string, it is false then.
		if(!(json.optString("userAnswer").equals(""))){
			q.setAnswered(true);
		}
		else {
			q.setAnswered(false);
		}
		
		//parse options
		if(element != null) {
			q.setOptions(OptionList.fromJson(element, p));
		}
		
		//parse favs
		q.setFavorite(json.optBoolean("isFav"));		
		
		//children
		if(children != null) {
			for(int i = 0; i < children.length(); i++) {
				// Each child is parsed with element null, so its options come only from its own
				// questionArr.
				q.addSubQuestion(Question.fromJson((JSONObject)children.opt(i), null));
			}
		}
		
		return q;
	}
	
	public void setMarked(boolean marked){
		this.marked = marked;
	}

	public void setCorrect(boolean correct){
		this.correct = correct;
	}

	public void setAnswered(boolean answered){
		this.answered = answered;
	}
	
	private String paperId;
	private String examId;
	private int classId;
	private String content;
	private String answer;
	private int deNum;
	private String analysis;
	private int examType;
	private int selectNum;
	private int orderId;
	private String addDate;
	private int linkExamId;
	private int score;
	private int favNum;
	private int diggUp;
	private int diggDown;
	private String videoAnalysis;
	private int noteNum;
	private int examRightNum;
	private int examFavNum;
	private int examDoNum;
	
	private List subQuestions = new ArrayList();
	/**
	 * getOptions returns this empty default when fromJson found no option data.
	 */
	private OptionList options = new OptionList();
	
	private String userAnswer;
	
	private boolean favorite;
	private boolean answered;
	private boolean correct;
	private boolean marked;
	
	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setDeNum(int deNum) {
		this.deNum = deNum;
	}

	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}

	public void setExamType(int examType) {
		this.examType = examType;
	}

	public void setSelectNum(int selectNum) {
		this.selectNum = selectNum;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public void setLinkExamId(int linkExamId) {
		this.linkExamId = linkExamId;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setFavNum(int favNum) {
		this.favNum = favNum;
	}

	public void setDiggUp(int diggUp) {
		this.diggUp = diggUp;
	}

	public void setDiggDown(int diggDown) {
		this.diggDown = diggDown;
	}

	public void setVideoAnalysis(String videoAnalysis) {
		this.videoAnalysis = videoAnalysis;
	}

	public void setNoteNum(int noteNum) {
		this.noteNum = noteNum;
	}

	public void setExamRightNum(int examRightNum) {
		this.examRightNum = examRightNum;
	}

	public void setExamFavNum(int examFavNum) {
		this.examFavNum = examFavNum;
	}

	public void setExamDoNum(int examDoNum) {
		this.examDoNum = examDoNum;
	}

	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}


	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}


	public String getExamId() {
		return examId;
	}

	public void setExamId(String examId) {
		this.examId = examId;
	}


	public void addSubQuestion(Question q) {
		this.subQuestions.add(q);
	}

	public OptionList getOptions() {
		return this.options;
	}
	
	public void setOptions(OptionList options) {
		this.options = options;
	}
	
	/**
	 * One static getter for every question; each call to it can start its own download thread.
	 */
	static Html.ImageGetter imageGetter = new HtmlImageGetter();
	
	private ItemList extra = new ItemList();

}
