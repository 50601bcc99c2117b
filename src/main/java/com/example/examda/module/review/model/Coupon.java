/*
 * Reads a coupon from flat JSON and keeps both price amounts as the raw strings the server sent.
 */
package com.example.examda.module.review.model;

import org.json.JSONObject;

public class Coupon {

	private String id;
	private String maxPrice;
	private String cutPrice;
	private String picPath;
	
	/**
	 * Integer flag read from isReceive; absent or non-numeric input gives 0.
	 */
	private int isReceive;

	public static Coupon fromJson(JSONObject json){
		Coupon item=new Coupon();
		item.setId(json.optString("id"));
		// The keys read here are "maxPirce" and "cutPirce", which differ from the field names.
		// Changing these keys would stop the two values from loading.
		item.setMaxPrice(json.optString("maxPirce"));
		item.setCutPrice(json.optString("cutPirce"));
		item.setPicPath(json.optString("picPath"));
		item.setIsReceive(json.optInt("isReceive"));
		return item;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMaxPrice() {
		return maxPrice;
	}
	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}
	public String getCutPrice() {
		return cutPrice;
	}
	public void setCutPrice(String cutPrice) {
		this.cutPrice = cutPrice;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}


	public int getIsReceive() {
		return isReceive;
	}

	public void setIsReceive(int isReceive) {
		this.isReceive = isReceive;
	}
	
}
