/*
 * One ranking entry parsed by parseRank from JSON: rank id, user id, nickname, picture path, type,
 * two counts and a time. It also carries a checked flag that is not read from the JSON and is set
 * to false on every parse.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class RankItem {

	private String rankId;
	private String userId;
	private String userNickName;
	private String picPath;
	private String rankType;
	private int downCount;
	private int praiseCount;
	private String addTime;
	
	/**
	 * Local flag changed only through setChecked; parseRank starts it as false.
	 */
	private boolean checked;
	
	public static RankItem parseRank(JSONObject object){
		RankItem item = new RankItem();
		item.setRankId(object.optString("rankId"));
		item.setUserId(object.optString("userId"));
		item.setUserNickName(object.optString("userNickName"));
		// The JSON key is the all-lowercase "picpath", unlike the field name.
		item.setPicPath(object.optString("picpath"));
		item.setRankType(object.optString("rankType"));
		// Missing counts read as 0 and missing strings as "", as optInt and optString return.
		item.setDownCount(object.optInt("downCount"));
		item.setPraiseCount(object.optInt("praiseCount"));
		item.setAddTime(object.optString("addTime"));
		item.setChecked(false);
		return item;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getRankId() {
		return rankId;
	}

	public void setRankId(String rankId) {
		this.rankId = rankId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setRankType(String rankType) {
		this.rankType = rankType;
	}

	public int getDownCount() {
		return downCount;
	}

	public void setDownCount(int downCount) {
		this.downCount = downCount;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	
}
