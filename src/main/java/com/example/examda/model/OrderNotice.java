/*
 * One notice attached to an order, parsed by fromJson, which OrderInfo calls for each huoDongList
 * element: type and html as given, and the JSON key default kept in defaultValue.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class OrderNotice {
	private int type;
	private String html;
	
	private int defaultValue;
	
	public int getDefaultValue() {
		return defaultValue;
	}
	public void setDefaultValue(int defaultValue) {
		this.defaultValue = defaultValue;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getHtml() {
		return html;
	}
	public void setHtml(String html) {
		this.html = html;
	}
	public static OrderNotice fromJson(JSONObject json) {
		OrderNotice data = new OrderNotice();
		     data.setType(json.optInt("type"));
		     data.setHtml(json.optString("html"));
		     // The key is "default", not "defaultValue"; a missing key gives 0, which getStatus
		     // also returns.
		     data.setDefaultValue(json.optInt("default"));
	        return data;
	  }
	/** 1 when the notice is on ("default"). */
	public int getStatus() {
		return defaultValue;
	}
	public String getContent() {
		return html;
	}
}
