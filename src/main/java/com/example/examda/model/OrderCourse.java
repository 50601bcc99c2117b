/*
 * One course or book line of an order, built by fromJson from one JSON object, with every value
 * except isMyClass kept as a string, prices and counts included. The getters after the marker
 * comment give the order screens other names for the same fields, e.g. getPrice is goodPrice and
 * getOriginalPrice is oldPrice; only getImageKey and getImageName derive a value.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class OrderCourse {
	private String id;
	private String name;
	private int isMyClass;
	private String isBuy;
	private String oldPrice;
	private String goodPrice;
	private String buyNum;
	private String courseNum;
	private String teacher;
	private String validity;
	private String coverpic;
	private String imgPath;
	private String endDateTime;
	/**
	 * Missing keys give "" for the strings and 0 for isMyClass, so a line without isMyClass reads
	 * as 0 in getType and getCourseType.
	 */
	public static OrderCourse fromJson(JSONObject json) {
		OrderCourse data = new OrderCourse();
		     data.setId(json.optString("id"));
		     data.setName(json.optString("name"));
		     data.setIsMyClass(json.optInt("isMyClass"));
		     data.setIsBuy(json.optString("isBuy"));
		     // Prices stay strings as sent, so callers must parse them for arithmetic; a missing
		     // price is "", not "0".
		     data.setOldPrice(json.optString("oldPrice"));
		     data.setGoodPrice(json.optString("goodPrice"));
		     data.setBuyNum(json.optString("buyNum"));
		     data.setCourseNum(json.optString("courseNum"));
		     data.setTeacher(json.optString("teacher"));
		     data.setValidity(json.optString("validity"));
		     data.setCoverpic(json.optString("coverpic"));
		     data.setImgPath(json.optString("imgPath"));
		     data.setEndDateTime(json.optString("endDateTime"));
	        return data;
	  }
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getIsMyClass() {
		return isMyClass;
	}
	public void setIsMyClass(int isMyClass) {
		this.isMyClass = isMyClass;
	}
	public void setIsBuy(String isBuy) {
		this.isBuy = isBuy;
	}
	public String getOldPrice() {
		return oldPrice;
	}
	public void setOldPrice(String oldPrice) {
		this.oldPrice = oldPrice;
	}
	public String getGoodPrice() {
		return goodPrice;
	}
	public void setGoodPrice(String goodPrice) {
		this.goodPrice = goodPrice;
	}
	public String getBuyNum() {
		return buyNum;
	}
	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}
	public String getCourseNum() {
		return courseNum;
	}
	public void setCourseNum(String courseNum) {
		this.courseNum = courseNum;
	}
	public String getTeacher() {
		return teacher;
	}
	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}
	public void setValidity(String validity) {
		this.validity = validity;
	}
	public String getCoverpic() {
		return coverpic;
	}
	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}
	public String getImgPath() {
		return imgPath;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public String getEndDateTime() {
		return endDateTime;
	}
	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}
	// Names the order screens use: 1 in isMyClass is a course, 0 a book.
	public String getTitle() {
		return name;
	}
	public String getImageUrl() {
		return imgPath;
	}
	/** The image's file name in the image cache. */
	public String getImageKey() {
		// Takes the text after the last slash of imgPath, e.g. "img/2/c.jpg" gives "c.jpg"; with
		// no slash the whole path comes back, and a null imgPath gives "".
		return imgPath == null ? "" : imgPath.substring(imgPath.lastIndexOf('/') + 1);
	}
	public String getImageName() {
		return getImageKey();
	}
	/**
	 * getCourseType and getType both return isMyClass unchanged.
	 */
	public int getCourseType() {
		return isMyClass;
	}
	public int getType() {
		return isMyClass;
	}
	/**
	 * getSpec1 is the teacher; getSpec2 and getCourseCount both return courseNum.
	 */
	public String getSpec1() {
		return teacher;
	}
	public String getSpec2() {
		return courseNum;
	}
	/**
	 * getNote returns validity, the only getter that reads it.
	 */
	public String getNote() {
		return validity;
	}
	public String getPrice() {
		return goodPrice;
	}
	public String getOriginalPrice() {
		return oldPrice;
	}
	public String getQuantity() {
		return buyNum;
	}
	public String getCourseCount() {
		return courseNum;
	}
}
