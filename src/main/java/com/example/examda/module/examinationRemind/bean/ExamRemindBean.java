/*
 * Serializable record of one exam reminder. It holds the twelve string values that
 * ExamRemindDbHelper stores as columns, plus an int flag and an untyped items list. A bean is
 * either built empty and filled through setters, as queryAllReminds does, or built in one step
 * through the thirteen-argument constructor. The setters do no validation, and any field may be
 * null.
 */
package com.example.examda.module.examinationRemind.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamRemindBean implements Serializable {

	/**
	 * recordId is the database primary key (_id) and is separate from examId.
	 */
	private String recordId;
	
	
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String id) {
		this.recordId = id;
	}


	public String getTimeRange() {
		return timeRange;
	}
	
	public void setTimeRange(String timeRange) {
		this.timeRange = timeRange;
	}
	
	public String getAreaId() {
		return areaId;
	}
	
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	/**
	 * Only the no-argument constructor creates this list; the full constructor leaves it null.
	 */
	List items;


	private String timeRange;
	private String areaId;
	private String overdue;
	/**
	 * ExamRemindDbHelper neither writes nor reads flag, so its value is not kept after a save and
	 * reload.
	 */
	private int flag;
	private String subject;

	public String getOverdue() {
		return overdue;
	}

	public void setOverdue(String overdue) {
		this.overdue = overdue;
	}

	private String area;
	private String timeTypeDay;
	private String examType;
	private String remindContent;
	private String remindTime;
	private String officialTime;
	private String examId;

	public int getFlag()
	{
		return  flag;
	}

	public void setFlag(int flag)
	{
		this.flag =  flag;
	}

	
	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public ExamRemindBean() {
		super();
		items = new ArrayList();
	}

	/**
	 * Parameter names do not match their targets: the first argument becomes recordId and id2
	 * becomes examId. times fills timeRange, and area_id fills areaId.
	 */
	public ExamRemindBean(String examId, String area, String timeTypeDay,
			String examType, String remindContent, String remindTime,
			String officialTime, String id2, String subject,
			String overdue, String times, String area_id, int flag) {
		super();
		this.recordId = examId;
		this.area = area;
		this.timeTypeDay = timeTypeDay;
		this.examType = examType;
		this.remindContent = remindContent;
		this.officialTime = officialTime;
		this.remindTime = remindTime;
		this.examId = id2;
		this.subject = subject;
		this.overdue = overdue;
		this.flag = flag ;
		this.timeRange =times ;
		this.areaId = area_id ;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getTimeTypeDay() {
		return timeTypeDay;
	}

	public void setTimeTypeDay(String timeTypeDay) {
		this.timeTypeDay = timeTypeDay;
	}

	public String getExamType() {
		return examType;
	}

	public void setExamType(String examType) {
		this.examType = examType;
	}

	public String getRemindContent() {
		return remindContent;
	}

	public void setRemindContent(String remindContent) {
		this.remindContent = remindContent;
	}

	public String getRemindTime() {
		return remindTime;
	}

	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}

	public String getOfficialTime() {
		return officialTime;
	}

	public void setOfficialTime(String officialTime) {
		this.officialTime = officialTime;
	}


	public String getExamId() {
		return examId;
	}


	public void setExamId(String examId) {
		this.examId = examId;
	}


}
