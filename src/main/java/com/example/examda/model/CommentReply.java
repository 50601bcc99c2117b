/*
 * Represents a comment and its nested replies, decoded by a recursive fromJson that walks the
 * reviewList array. Each reply is itself a CommentReply, so a thread forms a tree whose depth
 * matches the input. status is never read from JSON: the constructor sets it to 0 and only
 * setStatus changes it.
 */
package com.example.examda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentReply implements Serializable {
	/**
	 * Created eagerly, so getReplies never returns null even when reviewList was absent.
	 */
	private List<CommentReply> replies=new ArrayList<CommentReply>();//子评论
	private String id;
	private String addTime;
	private String content;
	private String ip;
	private String location;
	private String userId;//用户ID
	/**
	 * Read with optInt, so a missing or non-numeric toWho becomes 0.
	 */
	private int toWho;
	private String toUserName;
	private String nickName;
	private String picPath;//头像路径
	private int digg;
	private int status;
	 /**
	  * Copies fields using case-sensitive keys such as userID, then recurses into reviewList,
	  * building each reply with the same method.
	  */
	 public static CommentReply fromJson(JSONObject jsonObject){
		 CommentReply comment = new CommentReply();
		 comment.setId(jsonObject.optString("id"));
		 comment.setAddTime(jsonObject.optString("addTime"));
		 comment.setContent(jsonObject.optString("content"));
		 comment.setIp(jsonObject.optString("ip"));
		 comment.setLocation(jsonObject.optString("location"));
		 comment.setUserId(jsonObject.optString("userID"));
		 comment.setToUserName(jsonObject.optString("toUserName"));
		 comment.setNickName(jsonObject.optString("nickName"));
		 comment.setPicPath(jsonObject.optString("picPath"));
		 comment.setToWho(jsonObject.optInt("toWho"));
		 comment.setDigg(jsonObject.optInt("digg"));
		 // A missing or non-array reviewList leaves replies empty. Each element must be a JSON
		 // object, or the cast throws ClassCastException.
		 JSONArray reviewlist = jsonObject.optJSONArray("reviewList");
		
		 if(reviewlist!=null){
			 for(int i=0;i<reviewlist.length();i++){
				 JSONObject object = (JSONObject)reviewlist.opt(i);
				 comment.addReply(CommentReply.fromJson(object));
			 }
		 }
		 return comment;
	 }
	 
	 public CommentReply(){
		 setStatus(0);
	 }
	 public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getDigg() {
		return digg;
	}
	public void setDigg(int digg) {
		this.digg = digg;
	}
	 public String getToUserName() {
		return toUserName;
	}
	 public void setToWho(int toWho) {
		this.toWho = toWho;
	 }
	 public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	 }
	public void setNickName(String nickName){
			this.nickName = nickName;
		}
	 public String getLocation(){
		 return location;
	 }
	 public String getNickName(){
			return this.nickName;
		}
	 public void setId(String id){
		 this.id=id;
	 }
	 public String getPicPath(){
		 return picPath;
	 }
	 public void setAddTime(String addTime){
		 this.addTime=addTime;
	 }
	 public String getId(){
		 return id;
	 }
	 public void setContent(String content){
		 this.content=content;
	 }
	 public String getAddTime(){
		 return addTime;
	 }
	 public void setIp(String ip){
		 this.ip=ip;
	 }
	 public void setLocation(String location){
		 this.location=location;
	 }
	 public String getContent(){
		 return content;
	 }
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setPicPath(String picPath){
		 this.picPath=picPath;
	 }
	/**
	 * Returns the live list rather than a copy, so additions by callers change this comment's
	 * replies.
	 */
	public List<CommentReply> getReplies() {
		return replies;
	}
	public void addReply(CommentReply comment){
		 replies.add(comment);
	 }
}
