/*
 * Holds one product entry for a class: its id and name, the user id, package data, a protocol id,
 * a status and the old and current prices. fromJson reads every field from the same-named key.
 * packageProductIdList stays the raw string that was sent, with no splitting.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class ProductInfo {
	private String userId;
	private String productId;
	private String productName;
	private String classId;
	private String packageProductIdList;
	private int isPackage;
	private String protocolId;
	private int status;
	private double oldPrice;
	private double price;
	
	public String getProductId() {
		return this.productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return this.productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setPackageProductIdList(String packageProductIdList) {
		this.packageProductIdList = packageProductIdList;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public double getOldPrice() {
		return oldPrice;
	}
	public void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public int getIsPackage() {
		return isPackage;
	}
	public void setIsPackage(int isPackage) {
		this.isPackage = isPackage;
	}
	public void setProtocolId(String protocolId) {
		this.protocolId = protocolId;
	}
	
	/**
	 * A null jobj throws NullPointerException at the first read.
	 */
	public static ProductInfo fromJson(JSONObject jobj) {
		ProductInfo obj = new ProductInfo();
		obj.setClassId(jobj.optString("classId"));
		obj.setIsPackage(jobj.optInt("isPackage"));
		// optDouble gives NaN, not 0, for a missing or non-numeric price, and any comparison
		// against NaN is false, so a missing price never tests as equal to or less than another.
		obj.setOldPrice(jobj.optDouble("oldPrice"));
		obj.setPackageProductIdList(jobj.optString("packageProductIdList"));
		obj.setPrice(jobj.optDouble("price"));
		obj.setProductId(jobj.optString("productId"));
		obj.setUserId(jobj.optString("userId"));
		// status and isPackage are plain ints from optInt, 0 when absent.
		obj.setStatus(jobj.optInt("status"));
		obj.setProtocolId(jobj.optString("protocolId"));
		obj.setProductName(jobj.optString("productName"));
		return obj;
	}
}
