/*
 * Parses a group of teacher versions for a class. Each entry in the "teacher" array is parsed as
 * another TeacherGroup with the same four keys and its own optional "teacher" array.
 */
package com.example.examda.module.review.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeacherGroup {

	private String myClassId;
	private String yearth;
	private String teacherId;
	private String versionTitle;
	/**
	 * Raw list of TeacherGroup entries added by fromJson through addTeacher; getTeachers returns
	 * it live.
	 */
	private List teachers=new ArrayList();
	
	/**
	 * json must not be null. Missing keys give empty strings, and an absent teacher array leaves
	 * the list empty rather than null.
	 */
	public static TeacherGroup fromJson(JSONObject json){
		TeacherGroup item=new TeacherGroup();
		item.setMyClassId(json.optString("myClassId"));
		item.setYearth(json.optString("yearth"));
		item.setTeacherId(json.optString("teacherId"));
		item.setVersionTitle(json.optString("versionTitle"));
		
		JSONArray teachers=json.optJSONArray("teacher");
		if(null!=teachers){
			for(int i=0;i<teachers.length();i++){
				JSONObject teacher=(JSONObject)teachers.opt(i);
				item.addTeacher(TeacherGroup.fromJson(teacher));
			}
		}
		return item;
	}
	
	public String getMyClassId() {
		return myClassId;
	}
	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}
	public String getYearth() {
		return yearth;
	}
	public void setYearth(String yearth) {
		this.yearth = yearth;
	}
	public List getTeachers() {
		return teachers;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
	public void addTeacher(TeacherGroup teacher){
		this.teachers.add(teacher);
	}

	public String getTeacherId() {
		return teacherId;
	}
	public void setVersionTitle(String versionTitle) {
		this.versionTitle = versionTitle;
	}
	public String getVersionTitle() {
		return versionTitle;
	}
}
