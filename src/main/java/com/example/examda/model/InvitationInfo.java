/*
 * Holds the result of an invitation request decoded from JSON, keeping counts and coin amounts as
 * strings exactly as received. fromJson sets most fields through setters, but writes inviterName
 * and inviteeName directly, since those two have getters only. The later getters are aliases over
 * the same fields, so, for example, getReward and getInvitationCoin always return the same value.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class InvitationInfo {
	private String code;
	/**
	 * Kept as text, so callers must parse it before doing arithmetic, and a missing key gives an
	 * empty string, not 0.
	 */
	private String invitationCount;
	private String invitationCoin;
	private String userId;	
	private String invitationRuleCoin;
	private String beInvitationRuleCoin;
	private String msg;
	/**
	 * The only numeric field; optInt makes it 0 when the key is absent or not numeric.
	 */
	private int invitationStatus;
	
	public static InvitationInfo fromJson(JSONObject jsonObject){
		InvitationInfo invitationInfo = new InvitationInfo();
		invitationInfo.setCode(jsonObject.optString("code"));
		invitationInfo.setInvitationCount(jsonObject.optString("invitationCount"));
		invitationInfo.setInvitationCoin(jsonObject.optString("invitationCoin"));
		invitationInfo.setUserId(jsonObject.optString("userId"));
		invitationInfo.setInvitationRuleCoin(jsonObject.optString("invitationRuleCoin"));
		invitationInfo.setBeInvitationRuleCoin(jsonObject.optString("beInvitationRuleCoin"));
		invitationInfo.setMsg(jsonObject.optString("msg"));
		invitationInfo.setInvitationStatus(jsonObject.optInt("invitationStatus"));
		// Assigned directly because these two fields have no setters; they are declared further
		// down the class.
		invitationInfo.inviterName = jsonObject.optString("inviterName");
		invitationInfo.inviteeName = jsonObject.optString("inviteeName");
		return invitationInfo;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getInvitationCount() {
		return invitationCount;
	}
	public void setInvitationCount(String invitationCount) {
		this.invitationCount = invitationCount;
	}
	public String getInvitationCoin() {
		return invitationCoin;
	}
	public void setInvitationCoin(String invitationCoin) {
		this.invitationCoin = invitationCoin;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getInvitationRuleCoin() {
		return invitationRuleCoin;
	}
	public void setInvitationRuleCoin(String invitationRuleCoin) {
		this.invitationRuleCoin = invitationRuleCoin;
	}
	public String getBeInvitationRuleCoin() {
		return beInvitationRuleCoin;
	}
	public void setBeInvitationRuleCoin(String beInvitationRuleCoin) {
		this.beInvitationRuleCoin = beInvitationRuleCoin;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public int getInvitationStatus() {
		return invitationStatus;
	}
	public void setInvitationStatus(int invitationStatus) {
		this.invitationStatus = invitationStatus;
	}
	private String inviterName;
	private String inviteeName;
	/**
	 * Alias for code.
	 */
	public String getInviteCode() {
		return code;
	}
	/**
	 * Alias for userId.
	 */
	public String getInviterId() {
		return userId;
	}
	/**
	 * Alias for invitationStatus.
	 */
	public int getInviteState() {
		return invitationStatus;
	}
	/**
	 * Returns invitationCoin, not invitationRuleCoin or beInvitationRuleCoin.
	 */
	public String getReward() {
		return invitationCoin;
	}
	/**
	 * Alias for msg.
	 */
	public String getMessageTitle() {
		return msg;
	}
	public String getInviterName() {
		return inviterName;
	}
	public String getInviteeName() {
		return inviteeName;
	}
}
