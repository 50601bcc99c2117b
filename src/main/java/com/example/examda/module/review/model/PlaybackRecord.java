/*
 * Maps one flat JSON playback entry onto string fields, copying each key's value as text.
 */
package com.example.examda.module.review.model;

import org.json.JSONObject;

public class PlaybackRecord {

	private String myClassId;
	private String myClassName;
	private String dCourseId;
	private String subject;
	/**
	 * addTime and playTime keep the strings the server sent; no date or duration parsing happens
	 * here, unlike MyClassInfo, which reads playTime as a long.
	 */
	private String addTime;
	private String playTime;
	private String teacherId;
	
	/**
	 * json must not be null. Any missing key becomes an empty string, since every field goes
	 * through optString.
	 */
	public static PlaybackRecord fromJson(JSONObject json){
		PlaybackRecord item=new PlaybackRecord();
		item.setMyClassId(json.optString("myClassId"));
		item.setMyClassName(json.optString("myClassName"));
		item.setDCourseId(json.optString("dCourseId"));
		item.setSubject(json.optString("subject"));
		item.setAddTime(json.optString("addTime"));
		item.setPlayTime(json.optString("playTime"));
		item.setTeacherId(json.optString("teacherId"));
		return item;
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
	public String getDCourseId() {
		return dCourseId;
	}
	public void setDCourseId(String dCourseId) {
		this.dCourseId = dCourseId;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public String getPlayTime() {
		return playTime;
	}
	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
}
