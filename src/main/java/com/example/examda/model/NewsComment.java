/*
 * Models a news comment and its replies. A recursive fromJson copies each key into a string field
 * and decodes reviewList into child NewsComment objects. Every scalar, including digg and toWho,
 * is kept as a string, so missing keys become empty strings rather than 0. Replies are reachable
 * only through getReviews, which returns the same list that addReview fills.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 新闻评论
 */
public class NewsComment {
	private String id;              /**评论ID*/
	private String title;
	private  String newsId;         /**新闻ID*/
	private String content;         /**内容*/
	private String userId;          /**评论人ID*/
	private String addTime;         /**添加时间*/
	private String ip;              /**用户IP*/
	private String isv;
	private String audit;           /**审核状态*/
	private String doMain;          /**Do类型来源*/
	private String toWho;           /**楼层*/
	private String location;        /**地点*/
	/**
	 * A string, not an int, so a count of 12 arrives as "12" and an absent count as an empty
	 * string.
	 */
	private String digg;            /**赞数量*/
	private String newsTitle;       /**新闻标题*/
	private String toUserName;      /**评论人用户名*/
	private String picPath;         /**评论人头像*/
	// 子评论
	private List reviews = new ArrayList();

	/**
	 * Returns the live backing list, so additions made by callers change this comment.
	 */
	public List getReviews() {
		return reviews;
	}
	/**
	 * Appends without null or duplicate checks.
	 */
	public void addReview(NewsComment comment) {
		reviews.add(comment);
	}
	/**
	 * 将实体转化为NewsComment
	 */
	public static NewsComment fromJson(JSONObject jsonObject){
		// Keys are case sensitive: newsID and userID use an upper-case ID, although the field
		// names do not.
		NewsComment newsComment = new NewsComment();
		newsComment.setId(jsonObject.optString("id"));
		newsComment.setTitle(jsonObject.optString("title"));
		newsComment.setNewsId(jsonObject.optString("newsID"));
		newsComment.setContent(jsonObject.optString("content"));
		newsComment.setUserId(jsonObject.optString("userID"));
		newsComment.setAddTime(jsonObject.optString("addTime"));
		newsComment.setIp(jsonObject.optString("ip"));
		newsComment.setIsv(jsonObject.optString("isv"));
		newsComment.setAudit(jsonObject.optString("audit"));
		newsComment.setDoMain(jsonObject.optString("doMain"));
		newsComment.setToWho(jsonObject.optString("toWho"));
		newsComment.setLocation(jsonObject.optString("location"));
		newsComment.setDigg(jsonObject.optString("digg"));
		newsComment.setNewsTitle(jsonObject.optString("newsTitle"));
		newsComment.setToUserName(jsonObject.optString("toUserName"));
		newsComment.setPicPath(jsonObject.optString("picPath"));
		//子评论
		JSONArray reviewlist = jsonObject.optJSONArray("reviewList");
		// A missing or non-array reviewList leaves reviews empty. Each element must be a JSON
		// object, since a string or number makes the cast throw ClassCastException. Because each
		// reply is built by this same method, a reply's own reviewList is decoded too.
		if(reviewlist!=null){
			if(reviewlist.length()>0){
				for(int i=0;i<reviewlist.length();i++){
					JSONObject object = (JSONObject)reviewlist.opt(i);
					newsComment.addReview(NewsComment.fromJson(object));
				}
			}
		}
		return newsComment;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
		
	}
	public void setId(String id){
		this.id=id;
		
	}
	public void setTitle(String title){
		this.title=title;
		
	}
	public String getNewsId() {
		return newsId;
	}
	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public void setIp(String ip){
		this.ip=ip;
		
	}
	public void setIsv(String isv){
		this.isv=isv;
	}
	public void setAudit(String audit){
		this.audit=audit;
		
	}
	public void setDoMain(String doMain){
		this.doMain=doMain;
		
	}
	/**
	 * Returns the raw floor text, empty when toWho was absent.
	 */
	public String getToWho() {
		return toWho;
	}
	public void setToWho(String toWho) {
		this.toWho = toWho;
	}
	public void setLocation(String location){
		this.location=location;
	}
	public void setDigg(String digg) {
		this.digg = digg;
	}
	public String getNewsTitle() {
		return newsTitle;
	}
	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}
	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}
}
