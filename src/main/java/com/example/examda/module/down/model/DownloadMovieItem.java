/*
 * Serializable record of one video download. It holds the course, chapter, class and teacher it
 * belongs to, its URL, progress counters, percentage text, a state code (3 downloading, 4 paused,
 * as the row listeners set them), a selection flag and the attached DownloadTask. Instances come
 * only from the full constructor, which leaves the id, order id and task unset. buildCacheKey
 * joins the ids into one string.
 */
package com.example.examda.module.down.model;

import com.example.examda.module.down.service.DownloadTask;

import java.io.Serializable;

/**
 * 资源对象
 * 
 */
public class DownloadMovieItem implements Serializable {
	/** 视频ID */
	private int downloadId;
	/** 课程ID */
	private String courseId;
	/** 课程名称 */
	private String courseName;
	/** 章节名称 */
	private String chapterName;
	/** 章节ID */
	private String chapterId;
	/** 班级ID */
	private String myClassId;
	/** 班级名称 */
	private String myClassName;
	/** 教师ID */
	private String teacherId;
	/** 教师名称 */
	private String teacherName;
	private String yearTf;
	/** 支付 id */
	private String orderId;
	/** 过期时间 */
	private String expireDate;

	/** 总进度 */
	private Long progressCount = (long) 0;
	/** 当前下载进度 */
	private Long currentProgress = (long) 0;
	/**
	 * 下载状态 3: 下载中 4: 下载暂停
	 * */
	private Integer downloadState = 0;
	/** 是否是编辑状态 */
	private boolean editState;

	/** 下载地址 */
	private String downloadUrl;

	/** 下载百分百 */
	private String percentage = "%0";

	/** 判断是否处于选中状态 */
	private boolean selected;

	/** 下载任务 */
	private DownloadTask task;
	
	// 去除默认的构造函数
	private DownloadMovieItem() {
	}

	/**
	 * downloadId stays 0, and orderId and task stay null, until their setters run. The progress
	 * counters start at 0 and percentage starts at "%0".
	 */
	public DownloadMovieItem(String courseId, String courseName,
			String chapterName, String chapterId, String myClassId,
			String myClassName, String teacherId, String teacherName,
			String yearTf, String expireDate, Integer downloadState,
			String downloadUrl) {
		// Runs the private constructor, which does nothing beyond the field initializers.
		this();
		this.courseId = courseId;
		this.courseName = courseName;
		this.chapterName = chapterName;
		this.chapterId = chapterId;
		this.myClassId = myClassId;
		this.myClassName = myClassName;
		this.teacherId = teacherId;
		this.teacherName = teacherName;
		this.yearTf = yearTf;
		this.expireDate = expireDate;
		this.downloadState = downloadState;
		this.downloadUrl = downloadUrl;
	}

	public void setDownloadId(int downloadId) {
		this.downloadId = downloadId;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getChapterName() {
		return chapterName;
	}

	public String getChapterId() {
		return chapterId;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public String getYearTf() {
		return yearTf;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public Long getProgressCount() {
		return progressCount;
	}

	public void setProgressCount(Long progressCount) {
		this.progressCount = progressCount;
	}

	public Long getCurrentProgress() {
		return currentProgress;
	}

	public void setCurrentProgress(Long currentProgress) {
		this.currentProgress = currentProgress;
	}

	public Integer getDownloadState() {
		return downloadState;
	}

	/**
	 * The row listeners set 3 (downloading) or 4 (paused) just before handing the item to
	 * DownloadManager.
	 */
	public void setDownloadState(Integer downloadState) {
		this.downloadState = downloadState;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String toString() {
		// Lists every field except selected and task.
		return "DownloadMovieItem [id=" + downloadId + ", courseId="
				+ courseId + ", courseName=" + courseName + ", chapterName="
				+ chapterName + ", chapterId=" + chapterId + ", myClassId="
				+ myClassId + ", myClassName=" + myClassName + ", teacherId="
				+ teacherId + ", teacherName=" + teacherName + ", yearTf="
				+ yearTf + ", orderId=" + orderId + ", expireDate="
				+ expireDate + ", progressCount=" + progressCount
				+ ", currentProgress=" + currentProgress + ", downloadState="
				+ downloadState + ", editState=" + editState + ", downloadUrl="
				+ downloadUrl + ", percentage=" + percentage + "]";
	}

	/** 返回一个缓存key */
	public String buildCacheKey() {
		// Concatenates myClassId, teacherId, chapterId and courseId with no separator, followed by
		// a fixed suffix. For example, "12", "7", "3", "45" give "127345new233". A null field adds
		// the text "null", and different splits, such as "1","27" versus "12","7", produce the
		// same key.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(myClassId);
		stringBuilder.append(teacherId);
		stringBuilder.append(chapterId);
		stringBuilder.append(courseId);
		stringBuilder.append("new233");
		return stringBuilder.toString();
	}

	public DownloadTask getTask() {
		return task;
	}

	public void setTask(DownloadTask task) {
		this.task = task;
	}
	
}
