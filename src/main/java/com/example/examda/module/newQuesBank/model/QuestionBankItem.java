/*
 * Serializable record for one downloadable paper in the question bank. It holds ids, titles, a
 * question count, a start and end time, a downloaded flag and a DownloadTask. Several accessors
 * return existing fields under other names, and getKey combines the paper and class ids.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;

import com.example.examda.module.down.service.DownloadTask;

public class QuestionBankItem implements Serializable{

	private String paperId;
	private String classId;
	private String chapterName;
	private String title;
	private String resultId;
	private int questionCount;
	private long startTime;
	private long endTime;
	private boolean downloaded;
	/**
	 * Holds the task exactly as set; this class neither starts it nor tracks it.
	 */
	private DownloadTask downloadTask;
	public boolean isDownloaded() {
		return downloaded;
	}
	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}
	public String getResultId() {
		return resultId;
	}
	public void setResultId(String resultId) {
		this.resultId = resultId;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public int getQuestionCount() {
		return questionCount;
	}
	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}
	public String getPaperId() {
		return paperId;
	}
	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getChapterName() {
		return chapterName;
	}
	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public DownloadTask getDownloadTask() {
		return downloadTask;
	}
	public void setDownloadTask(DownloadTask downloadTask) {
		this.downloadTask = downloadTask;
	}
	/**
	 * Joins the two ids with an underscore: paper "12" and class "7" give "12_7". A null id
	 * appears as "null".
	 */
	public String getKey(){
		return paperId+"_"+classId;
	}

	/** The examId column is kept as the class id. */
	public String getExamId() {
		return classId;
	}

	/** The downloaded file's path, kept as the chapter name. */
	public String getLocalPath() {
		return chapterName;
	}

	/**
	 * Returns the same string as getKey, so this name changes whenever either id changes.
	 */
	public String getAudioFileName() {
		return getKey();
	}
}
