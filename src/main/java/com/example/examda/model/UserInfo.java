/*
 * Turns a user profile from JSON into fields for identity, contact details, points, role and
 * linked accounts. fromJson reads every key with opt calls, so missing keys give empty strings, 0
 * or false. It also sets specialRole from the roleIds array. Many later methods are aliases that
 * read or write the same fields under other names, so a write through one name shows through all
 * of its aliases.
 */
package com.example.examda.model;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfo {

	private String userId;
	private String userName;
	private String trueName;
	private String nickName;
	private String avatar;
	private int roleTypeId;
	private boolean isBindMobile;
	private int integral;
	private String location;
	private int shenfen;
	private String appFirstLogin;
	private String appFirstLoginRewardIntegral;
	
	private String mobile;
	private boolean isBindEmail;
	private String email;
	private boolean isBindQQ;
	private boolean isBindSinaWb;
	private boolean isBindWechat;
	private boolean isLoginRewardNum;
	private boolean isUpdatePwd;
	/**
	 * A separate value from integral, read from its own key integralValue; getPoints and setPoints
	 * use integral, not this.
	 */
	private int integralValue;
	private boolean isThreeUser;
	private boolean specialRole;
	
	public static UserInfo fromJson(JSONObject json) {
		UserInfo userInfo = new UserInfo();
		
		userInfo.setUserId(json.optString("userId"));
		userInfo.setUserName(json.optString("userName"));
		userInfo.setTrueName(json.optString("trueName"));
		userInfo.setNickName(json.optString("nickName"));
		userInfo.setAvatar(json.optString("avatar"));
		userInfo.setRoleTypeId(json.optInt("roleTypeId"));
		// Key spelling differs from key to key, lowercase isbindmobile and isbindemail against
		// camel-case isBindQQ and isBindSinawb, and each must match the answer exactly.
		userInfo.setBindMobile(json.optBoolean("isbindmobile"));
		userInfo.setIntegral(json.optInt("integral"));
		userInfo.setLocation(json.optString("location"));
		userInfo.setShenfen(json.optInt("shenfen"));
		userInfo.setAppFirstLogin(json.optString("appFirstLogin"));
		userInfo.setAppFirstLoginRewardIntegral(json.optString("appFirstLoginRewardIntegral"));
		
		userInfo.setMobile(json.optString("mobile"));
		userInfo.setBindEmail(json.optBoolean("isbindemail"));
		userInfo.setEmail(json.optString("email"));
		userInfo.setBindQQ(json.optBoolean("isBindQQ"));
		userInfo.setBindSinaWb(json.optBoolean("isBindSinawb"));
		userInfo.setBindWechat(json.optBoolean("isBindWechat"));
		userInfo.setLoginRewardNum(json.optBoolean("isLoginRewardNum"));
		userInfo.setUpdatePwd(json.optBoolean("isUpdatePwd"));
		userInfo.setThreeUser(json.optBoolean("isThreeUser"));
		userInfo.setIntegralValue(json.optInt("integralValue"));
		// These three are stored straight into their fields, without setters.
		userInfo.gender = json.optInt("sex");
		userInfo.vipType = json.optInt("vipType");
		userInfo.syncTime = json.optString("syncTime");
		
		JSONArray roleIds = json.optJSONArray("roleIds");
		if(roleIds != null && roleIds.length() > 0) {
			for(int i = 0; i < roleIds.length(); i++) {
				// The double negative means the entry is 2 or 5; for roleIds [1, 5, 3] the loop
				// sets specialRole at index 1 and stops, and an empty or missing array leaves it
				// false.
				if(!(roleIds.optInt(i) != 2 && roleIds.optInt(i) != 5)) {
					userInfo.setSpecialRole(true);
					break;
				}
			}
		}
		
		return userInfo;
	}
	
	public boolean isThreeUser() {
		return isThreeUser;
	}

	public void setThreeUser(boolean isThreeUser) {
		this.isThreeUser = isThreeUser;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public boolean isBindEmail() {
		return isBindEmail;
	}

	public void setBindEmail(boolean isBindEmail) {
		this.isBindEmail = isBindEmail;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isBindQQ() {
		return isBindQQ;
	}

	public void setBindQQ(boolean isBindQQ) {
		this.isBindQQ = isBindQQ;
	}

	public boolean isBindSinaWb() {
		return isBindSinaWb;
	}

	public void setBindSinaWb(boolean isBindSinaWb) {
		this.isBindSinaWb = isBindSinaWb;
	}

	public boolean isBindWechat() {
		return isBindWechat;
	}

	public void setBindWechat(boolean isBindWechat) {
		this.isBindWechat = isBindWechat;
	}

	public boolean isLoginRewardNum() {
		return isLoginRewardNum;
	}

	public void setLoginRewardNum(boolean isLoginRewardNum) {
		this.isLoginRewardNum = isLoginRewardNum;
	}

	public boolean isUpdatePwd() {
		return isUpdatePwd;
	}

	public void setUpdatePwd(boolean isUpdatePwd) {
		this.isUpdatePwd = isUpdatePwd;
	}

	public int getIntegralValue() {
		return integralValue;
	}

	public void setIntegralValue(int integralValue) {
		this.integralValue = integralValue;
	}

	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getTrueName() {
		return trueName;
	}
	
	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}
	
	public String getNickName() {
		return nickName;
	}
	
	public void setNickName(String nickname) {
		this.nickName = nickname;
	}
	
	public String getAvatar() {
		return avatar;
	}
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	public int getRoleTypeId() {
		return roleTypeId;
	}
	
	public void setRoleTypeId(int roleTypeId) {
		this.roleTypeId = roleTypeId;
	}
	
	public boolean isBindMobile() {
		return isBindMobile;
	}
	
	public void setBindMobile(boolean isBindMobile) {
		this.isBindMobile = isBindMobile;
	}
	
	public int getIntegral() {
		return integral;
	}
	
	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getShenfen() {
		return shenfen;
	}

	public void setShenfen(int shenfen) {
		this.shenfen = shenfen;
	}

	public String getAppFirstLogin() {
		return appFirstLogin;
	}

	public void setAppFirstLogin(String appFirstLogin) {
		this.appFirstLogin = appFirstLogin;
	}

	public String getAppFirstLoginRewardIntegral() {
		return appFirstLoginRewardIntegral;
	}

	public void setAppFirstLoginRewardIntegral(String appFirstLoginRewardIntegral) {
		this.appFirstLoginRewardIntegral = appFirstLoginRewardIntegral;
	}

	public boolean isSpecialRole() {
		return specialRole;
	}

	public void setSpecialRole(boolean specialRole) {
		this.specialRole = specialRole;
	}
	public String getAvatarUrl() {
		return avatar;
	}
	/** The avatar's file name in the image cache. */
	public String getAvatarCacheName() {
		return avatar == null ? "" : avatar.substring(avatar.lastIndexOf('/') + 1);
	}
	public String getDisplayName() {
		// Uses the nickname unless it is null or empty, then the user name; after fromJson a
		// missing nickname is empty, so the user name is shown.
		return nickName != null && !nickName.equals("") ? nickName : userName;
	}
	/**
	 * getTel, getPhone and setTelephone all use the mobile field.
	 */
	public String getTel() {
		return mobile;
	}
	public void setTelephone(String telephone) {
		this.mobile = telephone;
	}
	public String getAddress() {
		return location;
	}
	/**
	 * Returns the bound flag as the text true or false, unlike the boolean isBindMobile.
	 */
	public String getBindMobile() {
		return String.valueOf(isBindMobile);
	}
	/**
	 * setTelephoneBound and setEmailBound write the same flags as setBindMobile and setBindEmail.
	 */
	public void setTelephoneBound(boolean bound) {
		this.isBindMobile = bound;
	}
	public void setEmailBound(boolean bound) {
		this.isBindEmail = bound;
	}
	/**
	 * isBindSinaWeibo, isWeiboBound and isSinaBound all read isBindSinaWb.
	 */
	public boolean isBindSinaWeibo() {
		return isBindSinaWb;
	}
	public void setBindSinaWeibo(boolean bound) {
		this.isBindSinaWb = bound;
	}
	/**
	 * isTestUser, isTestManage and setTestManage all use specialRole, so setTestManage(false) also
	 * clears isSpecialRole.
	 */
	public boolean isTestUser() {
		return specialRole;
	}
	public boolean isTestManage() {
		return specialRole;
	}
	public void setTestManage(boolean testManage) {
		this.specialRole = testManage;
	}
	/** A third-party account has no full profile until O20 completes it. */
	public boolean isProfileComplete() {
		return !isThreeUser;
	}
	/** No phone and no email bound yet. */
	public boolean needsCompleteInfo() {
		return !isBindMobile && !isBindEmail;
	}
	// Read from the same answer: gender ("sex": 0 secret, 1 male, else female), VIP type (0 none)
	// and the notes' last sync time.
	private int gender;
	private int vipType;
	private String syncTime;
	public int getGender() {
		return gender;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	/** The member type 1 or 2 that NQ20 tests, as NQ17 and NQ21 test getMemberType/getUserType. */
	public int getVipType() {
		return roleTypeId;
	}
	/**
	 * Returns the parsed vipType key, while getVipType above returns roleTypeId.
	 */
	public int getVipStatus() {
		return vipType;
	}
	public String getSyncTime() {
		return syncTime;
	}
	public String getNickname() {
		return nickName;
	}
	public String getName() {
		return userName;
	}
	public String getLoginName() {
		return userName;
	}
	/**
	 * getUid is userId; getName and getLoginName are both userName.
	 */
	public String getUid() {
		return userId;
	}
	public String getPicPath() {
		return avatar;
	}
	/**
	 * Same result as getAvatarCacheName.
	 */
	public String getAvatarFileName() {
		return getAvatarCacheName();
	}
	public String getArea() {
		return location;
	}
	public String getPhone() {
		return mobile;
	}
	public boolean isPhoneBound() {
		return isBindMobile;
	}
	public boolean isEmailBound() {
		return isBindEmail;
	}
	public boolean isQqBound() {
		return isBindQQ;
	}
	public boolean isWeiboBound() {
		return isBindSinaWb;
	}
	public boolean isSinaBound() {
		return isBindSinaWb;
	}
	public boolean isWechatBound() {
		return isBindWechat;
	}
	/**
	 * True unless the account is a third-party one.
	 */
	public boolean isInfoComplete() {
		return isProfileComplete();
	}
	/**
	 * getUserType, getMemberType and getVipType all return roleTypeId.
	 */
	public int getUserType() {
		return roleTypeId;
	}
	public int getMemberType() {
		return roleTypeId;
	}
	/**
	 * Points are the integral field, read from the integral key.
	 */
	public int getPoints() {
		return integral;
	}
	public void setPoints(int points) {
		this.integral = points;
	}
}
