/*
 * Maps one flat JSON order object onto the fields of a course order, one key per field, with no
 * nesting or validation. Only fromJson fills it, and the getters return the stored values
 * unchanged.
 */
package com.example.examda.module.review.model;

import org.json.JSONObject;

/**
 * 课程订购
 */
public class ClassOrder {

	private String myClassId;
	private String trueName;
	private String userName;
	/**
	 * Integer status read with optInt, so a non-numeric value also becomes 0.
	 */
	private int stateTf;
	private String tel;
	private String myClassName;
	private String codeId;
	private String bank;

	/**
	 * json must not be null. Absent keys give empty strings and a stateTf of 0, so a missing
	 * stateTf cannot be told apart from a stored 0.
	 */
	public static ClassOrder fromJson(JSONObject json) {
		ClassOrder item = new ClassOrder();
		item.setStateTf(json.optInt("stateTf"));
		item.setTrueName(json.optString("trueName"));
		item.setUserName(json.optString("userName"));
		item.setTel(json.optString("tel"));
		item.setMyClassName(json.optString("myClassName"));
		item.setMyClassId(json.optString("myClassId"));
		item.setCodeId(json.optString("codeId"));
		item.setBank(json.optString("bank"));
		return item;
	}

	public void setStateTf(int stateTf) {
		this.stateTf = stateTf;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

}
