/*
 * Holds the four option lists of the Q&A filter once they have been parsed. The setters keep the
 * server's list names while the getters use the screen's names, so each pair shares one field, and
 * every list stays null until its setter runs.
 */
package com.example.examda.module.answerQuestion.entity;

import com.example.examda.module.answerQuestion.model.SubjectItem;
import com.example.examda.module.answerQuestion.model.TimeItem;

import java.util.List;

/**
 * 问答筛选的条件: 考试类别、班种、课堂和时间段
 */
public class SearchResult {

	private List<ExamdaClassItem> classItems;
	private List<SubjectItem> subjectItems;
	/**
	 * Holds the course-class list given to setCourseClassList and is returned by getTypeItems.
	 */
	private List<CourseClassItem> typeItems;
	private List<TimeItem> timeItems;

	public void setExamdaClassList(List<ExamdaClassItem> list) {
		classItems = list;
	}

	public List<ExamdaClassItem> getClassItems() {
		return classItems;
	}

	public void setCourseBzList(List<SubjectItem> list) {
		subjectItems = list;
	}

	public List<SubjectItem> getSubjectItems() {
		return subjectItems;
	}

	public void setCourseClassList(List<CourseClassItem> list) {
		typeItems = list;
	}

	public List<CourseClassItem> getTypeItems() {
		return typeItems;
	}

	public void setSearchTimeList(List<TimeItem> list) {
		timeItems = list;
	}

	public List<TimeItem> getTimeItems() {
		return timeItems;
	}
}
