/*
 * Note record built by fromJson from one JSON object: strings through optString, the three counts
 * through optInt and the two flags through optBoolean, so missing keys become empty strings, 0 or
 * false. The getters read myClassName, content, addDate and digg; getCount is the one whose name
 * differs from its field.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class Note {
	private String classId;
	private String subject;
	private String teacherName;
	private String id;
	private String myClassName;
	private String content;
	private String myClassId;
	private String title;
	private String dcourseId;
	private String userName;
	private String addDate;
	private String teacherId;
	private boolean publicNote;
	private boolean isDel;
	private int digg;
	private int orders;
	private int noteTime;
	/**
	 * json must not be null; every key is optional, a numeric string is converted (a digg of "12"
	 * gives 12) and a value that cannot be converted falls back to the default, e.g. a digg of
	 * "abc" gives 0.
	 */
	public static Note fromJson(JSONObject json) {
		Note data = new Note();
		data.setClassId(json.optString("classId"));
		data.setSubject(json.optString("subject"));
		data.setTeacherName(json.optString("teacherName"));
		data.setId(json.optString("id"));
		data.setMyClassName(json.optString("myClassName"));
		data.setContent(json.optString("content"));
		data.setMyClassId(json.optString("myClassId"));
		data.setTitle(json.optString("title"));
		data.setDcourseId(json.optString("dcourseId"));
		data.setUserName(json.optString("userName"));
		data.setAddDate(json.optString("addDate"));
		data.setTeacherId(json.optString("teacherId"));
		data.setDigg(json.optInt("digg"));
		data.setOrders(json.optInt("orders"));
		data.setNoteTime(json.optInt("noteTime"));
		// optBoolean also accepts the strings "true" and "false" in any case; anything else, such
		// as the number 1, gives false.
		data.setPublicNote(json.optBoolean("publicNote"));
		data.setIsDel(json.optBoolean("isDel"));
		return data;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDcourseId(String dcourseId) {
		this.dcourseId = dcourseId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public void setPublicNote(boolean publicNote) {
		this.publicNote = publicNote;
	}

	public void setIsDel(boolean isDel) {
		this.isDel = isDel;
	}

	/** The note's digg count, shown as its count in the notes list. */
	public int getCount() {
		// Returns the digg value parsed by fromJson, 0 when the key was absent.
		return digg;
	}
	public void setDigg(int digg) {
		this.digg = digg;
	}

	public void setOrders(int orders) {
		this.orders = orders;
	}

	public void setNoteTime(int noteTime) {
		this.noteTime = noteTime;
	}
}
