/*
 * Holds a serializable comment parsed from JSON: id, text, author names, time added and agree
 * count. fromJson reads every key with opt calls, so missing keys give empty strings or 0 instead
 * of throwing.
 */
package com.example.examda.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Comment implements Serializable{
	public static Comment fromJson(JSONObject json) {
		Comment comment = new Comment();
		comment.setId(json.optString("id"));
		comment.setContent(json.optString("content"));
		// username can be set but has no getter.
		comment.setUsername(json.optString("username"));
		comment.setNickname(json.optString("nickname"));
		// Nickname of the user the comment replies to, empty when the key is absent.
		comment.setToNickname(json.optString("toNickname"));
		comment.setAddTime(json.optString("addTime"));
		// The agree count is read back only through getLikeCount; 0 when the key is absent.
		comment.setAgreeNum(json.optInt("agreeNum"));
		
		return comment;
	}
	
	private String id;
	private String content;
	private String username;
	private String nickname;
	private String addTime;
	private String toNickname;
	private int agreeNum;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setAgreeNum(int agreeNum) {
		this.agreeNum = agreeNum;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getToNickname() {
		return toNickname;
	}

	public void setToNickname(String toNickname) {
		this.toNickname = toNickname;
	}
	
	/**
	 * Returns agreeNum, the value of the JSON agreeNum key.
	 */
	public int getLikeCount() {
		return agreeNum;
	}
}
