/*
 * Holds a serializable discussion entry parsed from JSON, with its nested reviews built by calling
 * fromJson again for each one. Besides the plain accessors, alias methods expose the label, the
 * id, the vote state and the vote count under other names. Vote state and vote count are two
 * different stores: isVoted reads the isAgree boolean, while getVoteCount reads diggCount.
 */
package com.example.examda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Discussion implements Serializable{
	public static Discussion fromJson(JSONObject json) {
		Discussion discussion = new Discussion();
		discussion.setId(json.optString("id"));
		discussion.setPicPath(json.optString("picpath"));
		// The label name comes from the key lableName, spelled that way in the JSON.
		discussion.setLabelName(json.optString("lableName"));
		discussion.setNickname(json.optString("nickname"));
		// Both nickname and displayName start as the JSON nickname; after that each can be changed
		// without the other.
		discussion.setDisplayName(json.optString("nickname"));
		discussion.setAddDate(json.optString("addDate"));
		discussion.setContent(json.optString("content"));
		discussion.setUid(json.optString("uid"));
		// Three different values: agreeNum from agreeNum, agreeValue from the int key agree, and
		// the agree boolean from isAgree.
		discussion.setAgreeNum(json.optInt("agreeNum"));
		discussion.setAgreeValue(json.optInt("agree"));
		discussion.setType(json.optInt("type"));
		discussion.setDiggCount(json.optInt("diggCount"));
		discussion.setTypes(json.optInt("types"));
		discussion.setSpNum(json.optInt("spNum"));
		// best comes from isBest and has a setter only.
		discussion.setBest(json.optBoolean("isBest"));
		discussion.setMyClassName(json.optString("myClassName"));
		discussion.setAgree(json.optBoolean("isAgree"));
		
		// Each review goes through this same method, so reviews can have reviews of their own, to
		// any depth the JSON has.
		JSONArray reviews = json.optJSONArray("reviews");
		if(reviews != null && reviews.length() > 0) {
			for(int i = 0; i < reviews.length(); i++) {
				// Every element must be a JSON object for this cast to succeed.
				discussion.addReview(Discussion.fromJson((JSONObject)reviews.opt(i)));
			}
		}
		
		return discussion;
	}

	private String id;
	private String picPath;
	private String nickname;
	private String addDate;
	private String content;
	private String uid;
	private int agreeNum;
	private int type;
	/**
	 * score, commentCount, hitCount and sortOrder are never read from JSON; they start at 0 and
	 * change only through their setters.
	 */
	private int score;
	private int commentCount;
	private int hitCount;
	private int sortOrder;
	private int diggCount;
	private int types;
	private String labelName;
	
	private String displayName;
	
	private boolean best;
	/**
	 * Never read from JSON, so it is false until setTop is called.
	 */
	private boolean top;
	private String myClassName;
	private int spNum;
	private boolean agree;
	/**
	 * Int value of the JSON agree key, separate from the boolean agree field; it has no getter.
	 */
	private int agreeValue;
	
	public void setAgreeValue(int agreeValue) {
		this.agreeValue = agreeValue;
	}

	/**
	 * Always non-null, since the constructor creates it; getReviews returns the live list.
	 */
	private List<Discussion> reviews;
	
	public int getTypes() {
		return types;
	}

	public void setTypes(int types) {
		this.types = types;
	}

	public boolean isAgree() {
		return agree;
	}

	public void setAgree(boolean agree) {
		this.agree = agree;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * Sets the counters to 0 explicitly and creates the review list, which addReview and fromJson
	 * both depend on.
	 */
	public Discussion() {
		setScore(0);
		setCommentCount(0);
		setSortOrder(0);
		setHitCount(0);
		
		this.reviews = new ArrayList();
	}
	
	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public int getDiggCount() {
		return diggCount;
	}

	public void setDiggCount(int diggCount) {
		this.diggCount = diggCount;
	}

	public int getSpNum() {
		return spNum;
	}

	public void setSpNum(int spNum) {
		this.spNum = spNum;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public boolean isTop() {
		return top;
	}

	public void setTop(boolean top) {
		this.top = top;
	}

	public void setBest(boolean best) {
		this.best = best;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setHitCount(int hitCount) {
		this.hitCount = hitCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getPicPath() {
		return picPath;
	}
	
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public String getAddDate() {
		return addDate;
	}
	
	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getUid() {
		return uid;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public int getAgreeNum() {
		return agreeNum;
	}
	
	public void setAgreeNum(int agreeNum) {
		this.agreeNum = agreeNum;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	
	public List<Discussion> getReviews() {
		return reviews;
	}
	
	public void addReview(Discussion discussion) {
		this.reviews.add(discussion);
	}
	
	// Names the impression and comment screens use: the label name and id, its votes and whether the user voted.
	public String getName() {
		return labelName;
	}
	/**
	 * Same as getId.
	 */
	public String getDiscussionId() {
		return id;
	}
	/**
	 * isVoted and setVoted read and write the agree field, the same one as isAgree and setAgree.
	 */
	public boolean isVoted() {
		return agree;
	}
	public void setVoted(boolean voted) {
		this.agree = voted;
	}
	/**
	 * The vote count is diggCount from the JSON diggCount key, not agreeNum.
	 */
	public int getVoteCount() {
		return diggCount;
	}
	public void setVoteCount(int voteCount) {
		this.diggCount = voteCount;
	}
	/** The chosen comment's author, whom a reply goes to. */
	public String getSelectedText() {
		// Returns uid.
		return uid;
	}
}
