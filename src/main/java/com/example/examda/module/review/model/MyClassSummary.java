/*
 * Maps one flat JSON object onto a short course summary, with no nested arrays and no recursion.
 * fromJson is the only parser, and every getter returns the stored value unchanged.
 */
package com.example.examda.module.review.model;

import org.json.JSONObject;

public class MyClassSummary {

	private String myClassId;
	private int isBuy;
	private String myClassName;
	private String bzcName;
	private String explain;
	private String studyUrl;
	/**
	 * Kept as a String, so the value is passed on exactly as sent and never parsed as a number.
	 */
	private String studyCount;
	private String coverpic;
	private int zhuHeTf;
	private int star;
	
	/**
	 * json must not be null. Missing string keys give "", and missing or non-numeric ints give 0.
	 */
	public static MyClassSummary fromJson(JSONObject json){
		MyClassSummary item=new MyClassSummary();
		item.setMyClassId(json.optString("myClassId"));
		item.setMyClassName(json.optString("myClassName"));
		item.setExplain(json.optString("explain"));
		item.setStudyUrl(json.optString("studyUrl"));
		// The key is "zhuHeTf" with a capital H, so an object that sends "zhuheTf" instead leaves
		// this field at 0.
		item.setZhuHeTf(json.optInt("zhuHeTf"));
		item.setIsBuy(json.optInt("isBuy"));
		item.setCoverpic(json.optString("coverpic"));
		item.setBzcName(json.optString("bzcName"));
		// optInt truncates, so a star value of 4.5 is stored as 4.
		item.setStar(json.optInt("star"));
		item.setStudyCount(json.optString("studyCount"));
		return item;
	}
	
	public String getMyClassId() {
		return myClassId;
	}
	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}
	public void setZhuHeTf(int zhuHeTf) {
		this.zhuHeTf = zhuHeTf;
	}
	public String getMyClassName() {
		return myClassName;
	}
	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}
	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}
	
	public String getExplain() {
		return explain;
	}
	public void setExplain(String explain) {
		this.explain = explain;
	}
	public void setStar(int star) {
		this.star = star;
	}
	public String getStudyUrl() {
		return studyUrl;
	}
	public void setStudyUrl(String studyUrl) {
		this.studyUrl = studyUrl;
	}
	public int getZhuHeTf() {
		return zhuHeTf;
	}
	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}
	public int getIsBuy() {
		return isBuy;
	}
	public void setBzcName(String bzcName) {
		this.bzcName = bzcName;
	}
	public String getCoverpic() {
		return coverpic;
	}
	public void setStudyCount(String studyCount) {
		this.studyCount = studyCount;
	}
	public int getStar() {
		return star;
	}
	public String getStudyCount() {
		return studyCount;
	}
}
