/*
 * Holds an area's name, numeric code, string id and order id, filled either from JSON or through
 * the four-argument constructor. It implements Serializable, and several getters return the same
 * field under other names.
 */
package com.example.examda.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Area implements Serializable{
	public static Area fromJson(JSONObject json) {
		Area area = new Area();
		// areaCode is read as an int (0 when absent), while id and orderId stay strings; the order
		// id key is spelled orderID.
		area.setAreaCode(json.optInt("areaCode"));
		area.setAreaName(json.optString("areaName"));
		area.setId(json.optString("id"));
		area.setOrderId(json.optString("orderID"));
		return area;
	}
	
	private String areaName;
	private int areaCode;
	private String id;
	private String orderId;
	
	public Area(String id, String areaName, int areaCode, String orderId){
		this.id = id;
		this.areaName = areaName;
		this.areaCode = areaCode;
		this.orderId = orderId;
	}

	public Area(){}
	public String getAreaName() {
		return areaName;
	}
	
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	
	public int getAreaCode() {
		return areaCode;
	}
	
	public void setAreaCode(int areaCode) {
		this.areaCode = areaCode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	/**
	 * Same value as getAreaName.
	 */
	public String getName() {
		return areaName;
	}
	/** The area code, sent as the study area (did, areaId) of news and calendar requests. */
	public int getAreaId() {
		return areaCode;
	}
	/**
	 * getStudyId and getUserId also return areaCode, so setAreaCode changes all three int getters
	 * at once.
	 */
	public int getStudyId() {
		return areaCode;
	}
	public int getUserId() {
		return areaCode;
	}
	/**
	 * Returns the string id, not areaCode.
	 */
	public String getCityId() {
		return id;
	}
}
