/*
 * Models a comment and its nested replies. fromJson reads the scalar fields, then parses each
 * "replyList" element with the same method, so replies can themselves carry replies to any depth.
 * getIsLiked, getLikeCount and getActionFlag return isDigg, diggCount and isMyNotes under other
 * names, and getActionText derives the label of the offered action from isMyNotes.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评论/回复
 */
public class Comment {
	private String	id;
	private String	nickName;
	private String	avatar;
	private String	content;
	private String	addDate;
	private int	count;
	private int	diggCount;
	/**
	 * Kept as the raw string from JSON, not as a boolean, so callers compare text.
	 */
	private String	isDigg;
	private String	isMyNotes;

	/**
	 * Exists from construction, so a comment without replies has an empty list rather than null.
	 * getReplies hands out this live list.
	 */
	private List<Comment>	replies	= new ArrayList<Comment>();

	private String	replyUserName;

	public void addReply(Comment comment) {
		replies.add(comment);
	}

	public List<Comment> getReplies() {
		return replies;
	}

	public String getReplyUserName() {
		return replyUserName;
	}

	public void setReplyUserName(String replyUserName) {
		this.replyUserName = replyUserName;
	}

	public int getDiggCount() {
		return diggCount;
	}

	public void setDiggCount(int diggCount) {
		this.diggCount = diggCount;
	}

	public String getIsDigg() {
		return isDigg;
	}

	public void setIsDigg(String isDigg) {
		this.isDigg = isDigg;
	}

	public String getIsMyNotes() {
		return isMyNotes;
	}

	public void setIsMyNotes(String isMyNotes) {
		this.isMyNotes = isMyNotes;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public static Comment fromJson(JSONObject obj) {
		Comment comment = new Comment();
		comment.setAddDate(obj.optString("addDate"));
		comment.setAvatar(obj.optString("avatar"));
		comment.setContent(obj.optString("content"));
		comment.setCount(obj.optInt("count"));
		comment.setId(obj.optString("id"));
		comment.setDiggCount(obj.optInt("diggCount"));
		comment.setIsDigg(obj.optString("isDigg"));
		comment.setIsMyNotes(obj.optString("isMyNotes"));
		comment.setNickName(obj.optString("nickName"));
		comment.setReplyUserName(obj.optString("replyUserName"));
		JSONArray replyArr = obj.optJSONArray("replyList");
		// A missing or empty "replyList" leaves replies empty.
		if (replyArr != null && replyArr.length() > 0) {
			int length = replyArr.length();
			for (int i = 0; i < length; i++) {
				comment.addReply(fromJson((JSONObject) replyArr.opt(i)));
			}
		}
		return comment;
	}

	public String getIsLiked() {
		return isDigg;
	}

	public int getLikeCount() {
		return diggCount;
	}

	/** "true" when the comment is the user's own note. */
	public String getActionFlag() {
		return isMyNotes;
	}

	/** The action offered on the comment: delete one's own, else reply. */
	public String getActionText() {
		// The literal is compared first, so a null isMyNotes does not throw. For example, "true"
		// yields "删除", while "false", "" or null yield "回复".
		return "true".equals(isMyNotes) ? "删除" : "回复";
	}
}
