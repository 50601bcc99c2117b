/*
 * Models one forum news list entry decoded from JSON. fromJson copies 31 keys into the 31 string
 * fields through setters, with no nesting. Flags such as topicTf and counts such as reviewNum and
 * digg stay as text, so a missing key yields an empty string rather than 0 and callers must parse
 * before comparing. The collect flag is not read from JSON and starts false, while collectTime is
 * decoded like the other keys.
 */
package com.example.examda.model;

import org.json.JSONObject;

/**
 * 连考论坛新闻
 *
 */
public class NewsListItem {
	private String newsId;          /**新闻ID*/
	private String title;
	private String subTitle;        /**精华标题内容*/
	private String classId;         /**所属类别ID*/
	private String did;             /**漫游类别ID*/
	private String content;         /**内容*/
	private String summary;         /**简介*/
	private String addDate;         /**添加时间*/
	private String author;          /**作者*/
	private String editer;          /**编辑*/
	private String picNewsTf;       /**是否图片新闻*/
	private String picPath;         /**图片路径*/
	private String indexTopTf;      /**是否首页置顶*/
	private String doMain;          /**行业领域ID*/
	private String keywords;        /**关键字*/
	private String description;     /**描述*/
	/**
	 * Kept as text, so any check must compare strings or parse first.
	 */
	private String topicTf;         /**是否头条*/
	private String hotTf;           /**是否推荐*/
	/**
	 * A count kept as text; an absent reviewNum gives an empty string, which Integer.parseInt
	 * would reject with NumberFormatException.
	 */
	private String reviewNum;       /**评论数*/
	private String relationNewsId;  /**相关信息*/
	private String videoTf;         /**视频标识*/
	private String classTagId;      /**所属栏目*/
	/**
	 * Text like reviewNum, empty when digg is absent.
	 */
	private String digg;            /**赞数量*/
	private String weekly;          /**上周访问量*/
	private String specialNewsId;   /**专业新闻绑定ID*/
	private String examTimeId;      /**考试时间绑定ID*/
	private String examStep;        /**对应考试步骤*/
	private String specialFlag;     /**是 否推荐新闻*/
	private String groupTf;         /**是否组图*/
	private String bigPictures;     /**组图大图*/
	private String collectTime;
	
	/**
	 * Not part of the JSON mapping; it defaults to false and is changed only by setCollect.
	 */
	private boolean collect;

	public boolean isCollect() {
		return collect;
	}
	
	public String getCollectTime() {
		return collectTime;
	}

	public void setCollectTime(String collectTime) {
		this.collectTime = collectTime;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}
	/**
	 * 创建实体
	 */
	public static NewsListItem fromJson(JSONObject jsonObject){
		// Keys are case sensitive and some differ from the field names: newsID, classID,
		// picNewsTF, indexTopTF, topicTF, hotTF and videoTF use upper-case suffixes, while groupTf
		// stays lower case.
		NewsListItem newsListItem = new NewsListItem();
		newsListItem.setNewsId(jsonObject.optString("newsID"));
		newsListItem.setTitle(jsonObject.optString("title"));
		newsListItem.setSubTitle(jsonObject.optString("subTitle"));
		// The classID key, with an upper-case ID, feeds classId.
		newsListItem.setClassId(jsonObject.optString("classID"));
		newsListItem.setDid(jsonObject.optString("did"));
		newsListItem.setContent(jsonObject.optString("content"));
		newsListItem.setSummary(jsonObject.optString("summary"));
		newsListItem.setAddDate(jsonObject.optString("addDate"));
		newsListItem.setAuthor(jsonObject.optString("author"));
		newsListItem.setEditer(jsonObject.optString("editer"));
		newsListItem.setPicNewsTf(jsonObject.optString("picNewsTF"));
		newsListItem.setPicPath(jsonObject.optString("picPath"));
		newsListItem.setIndexTopTf(jsonObject.optString("indexTopTF"));
		newsListItem.setDoMain(jsonObject.optString("doMain"));
		newsListItem.setKeywords(jsonObject.optString("keywords"));
		newsListItem.setDescription(jsonObject.optString("description"));
		newsListItem.setTopicTf(jsonObject.optString("topicTF"));
		newsListItem.setHotTf(jsonObject.optString("hotTF"));
		newsListItem.setReviewNum(jsonObject.optString("reviewNum"));
		newsListItem.setRelationNewsId(jsonObject.optString("relationNewsId"));
		newsListItem.setVideoTf(jsonObject.optString("videoTF"));
		newsListItem.setClassTagId(jsonObject.optString("classTagId"));
		newsListItem.setDigg(jsonObject.optString("digg"));
		newsListItem.setWeekly(jsonObject.optString("weekly"));
		newsListItem.setSpecialNewsId(jsonObject.optString("specialNewsId"));
		newsListItem.setExamTimeId(jsonObject.optString("examTimeId"));
		newsListItem.setExamStep(jsonObject.optString("examStep"));
		newsListItem.setSpecialFlag(jsonObject.optString("specialFlag"));
		newsListItem.setGroupTf(jsonObject.optString("groupTf"));
		newsListItem.setBigPictures(jsonObject.optString("bigPictures"));
		// collectTime is decoded here, but collect is left at its default of false.
		newsListItem.setCollectTime(jsonObject.optString("collectTime"));
        // Returned without validation, so an empty JSON object produces an item with all 31
        // strings empty.
        return newsListItem;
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
	public String getSubTitle() {
		return subTitle;
	}
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	public void setClassId(String classId){
		this.classId=classId;
		
	}
	public void setDid(String did){
		this.did=did;
	}
	public void setContent(String content){
		this.content=content;
		
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setAddDate(String addDate){
		this.addDate=addDate;
	}
	public void setAuthor(String author){
		this.author=author;
		
	}
	public void setEditer(String editer){
		this.editer=editer;
		
	}
	public void setPicNewsTf(String picNewsTf){
		this.picNewsTf=picNewsTf;
		
	}
	public String getPicPath() {
		return picPath;
	}
	public void setPicPath(String picPath){
		this.picPath=picPath;
	}
	public void setIndexTopTf(String indexTopTf){
		this.indexTopTf=indexTopTf;
	}
	public void setDoMain(String doMain){
		this.doMain=doMain;
	}
	public void setKeywords(String keywords){
		this.keywords=keywords;
		
	}
	public void setDescription(String description){
		this.description=description;
		
	}
	public void setTopicTf(String topicTf){
		this.topicTf=topicTf;
		
	}
	public void setHotTf(String hotTf){
		this.hotTf=hotTf;
		
	}
	public void setReviewNum(String reviewNum){
		this.reviewNum=reviewNum;
		
	}
	public void setRelationNewsId(String relationNewsId){
		this.relationNewsId=relationNewsId;
		
		
	}
	public void setVideoTf(String videoTf){
		this.videoTf=videoTf;
		
	}
	public void setClassTagId(String classTagId){
		this.classTagId=classTagId;
	}
	public void setDigg(String digg){
		this.digg=digg;
	}
	public void setWeekly(String weekly){
		this.weekly=weekly;
	}
	public void setSpecialNewsId(String specialNewsId){
		this.specialNewsId=specialNewsId;
	}
	public void setExamTimeId(String examTimeId){
		this.examTimeId=examTimeId;
		
	}
	public void setExamStep(String examStep){
		this.examStep=examStep;
		
	}
	public void setSpecialFlag(String specialFlag){
		this.specialFlag=specialFlag;
	}
	public void setGroupTf(String groupTf){
		this.groupTf=groupTf;
		
	}
	public void setBigPictures(String bigPictures){
		this.bigPictures=bigPictures;
	}
}
