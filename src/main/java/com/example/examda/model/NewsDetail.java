/*
 * Holds a full news article decoded from JSON, including HTML, links and course details. fromJson
 * fills scalars from top-level keys, then recursively decodes courseList and relationNewsList
 * entries into more NewsDetail objects. Courses and related news therefore reuse this same type,
 * and any keys missing from those entries are left empty, 0 or false. Both lists start empty and
 * grow only through addCourse and addRelationNews, in array order.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsDetail {

	private String myClassName; // 所属专业
	private String myClassId;
	private String courseNum; // 课程数量
	private String courseId;
	private String coverpic; // 证书图片
	private String teacher; // 老师;
	private String newsId;
	private int digg;
	private String summary;
	private String picPath;
	/**
	 * Filled from the lower-case key newsId, while newsId above takes newsID, so the two hold
	 * separate values that depend on the exact spelling in the input.
	 */
	private String newsRef;
	private String domain;
	private int specialFlag;
	private int reviewNum;
	private String content;
	/**
	 * Filled from the html key, separately from content.
	 */
	private String html;
	private String title;
	private String subTitle;
	private String addDate;
	private String shareUrl;
	private String newsUrl;
	/**
	 * False when collectState is missing, because optBoolean defaults to false.
	 */
	private boolean collectState;

	/**
	 * Raw list of NewsDetail objects decoded from courseList, each able to carry its own nested
	 * lists.
	 */
	private List courseList = new ArrayList();

	/**
	 * Raw list of NewsDetail objects decoded from relationNewsList, kept in array order.
	 */
	private List relationNewsList = new ArrayList();

	/**
	 * Builds one NewsDetail, where absent strings become empty, absent ints 0 and absent booleans
	 * false.
	 */
	public static NewsDetail fromJson(JSONObject jsonObject) {

		NewsDetail newsDetail = new NewsDetail();

		newsDetail.setNewsId(jsonObject.optString("newsID"));
		newsDetail.setPicPath(jsonObject.optString("picPath"));
		newsDetail.setSummary(jsonObject.optString("summary"));
		newsDetail.setNewsUrl(jsonObject.optString("newsUrl"));
		newsDetail.setShareUrl(jsonObject.optString("shareUrl"));
		newsDetail.setTitle(jsonObject.optString("title"));
		newsDetail.setSubTitle(jsonObject.optString("subTitle"));
		newsDetail.setCourseId(jsonObject.optString("courseId"));
		newsDetail.setAddDate(jsonObject.optString("addDate"));
		// The lower-case newsId key here differs from the newsID key used by setNewsId, and
		// swapping them would mix up the two identifiers.
		newsDetail.setNewsRef(jsonObject.optString("newsId"));
		newsDetail.setDomain(jsonObject.optString("domain"));
		newsDetail.setReviewNum(jsonObject.optInt("reviewNum"));
		newsDetail.setMyClassName(jsonObject.optString("myClassName"));
		newsDetail.setSpecialFlag(jsonObject.optInt("specialFlag"));
		newsDetail.setContent(jsonObject.optString("content"));

		newsDetail.setMyClassId(jsonObject.optString("myClassId"));
		newsDetail.setTeacher(jsonObject.optString("teacher"));
		newsDetail.setCourseNum(jsonObject.optString("courseNum"));
		newsDetail.setCoverpic(jsonObject.optString("coverpic"));
		newsDetail.setHtml(jsonObject.optString("html"));
		newsDetail.setCollectState(jsonObject.optBoolean("collectState"));
		newsDetail.setDigg(jsonObject.optInt("digg"));

		// Both arrays are read first, and either may be missing, which leaves its list empty.
		// Elements must be JSON objects, or the cast throws ClassCastException and the whole parse
		// fails.
		JSONArray coursearray = jsonObject.optJSONArray("courseList");
		JSONArray newsarray = jsonObject.optJSONArray("relationNewsList");
		if (coursearray != null) {
			if (coursearray.length() > 0) {
				for (int i = 0; i < coursearray.length(); i++) {
					JSONObject object = (JSONObject) coursearray.opt(i);
					// Recurses, so a course entry with its own courseList or relationNewsList is
					// decoded to whatever depth the input has.
					newsDetail.addCourse(NewsDetail.fromJson(object));
				}
			}
		}

		if (newsarray != null) {
			if (newsarray.length() > 0) {
				for (int j = 0; j < newsarray.length(); j++) {
					JSONObject object = (JSONObject) newsarray.opt(j);
					// Example: a relationNewsList of two objects yields two NewsDetail entries in
					// the same order, each with its own title and newsId.
					newsDetail.addRelationNews(NewsDetail.fromJson(object));
				}
			}
		}

		return newsDetail;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public int getSpecialFlag() {
		return specialFlag;
	}

	public void setSpecialFlag(int specialFlag) {
		this.specialFlag = specialFlag;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getNewsUrl() {
		return newsUrl;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getDigg() {
		return digg;
	}

	public void setDigg(int digg) {
		this.digg = digg;
	}

	public boolean isCollectState() {
		return collectState;
	}

	public void setCollectState(boolean collectState) {
		this.collectState = collectState;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setNewsRef(String newsRef) {
		this.newsRef = newsRef;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public void setCourseNum(String courseNum) {
		this.courseNum = courseNum;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public int getReviewNum() {
		return reviewNum;
	}

	public void setReviewNum(int reviewNum) {
		this.reviewNum = reviewNum;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public String getTeacher() {
		return teacher;
	}

	public String getCourseNum() {
		return courseNum;
	}

	public String getCoverpic() {
		return coverpic;
	}

	/**
	 * Returns the live list rather than a copy.
	 */
	public List getCourseList() {
		return courseList;
	}

	public void addCourse(NewsDetail news) {
		courseList.add(news);
	}

	/**
	 * Returns the live list, so additions by callers change this detail.
	 */
	public List getRelationNewsList() {
		return relationNewsList;
	}

	public void addRelationNews(NewsDetail news) {
		relationNewsList.add(news);
	}
}
