/*
 * Carries one challenge's state for a user: its level, how many exams it has and how many are
 * done, a pass rate, a coin reward and challenge counts. Instances come from fromJson, which reads
 * each field from the JSON key of the same name, and the class is Serializable so an instance can
 * be passed or stored as a whole.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ChallengeInfo implements Serializable {
	
	private String classId;
	private String challengeName;
	private String userId;
	private int level;
	/**
	 * examCount and doneExamCount are independent ints; nothing here keeps doneExamCount at or
	 * below examCount.
	 */
	private int examCount;
	private int doneExamCount;
	private int passRightRate;
	private int rewardsCoin;
	private int isUpdate;
	private int challengedCount;
	private int passChallengedCount;
	
	public void setClassId(String classId) {
		this.classId = classId;
	}
	
	public String getChallengeName() {
		return this.challengeName;
	}
	
	public void setChallengeName(String challengeName) {
		this.challengeName = challengeName;
	}
    
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public int getLevel() {
		return this.level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getExamCount() {
		return this.examCount;
	}
	
	public void setExamCount(int examCount) {
		this.examCount = examCount;
	}
	
	public int getDoneExamCount() {
		return this.doneExamCount;
	}
	
	public void setDoneExamCount(int doneExamCount) {
		this.doneExamCount = doneExamCount;
	}
	
	public int getPassRightRate() {
		return this.passRightRate;
	}
	
	public void setPassRightRate(int passRightRate) {
		this.passRightRate = passRightRate;
	}
	
	public int getRewardsCoin() {
		return this.rewardsCoin;
	}
	
	public void setRewardsCoin(int rewardsCoin) {
		this.rewardsCoin = rewardsCoin;
	}
	
	public int getIsUpdate() {
		return this.isUpdate;
	}
	
	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}
	
	public int getChallengedCount() {
		return this.challengedCount;
	}
	
	public void setChallengedCount(int challengedCount) {
		this.challengedCount = challengedCount;
	}
	
	public int getPassChallengedCount() {
		return this.passChallengedCount;
	}
	
	public void setPassChallengedCount(int passChallengedCount) {
		this.passChallengedCount = passChallengedCount;
	}
	
	/**
	 * org.json's optInt gives 0 and optString gives an empty string for a missing key, so absent
	 * data never throws but yields zeros and empty strings. A null jobj throws
	 * NullPointerException at the first read.
	 */
	public static ChallengeInfo fromJson(JSONObject jobj) {
		ChallengeInfo obj = new ChallengeInfo();
    	obj.setChallengedCount(jobj.optInt("challengedCount"));
    	obj.setChallengeName(jobj.optString("challengeName"));
    	obj.setClassId(jobj.optString("classId"));
    	obj.setDoneExamCount(jobj.optInt("doneExamCount"));
    	obj.setExamCount(jobj.optInt("examCount"));
    	obj.setIsUpdate(jobj.optInt("isUpdate"));
    	obj.setLevel(jobj.optInt("level"));
    	obj.setPassChallengedCount(jobj.optInt("passChallengedCount"));
    	obj.setPassRightRate(jobj.optInt("passRightRate"));
    	obj.setRewardsCoin(jobj.optInt("rewardsCoin"));
    	obj.setUserId(jobj.optString("userId"));
    	return obj;
	}
}
