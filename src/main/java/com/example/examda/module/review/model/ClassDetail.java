/*
 * Builds a course detail record from one server JSON response. Scalar fields come from the nested
 * "myClass" object, while labels and activity notices come from the top-level "myClassLable" and
 * "huoDong" arrays. fromJson is the only place that fills the object; the getters then hand out
 * the stored values and the live lists. A key missing inside myClass leaves its string empty and
 * its number at 0; if the whole myClass object is absent, strings stay null.
 */
package com.example.examda.module.review.model;

import com.example.examda.model.OrderNotice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 子课程详情
 */
public class ClassDetail {

	private String myClassId;
	private String myClassName;
	private int isFavor;
	private String coverPic;
	private String courseNum;
	private String studyNum;
	private String jieShao;
	private int goodPrice;
	private int oldPrice;
	private String teacher;
	private String yearth;
	private String taolunCount;
	private int star;
	/**
	 * Both lists start empty and are never replaced, so getActivities and getLabels never return
	 * null. Callers receive the live list, so any change they make shows up in this object.
	 */
	private List<OrderNotice> activities=new ArrayList();
	private List<String> labels=new ArrayList();

	/**
	 * json must not be null, since optJSONObject is called on it directly. optInt truncates
	 * fractional values, so a goodPrice sent as 19.9 is stored as 19.
	 */
	public static ClassDetail fromJson(JSONObject json) {
		ClassDetail item = new ClassDetail();
		JSONObject myClassJsonObj=json.optJSONObject("myClass");
		// Without a myClass object, every scalar field keeps its Java default: null for strings
		// and 0 for ints.
		if(null!=myClassJsonObj){
			item.setMyClassId(myClassJsonObj.optString("myClassId"));
			item.setMyClassName(myClassJsonObj.optString("myClassName"));
			item.setIsFavor(myClassJsonObj.optInt("isFavor"));
			item.setCoverPic(myClassJsonObj.optString("coverPic"));
			item.setCourseNum(myClassJsonObj.optString("courseNum"));
			item.setStudyNum(myClassJsonObj.optString("studyNum"));
			item.setJieShao(myClassJsonObj.optString("jieShao"));
			item.setGoodPrice(myClassJsonObj.optInt("goodPrice"));
			item.setOldPrice(myClassJsonObj.optInt("oldPrice"));
			item.setTeacher(myClassJsonObj.optString("teacher"));
			item.setYearth(myClassJsonObj.optString("yearth"));
			item.setTaolunCount(myClassJsonObj.optString("taolunCount"));
			item.setStar(myClassJsonObj.optInt("star"));
		}
		JSONArray labelsArr=json.optJSONArray("myClassLable");
		if(null!=labelsArr){
			for(int i=0;i<labelsArr.length();i++){
				String label=labelsArr.optString(i);
				item.addLabel(label);
			}
		}
		JSONArray activitiesArr=json.optJSONArray("huoDong");
		if(null!=activitiesArr){
			for(int i=0;i<activitiesArr.length();i++){
				// Each huoDong element is cast to JSONObject, so the array is expected to hold
				// only objects; any other element type makes the cast throw. Results are appended
				// in array order.
				JSONObject activity=(JSONObject)activitiesArr.opt(i);
				item.addActivity(OrderNotice.fromJson(activity));
			}
		}
		return item;
	}
	

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public int getIsFavor() {
		return isFavor;
	}

	public void setIsFavor(int isFavor) {
		this.isFavor = isFavor;
	}

	public String getStudyNum() {
		return studyNum;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public void setCourseNum(String courseNum) {
		this.courseNum = courseNum;
	}

	public void setStudyNum(String studyNum) {
		this.studyNum = studyNum;
	}

	public void setJieShao(String jieShao) {
		this.jieShao = jieShao;
	}

	public int getGoodPrice() {
		return goodPrice;
	}

	public void setGoodPrice(int goodPrice) {
		this.goodPrice = goodPrice;
	}

	public int getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(int oldPrice) {
		this.oldPrice = oldPrice;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public void setYearth(String yearth) {
		this.yearth = yearth;
	}

	public void setTaolunCount(String taolunCount) {
		this.taolunCount = taolunCount;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public List<OrderNotice> getActivities() {
		return activities;
	}

	public void addActivity(OrderNotice activity) {
		this.activities.add(activity);
	}

	public List<String> getLabels() {
		return labels;
	}

	/**
	 * Appends without a duplicate check, so a label listed twice in myClassLable appears twice in
	 * the list.
	 */
	public void addLabel(String label) {
		this.labels.add(label);
	}
	
	

}
