/*
 * Parses a course entry whose sub-entries arrive in two arrays, "myClassDetail" and
 * "myClassChapter", and flattens both into one details list of the same type. fromJson reads each
 * level's own keys and recurses into every element, so a chapter can carry nested details of its
 * own. Besides the server data, the object keeps flags for selection, completion and locking that
 * fromJson never sets. Every field is a String, a number, a boolean or an ArrayList of these
 * objects, so a whole tree can be serialized.
 */
package com.example.examda.module.review.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyClassInfo implements Serializable{

	private String myClassId;
	private String courseId;
	private String myClassName;
	private String yearTh;
	private String teacherId;
	private String recordId;
	private String chapterName;
	private String dCourseId;
	private String name;
	private String orders;
	/**
	 * Read with optInt, so a value sent as 45.7 is stored as 45.
	 */
	private int schedule;
	private int isBuy;
	private int multiVersion;
	private String freelistenUrl;
	private String liuchangUrl;
	private String chaoqingUrl;
	/**
	 * Raw list holding MyClassInfo entries from both arrays. It starts empty and getDetails
	 * returns it live.
	 */
	private List details=new ArrayList();
	
	private int freelistenTf;
	private String explain;
	private String coverpic;
	private String studyUrl;
	private String teacherName;
	private String certificateName;
	/**
	 * Read with optLong, so values beyond the int range are kept intact.
	 */
	private long playTime;
	private int isLast;

	//子课程是否下架
	private int isDown;
	
	//选中状态
	private boolean selected;
	//是否已完成
	private boolean finished;
	
	//是否已锁定
	private boolean locked;

	
	/**
	 * json must not be null. Scalars are read first, then the two arrays; a missing key leaves a
	 * string as "" and a number as 0.
	 */
	public static MyClassInfo fromJson(JSONObject json){
		MyClassInfo item=new MyClassInfo();
		item.setMyClassId(json.optString("myClassId"));
		item.setCourseId(json.optString("courseId"));
		item.setMyClassName(json.optString("myClassName"));
		item.setMultiVersion(json.optInt("multiVersion"));
		item.setIsBuy(json.optInt("isBuy"));
		item.setYearTh(json.optString("yearTh"));
		item.setTeacherId(json.optString("teacherId"));
		item.setIsDown(json.optInt("isDown"));
		// The record id comes from the key "id", not "recordId".
		item.setRecordId(json.optString("id"));
		item.setChapterName(json.optString("chapterName"));
		item.setDCourseId(json.optString("dCourseId"));
		item.setName(json.optString("name"));
		item.setOrders(json.optString("orders"));
		item.setFreelistenTf(json.optInt("freelistenTf"));
		item.setFreelistenUrl(json.optString("freelistenUrl"));
		item.setLiuchangUrl(json.optString("liuchangUrl"));
		item.setChaoqingUrl(json.optString("chaoqingUrl"));
		item.setSchedule(json.optInt("schedule"));
		item.setExplain(json.optString("explain"));
		item.setCoverpic(json.optString("coverpic"));
		item.setStudyUrl(json.optString("studyUrl"));
		item.setTeacherName(json.optString("teacherName"));
		// Assigned directly because certificateName has no setter.
		item.certificateName = json.optString("certificateName");
		item.setIsLast(json.optInt("isLast"));
		item.setPlayTime(json.optLong("playTime"));
		// Detail entries go in first and chapter entries after, in one list. For example, 2
		// details and 4 chapters give 6 entries, with the chapters at indexes 2 to 5.
		JSONArray detailArr=json.optJSONArray("myClassDetail");
		if(null!=detailArr){
			for(int i=0;i<detailArr.length();i++){
				// Elements are cast to JSONObject, so each must be a JSON object; any other value
				// makes the cast throw.
				JSONObject detailJson=(JSONObject)detailArr.opt(i);
				MyClassInfo detailInfo=MyClassInfo.fromJson(detailJson);
				item.addDetail(detailInfo);
			}
		}
		
		// This array is read even when myClassDetail was present. An object carrying both keys
		// mixes the two kinds of entries, which can only be told apart by knowing how many details
		// came first.
		JSONArray chaptersArr=json.optJSONArray("myClassChapter");
		if(null!=chaptersArr){
			for(int i=0;i<chaptersArr.length();i++){
				JSONObject chapterJson=(JSONObject)chaptersArr.opt(i);
				MyClassInfo detailInfo=MyClassInfo.fromJson(chapterJson);
				item.addDetail(detailInfo);
			}
		}
		return item;
	}
	
	
	public String getFreelistenUrl() {
		return freelistenUrl;
	}

	public void setFreelistenUrl(String freelistenUrl) {
		this.freelistenUrl = freelistenUrl;
	}

	public String getLiuchangUrl() {
		return liuchangUrl;
	}


	public void setLiuchangUrl(String liuchangUrl) {
		this.liuchangUrl = liuchangUrl;
	}


	public String getChaoqingUrl() {
		return chaoqingUrl;
	}


	public void setChaoqingUrl(String chaoqingUrl) {
		this.chaoqingUrl = chaoqingUrl;
	}


	public int getIsLast() {
		return isLast;
	}


	public void setIsLast(int isLast) {
		this.isLast = isLast;
	}


	public void setPlayTime(long playTime) {
		this.playTime = playTime;
	}


	public String getCertificateName() {
		return certificateName;
	}

	public String getTeacherName() {
		return teacherName;
	}


	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}


	public void setIsDown(int isDown) {
		this.isDown = isDown;
	}


	public void setSelected(boolean selected) {
		this.selected = selected;
	}


	public boolean isFinished() {
		return finished;
	}


	/**
	 * fromJson never sets this flag or locked, so every parsed entry starts unfinished and
	 * unlocked until a caller changes it.
	 */
	public void setFinished(boolean finished) {
		this.finished = finished;
	}


	public boolean isLocked() {
		return locked;
	}


	public void setLocked(boolean locked) {
		this.locked = locked;
	}


	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public String getStudyUrl() {
		return studyUrl;
	}

	public void setStudyUrl(String studyUrl) {
		this.studyUrl = studyUrl;
	}

	public String getMyClassId() {
		return myClassId;
	}
	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	public String getMyClassName() {
		return myClassName;
	}
	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}
	public String getYearTh() {
		return yearTh;
	}
	public void setYearTh(String yearTh) {
		this.yearTh = yearTh;
	}
	public String getTeacherId() {
		return teacherId;
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public String getChapterName() {
		return chapterName;
	}
	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}
	public String getDCourseId() {
		return dCourseId;
	}
	public void setDCourseId(String dCourseId) {
		this.dCourseId = dCourseId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOrders() {
		return orders;
	}
	public void setOrders(String orders) {
		this.orders = orders;
	}
	public void setFreelistenTf(int freelistenTf) {
		this.freelistenTf = freelistenTf;
	}
	
	public int getSchedule() {
		return schedule;
	}

	public void setSchedule(int schedule) {
		this.schedule = schedule;
	}

	public int getIsBuy() {
		return isBuy;
	}

	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}

	public void setMultiVersion(int multiVersion) {
		this.multiVersion = multiVersion;
	}

	public List getDetails() {
		return details;
	}
	/**
	 * Appends without checks, so duplicates and null are accepted as given.
	 */
	public void addDetail(MyClassInfo info){
		this.details.add(info);
	}


	public int getIsDown() {
		return isDown;
	}
	
}
