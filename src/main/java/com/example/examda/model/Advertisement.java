/*
 * Advertisement record built from one JSON object by fromJson, which reads the strings with
 * optString and the ints with optInt, so a missing key gives an empty string or 0 rather than an
 * error. Several getters are second names over the same two fields: getImageUrl returns picture,
 * and getActionJson and getActionData return link.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class Advertisement {
	
	private String id;
	private int adType;
	private int orders;
	private int activation;
	private String picture;
	private String link;
	private String addDate;
	public static Advertisement fromJson(JSONObject json) {
		    Advertisement data = new Advertisement();
		    data.setId(json.optString("id"));
		    data.setAdType(json.optInt("adType"));
			 data.setOrders(json.optInt("orders"));
			 data.setActivation(json.optInt("activation"));
			 data.setPicture(json.optString("picture"));
		     data.setLink(json.optString("link"));
		     data.setAddDate(json.optString("addDate"));
	        return data;
	  }
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setAdType(int adType) {
		this.adType = adType;
	}
	public void setOrders(int orders) {
		this.orders = orders;
	}
	public void setActivation(int activation) {
		this.activation = activation;
	}
	public String getPicture() {
		return picture;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}
	public String getImageUrl() {
		return picture;
	}
	/** The picture's file name, under which the image cache keeps it. */
	public String getImageName() {
		// Takes the text after the last slash, e.g. "a/b/c.png" gives "c.png"; with no slash
		// lastIndexOf gives -1, so the whole picture comes back, and a null picture gives "".
		return picture == null ? "" : picture.substring(picture.lastIndexOf('/') + 1);
	}
	/**
	 * getFileName and getImageName return the same value.
	 */
	public String getFileName() {
		return getImageName();
	}
	/** The link holds the click action as JSON text. */
	public String getActionJson() {
		return link;
	}
	public String getActionData() {
		return link;
	}
}
