/*
 * Parses a package tree from JSON in which every node, whether a package group or a single class,
 * has the same type. fromJson reads a node's scalar fields, then recurses into two arrays,
 * "children" and "myClasses", and appends both to one children list. Prices are stored as whole
 * numbers through optInt, while the URL fields are kept as the raw strings sent.
 */
package com.example.examda.module.review.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field is a String, an int or an ArrayList of PackageGroup nodes, so a parsed tree
 * serializes as a whole.
 */
public class PackageGroup implements Serializable{

	private String bzNum;
	private String bzName;
	private String explain;
	/**
	 * minPrice and maxPrice are stored as given; nothing here checks that minPrice is not above
	 * maxPrice.
	 */
	private int minPrice;
	private int maxPrice;
	private String myClassId;
	private String myClassName;
	private int goodPrice;
	private int oldPrice;
	private String teacher;
	private int courseNum;
	private String dCourseId;
	private String yxq;
	private String freelistenUrl;
	private String liuchangUrl;
	private String chaoqingUrl;
	private String studyUrl;
	private String coverpic;

	/**
	 * Raw list of PackageGroup nodes. It starts empty and getChildren returns it live, so
	 * additions made by callers change this node.
	 */
	private List children = new ArrayList();
	private String teacherId;
	private String appHtml;
	
	/**
	 * json must not be null. Missing strings become "" and missing or non-numeric ints become 0,
	 * so a leaf class without bzNum gets an empty bzNum.
	 */
	public static PackageGroup fromJson(JSONObject json) {
		PackageGroup item = new PackageGroup();
		item.setBzNum(json.optString("bzNum"));
		item.setBzName(json.optString("bzName"));
		item.setExplain(json.optString("explain"));
		item.setMinPrice(json.optInt("minPrice"));
		item.setMaxPrice(json.optInt("maxPrice"));
		item.setMyClassId(json.optString("myClassId"));
		item.setMyClassName(json.optString("myClassName"));
		item.setGoodPrice(json.optInt("goodPrice"));
		item.setOldPrice(json.optInt("oldPrice"));
		item.setTeacher(json.optString("teacher"));
		item.setCourseNum(json.optInt("courseNum"));
		item.setYxq(json.optString("yxq"));
		item.setFreelistenUrl(json.optString("freelistenUrl"));
		item.setLiuchangUrl(json.optString("liuchangUrl"));
		item.setChaoqingUrl(json.optString("chaoqingUrl"));
		item.setTeacherId(json.optString("teacherId"));
		item.setAppHtml(json.optString("appHtml"));
		item.setCoverpic(json.optString("coverpic"));
		item.setStudyUrl(json.optString("studyUrl"));
		item.setDCourseId(json.optString("dCourseId"));
		
		// Children are appended before myClasses entries. For example, 1 child and 2 myClasses
		// give a list of 3 with the child first. Unlike ClassPackage, the second key here is the
		// plural "myClasses".
		JSONArray children=json.optJSONArray("children");
		if(null!=children){
			for(int i=0;i<children.length();i++){
				// Each element is cast to JSONObject, so both arrays must hold only objects.
				JSONObject child=(JSONObject)children.opt(i);
				item.addChild(PackageGroup.fromJson(child));
			}
		}
		
		JSONArray myClasses=json.optJSONArray("myClasses");
		if(null!=myClasses){
			for(int i=0;i<myClasses.length();i++){
				JSONObject myClass=(JSONObject)myClasses.opt(i);
				item.addChild(PackageGroup.fromJson(myClass));
			}
		}

		return item;
	}
	
	public String getFreelistenUrl() {
		return freelistenUrl;
	}

	public void setFreelistenUrl(String freelistenUrl) {
		this.freelistenUrl = freelistenUrl;
	}

	public String getLiuchangUrl() {
		return liuchangUrl;
	}


	public void setLiuchangUrl(String liuchangUrl) {
		this.liuchangUrl = liuchangUrl;
	}


	public String getChaoqingUrl() {
		return chaoqingUrl;
	}


	public void setChaoqingUrl(String chaoqingUrl) {
		this.chaoqingUrl = chaoqingUrl;
	}


	public String getDCourseId() {
		return dCourseId;
	}

	public void setDCourseId(String dCourseId) {
		this.dCourseId = dCourseId;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public String getStudyUrl() {
		return studyUrl;
	}

	public void setStudyUrl(String studyUrl) {
		this.studyUrl = studyUrl;
	}

	public void setAppHtml(String appHtml) {
		this.appHtml = appHtml;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public void setBzNum(String bzNum){
		this.bzNum=bzNum;
	}
	public void setBzName(String bzName) {
		this.bzName = bzName;
	}
	public String getExplain() {
		return explain;
	}
	public void setExplain(String explain) {
		this.explain = explain;
	}
	public void setMinPrice(int minPrice) {
		this.minPrice = minPrice;
	}
	public void setMaxPrice(int maxPrice) {
		this.maxPrice = maxPrice;
	}
	public String getMyClassId() {
		return myClassId;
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
	public void setGoodPrice(int goodPrice) {
		this.goodPrice = goodPrice;
	}
	public void setOldPrice(int oldPrice) {
		this.oldPrice = oldPrice;
	}
	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}
	public void setCourseNum(int courseNum) {
		this.courseNum = courseNum;
	}
	public void setYxq(String yxq) {
		this.yxq = yxq;
	}
	public List getChildren() {
		return children;
	}

	public void addChild(PackageGroup pack) {
		this.children.add(pack);
	}
}
