/*
 * Maps a coupon record from JSON into fields for its ids, price, expiry date, use flag, owner and
 * type. The isAvailable flag is not part of the JSON; it stays false until a caller sets it.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class Coupon {
	
	public static Coupon fromJson(JSONObject json) {
		Coupon coupon = new Coupon();
		coupon.setId(json.optString("id"));
		coupon.setCouponId(json.optString("couponId"));
		// The price is read from the key pice; optDouble returns NaN, not 0, when the key is
		// absent, so a check for 0 will not catch a missing price.
		coupon.setPrice(json.optDouble("pice"));
		// The expiry date comes from key yxqDate and is kept as raw text, without any date
		// parsing.
		coupon.setExpiryDate(json.optString("yxqDate"));
		// isUse stays the raw int from the answer, 0 when the key is absent.
		coupon.setIsUse(json.optInt("isUse"));
		coupon.setUserId(json.optString("userId"));
		coupon.setTypes(json.optInt("types"));
		coupon.setTypesName(json.optString("typesName"));
		
		return coupon;
	}
	
	private String id;
	private String couponId;
	private double price;
	private String expiryDate;
	private int isUse;
	private String userId;
	private int types;
	private String typesName;
	/**
	 * No key sets this; callers work it out and store it with setAvailable.
	 */
	private boolean isAvailable;
	
	public boolean isAvailable() {
		return isAvailable;
	}

	public void setAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}

	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	
	public double getPrice() {
		return price;
	}
	
	public void setPrice(double price) {
		this.price = price;
	}
	
	public String getExpiryDate() {
		return expiryDate;
	}
	
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	
	public int getIsUse() {
		return isUse;
	}
	
	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getTypes() {
		return types;
	}

	public void setTypes(int types) {
		this.types = types;
	}

	public String getTypesName() {
		return typesName;
	}

	public void setTypesName(String typesName) {
		this.typesName = typesName;
	}
	
}
