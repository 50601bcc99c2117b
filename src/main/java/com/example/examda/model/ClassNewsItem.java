/*
 * Holds one news or course entry decoded from JSON. The static fromJson factory copies flat keys
 * through the setters, reads the jump target from a nested location value and recursively decodes
 * a newsList array into child items. Missing string keys become empty strings and missing numeric
 * keys become 0, as org.json's opt methods return those defaults. The exception is type and data,
 * which stay 0 and null when no usable location is present. The getters at the end expose existing
 * fields under other names, for example getName returns the subtitle rather than the title.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassNewsItem{
	private String id;                     //id(方法)
	private String url;                    //url
	private int orderId;                   //order
	private int topicTf;                   //是否头条(方法)
	private int hotTf;                     //是否推荐(方法)
	private int reviewNum;                 //评论数量(方法)
	private int indexTopTf;                //是否首页置顶(方法)
	private int videoTf;                   //视频标识(方法)
	private String subTitle;               //精华标题内容(方法)
	private String title;                 //标题(方法)
	private String summary;               //简介(方法)
	private String picPath;               //图片路径(方法)
	private int picNewsTf;                //是否图片新闻(方法)
	private String myClassName;           //专业名称
	private String myClassId;             //专业id
	private String addDate;               //添加时间(方法)
	private String teacher;               //老师名字
	private String courseNum;             //专业所含课程
	private String coverpic;              //证书图片
	private String courseId;              //课程id
	private int specialFlag;			  //专业新闻标识
	private boolean tips;				  //是否提醒
	/**
	 * Filled from the key classId, while classCode below takes the differently cased key classID,
	 * so the two must not be swapped.
	 */
	private String classId;               //新闻列表类别编号
	private String newsId;                //新闻列表所对应新闻编号
	private String classCode;              //新闻板块类别代码
	/**
	 * Filled only from the location object in fromJson, never from a top-level key, and stays 0
	 * when location is absent or cannot be parsed.
	 */
	private int type;                      //跳转类型-客户端使用
	/**
	 * Same source as type, but it stays null rather than empty when location is missing, so
	 * callers need a null check here even though the other strings are never null after fromJson.
	 */
	private String data;                   //跳转所需数据-客户端使用
	private String bigPictures;            //头条识图
	private String linkId;                 //关联id

	/**
	 * Read from the key examCommonInfoURL, with URL in upper case.
	 */
	private String examCommonInfoUrl;      //资料详情url
	private int local;                     //本地或网页展示
	private String content;                //简介
	/**
	 * Raw list of child ClassNewsItem objects appended by fromJson from newsList, in array order.
	 */
	private List newsList = new ArrayList();
	
	/**
	 * Builds an item from one JSON object. Keys are case sensitive and several differ from the
	 * field names, such as topicTF, newsID and classID. Absent keys leave empty strings, 0 or
	 * false instead of throwing. The call recurses into newsList, so nesting depth follows the
	 * input.
	 */
	public static ClassNewsItem fromJson(JSONObject jSONObject){
		ClassNewsItem classNewsItem = new ClassNewsItem();
		classNewsItem.setId(jSONObject.optString("id"));
		classNewsItem.setAddDate(jSONObject.optString("addDate"));
		classNewsItem.setBigPictures(jSONObject.optString("bigPictures"));
		classNewsItem.setLinkId(jSONObject.optString("linkId"));
		classNewsItem.setMyClassName(jSONObject.optString("myClassName"));
		classNewsItem.setExamCommonInfoUrl(jSONObject.optString("examCommonInfoURL"));
		classNewsItem.setMyClassId(jSONObject.optString("myClassId"));
		classNewsItem.setTeacher(jSONObject.optString("teacher"));
		classNewsItem.setCourseNum(jSONObject.optString("courseNum"));
		// optBoolean yields false when tips is missing.
		classNewsItem.setTips(jSONObject.optBoolean("tips"));
		classNewsItem.setCourseId(jSONObject.optString("courseId"));
		classNewsItem.setCoverpic(jSONObject.optString("coverpic"));
		classNewsItem.setContent(jSONObject.optString("content"));
		// The upper-case classID key feeds classCode here, and classId is filled from classId
		// further down.
		classNewsItem.setClassCode(jSONObject.optString("classID"));
		classNewsItem.setTitle(jSONObject.optString("title"));
		classNewsItem.setPicPath(jSONObject.optString("picPath"));
		classNewsItem.setTopicTf(jSONObject.optInt("topicTF"));
		classNewsItem.setHotTf(jSONObject.optInt("hotTF"));
		classNewsItem.setReviewNum(jSONObject.optInt("reviewNum"));
		classNewsItem.setOrderId(jSONObject.optInt("orderId"));
		classNewsItem.setIndexTopTf(jSONObject.optInt("indexTopTF"));
		classNewsItem.setVideoTf(jSONObject.optInt("videoTF"));
		classNewsItem.setPicNewsTf(jSONObject.optInt("picNewsTF"));
		classNewsItem.setSubTitle(jSONObject.optString("subTitle"));
		classNewsItem.setSummary(jSONObject.optString("summary"));
		classNewsItem.setUrl(jSONObject.optString("url"));
		classNewsItem.setClassId(jSONObject.optString("classId"));
		classNewsItem.setNewsId(jSONObject.optString("newsID"));
		classNewsItem.setSpecialFlag(jSONObject.optInt("specialFlag"));
		classNewsItem.setLocal(jSONObject.optInt("local"));

		// location may arrive as a nested object or as a string holding JSON, and optString turns
		// either into text that is parsed again here. An empty string means no location, and
		// invalid JSON only prints a stack trace, leaving location null.
		JSONObject location = null;
		String locationStr = jSONObject.optString("location");
		if(!locationStr.equals("")){
			try {
				location = new JSONObject(locationStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// A missing key and an empty array both leave newsList empty. Every element must be a JSON
		// object, because a string or number element makes the cast throw ClassCastException and
		// aborts the whole parse.
		JSONArray newslist = jSONObject.optJSONArray("newsList");
		if(newslist !=null){
			if(newslist.length()>0){
				for(int i=0;i<newslist.length();i++){
					JSONObject object = (JSONObject)newslist.opt(i);
					classNewsItem.addNews(ClassNewsItem.fromJson(object));
				}
			}
		}
		// type and data are applied after the children are built, and only to this item, since
		// each child takes its own from its own location key. Example: location
		// {"type":3,"data":"42"} gives type 3 and data "42".
		if(location!=null){
			classNewsItem.setType(location.optInt("type"));
			classNewsItem.setData(location.optString("data"));
		}
		return classNewsItem;
	}
	
	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}


	public String getBigPictures() {
		return bigPictures;
	}

	public void setBigPictures(String bigPictures) {
		this.bigPictures = bigPictures;
	}

	public String getExamCommonInfoUrl() {
		return examCommonInfoUrl;
	}

	public void setExamCommonInfoUrl(String examCommonInfoUrl) {
		this.examCommonInfoUrl = examCommonInfoUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}


	public boolean getTips() {
		return tips;
	}

	public void setTips(boolean tips) {
		this.tips = tips;
	}
	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getNewsId() {
		return newsId;
	}
	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
	public int getSpecialFlag() {
		return specialFlag;
	}
	public void setSpecialFlag(int specialFlag) {
		this.specialFlag = specialFlag;
	}

	public String getMyClassName() {
		return myClassName;
	}


	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}


	public String getMyClassId() {
		return myClassId;
	}


	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}


	public String getTeacher() {
		return teacher;
	}


	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}


	public String getCourseNum() {
		return courseNum;
	}


	public void setCourseNum(String courseNum) {
		this.courseNum = courseNum;
	}


	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}
	public String getAddDate(){
		return addDate;
	}
	public void setClassCode(String classCode){
		this.classCode=classCode;
	}
	public void setAddDate(String addDate){
		this.addDate=addDate;
	}
	 public String getTitle(){
		 return title;
	 }
	 public void setTitle(String title){
		 this.title=title;
	 }
	 public String getPicPath(){
		 return picPath;
	 }
	 public void setPicPath(String picPath){
		 this.picPath=picPath;
	 }
	 public int getPicNewsTf(){
		 return picNewsTf;
	 }
	 public void setPicNewsTf(int picNewsTf){
		 this.picNewsTf=picNewsTf;
	 }
	 public String getId(){
		 return id;
	 }
	 public void setId(String id){
		 this.id=id;
	 }
	 public String getUrl(){
		 return url;
	 }
	 public void setUrl(String url){
		 this.url=url;
	 }
	 public int getTopicTf(){
		 return topicTf;
	 }
	 public void setTopicTf(int topicTf){
		 this.topicTf=topicTf;
	 }
	 public int getHotTf(){
		 return hotTf;
	 }
	 public void setHotTf(int hotTf){
		 this.hotTf=hotTf;
	 }
	 public void setReviewNum(int reviewNum){
		 this.reviewNum=reviewNum;
	 }
	 public void setIndexTopTf(int indexTopTf){
		 this.indexTopTf=indexTopTf;
	 }
	 public int getVideoTf() {
		return videoTf;
	}
	public void setVideoTf(int videoTf) {
		this.videoTf = videoTf;
	}
	public String getSubTitle(){
		 return subTitle;
	 }
	 public void setSubTitle(String subTitle){
		 this.subTitle=subTitle;
	 }
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public int getLocal() {
		return local;
	}
	public void setLocal(int local) {
		this.local = local;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	
	/**
	 * Returns the backing list itself rather than a copy, so changes made by callers alter this
	 * item's children.
	 */
	public List getNewsList() {
		return newsList;
	}
	/**
	 * Appends without any null or duplicate check, so the order is the order of the calls.
	 */
	public void addNews(ClassNewsItem item) {
		newsList.add(item);
	}
	
	/**
	 * Alias for subTitle, not title, so an item decoded without a subTitle key yields an empty
	 * string here.
	 */
	public String getName() {
		return subTitle;
	}
	/**
	 * Alias for addDate, returned as the raw string with no date parsing.
	 */
	public String getDate() {
		return addDate;
	}
	/**
	 * Alias for picPath.
	 */
	public String getImageUrl() {
		return picPath;
	}
	/** The list tags: recommended (hotTF), headline (topicTF), top of the home page (indexTopTF). */
	public int getInfoFlag() {
		// Returns hotTf, which is 0 when hotTF was absent or not numeric.
		return hotTf;
	}
	/**
	 * Alias for topicTf, filled from topicTF.
	 */
	public int getImportantFlag() {
		return topicTf;
	}
	/**
	 * Alias for indexTopTf, filled from indexTopTF, and the only getter that returns that field.
	 */
	public int getRedDotFlag() {
		return indexTopTf;
	}
}
