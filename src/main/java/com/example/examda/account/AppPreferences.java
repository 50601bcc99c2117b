/*
 * Keeps the app's settings and the signed-in user's cached data in one key-value store, reached
 * through a single shared instance from getInstance. Nearly every accessor goes through the
 * private readString/readInt/readBoolean helpers, which read with the fixed defaults "", 0 and
 * false, and the putString/putInt/putBoolean helpers, which write with store.a(key, value). Single
 * settings pass isImmediate as true, so each write is followed at once by the no-argument
 * store.a(). The composite records (area, marked class, user) write every field with false and
 * make that call once at the end. A record is rebuilt on read only when its id key holds a
 * non-empty string; otherwise the getter returns null.
 */
package com.example.examda.account;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.example.examda.application.CrashApplication;
import com.example.examda.model.AppVersion;
import com.example.examda.model.Area;
import com.example.examda.model.ClassNode;
import com.example.examda.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPreferences {

	private Context context;
	/**
	 * Lazily created shared instance; getInstance creates it on the first call and reuses it
	 * afterwards.
	 */
	private static AppPreferences instance = null;
	/**
	 * Built once in the constructor; every read and write in this class goes through it, so all
	 * keys below share one namespace.
	 */
	private com.ruking.library.handler.h store;

	private final String configName = "config";

	private final String editionKey = "edition";
	private final String loginUserKey = "loginUser";
	
	/**
	 * Derived keys resolve to "loginUser_unionid", "loginUser_province" and "loginUser_city", so
	 * they are stored apart from the plain loginUser entry.
	 */
	private final String unionIdKey = loginUserKey +"_unionid";
	private final String provinceKey = loginUserKey +"_province";
	private final String cityKey = loginUserKey +"_city";
	
	/**
	 * Key literals are what is actually stored, so changing any of them leaves values saved under
	 * the old spelling unreachable.
	 */
	private final String loginUserTypeKey = "loginUserTyep";
	private final String uniqueNumberKey = "UniqueNumber";
	private final String soundKey = "sound";
	private final String shakeKey = "shake";
	private final String pushKey = "push";
	private final String tagItemKey = "TagItem";
	private final String videoRoadKey = "VIDEO_ROAD";
	private final String areJsonKey = "ARE_JSON";
	private final String classTypeKey = "CLASS_TYPE";
	private final String searchHistoryKey = "SEARCH_HISTORY";
	private final String indexTimeKey = "INDEX_TIME";
	private final String imeiNumberKey = "ImeiNumber";
	private final String shoppingCartKey = "shoppingCart";
	private final String shoppingBookCartKey = "shoppingBookCart";
	private final String courseMyClassKey = "courseMyClass";
	private final String  offlineKey = "offline";
	private final String  r29Key = "r29";
	private final String  extIfKey = "EXT_IF";
	//视频
	private final String  shipinIfKey = "SHIPIN_IF";
	private final String  wifiOr3gKey = "WIFI_OR_3G";
	//导航栏
	private final String  daohangIfKey = "DAOHANG_IF";
	private final String screenBrightnessKey = "screenBrightness";

	private final String typefaceSizeKey = "typefaceSize";
	private final String autoSkipToNextKey = "autoSkipToNext";
	private final String autoShowAnswerKey = "autoShowAnswer";
	private final String reciteQuesKey = "reciteQues";
	private final String themeOptionKey = "themeOption";//模式
	private final String ebookThemeOptionKey = "ebookThemeOption";//模式

	/**
	 * Replaces only the context used by the version lookups; the store keeps the context it was
	 * built with in the constructor.
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Falls back to the app root path plus "/.233/233/MP4" whenever nothing, or an empty string,
	 * has been saved, so callers always get a path.
	 */
	public String getVideoRoad() {
		String road = readString(videoRoadKey);

		if(TextUtils.isEmpty(road)){
			road = new com.ruking.library.core.util.AppPathProvider().getRootPath() + "/.233/233/MP4";
		}

		return road;
	}
	
	private final String assClassIdKey = "ass_classid";
	
	public String getAssClassId() {
		return readString(assClassIdKey);
	}

	public void setAssClassId(String assClassId) {
		putString(assClassIdKey, assClassId, true);
	}
	
	
	public boolean isDaohangEnabled() {
		// Reads the store directly with true as the default instead of using readBoolean, so this
		// flag counts as enabled until it is explicitly set to false.
		return store.b(daohangIfKey, true);
	}
	
	public void setDaohangEnabled(boolean fag) {
		putBoolean(daohangIfKey, fag, true);
	}
	
	public boolean isShipinEnabled() {
		// Defaults to true, like the navigation flag.
		return store.b(shipinIfKey, true);
	}
	
	public void setShipinEnabled(boolean fag) {
		putBoolean(shipinIfKey, fag, true);
	}
	
	public boolean isWifiOr3g() {
		// Defaults to false, so this option stays off until a caller sets it.
		return store.b(wifiOr3gKey, false);
	}
	
	public void setWifiOr3g(boolean fag) {
		putBoolean(wifiOr3gKey, fag, true);
	}
	
	
	public boolean isExtEnabled() {
		// Defaults to true when nothing has been stored.
		return store.b(extIfKey, true);
	}
	
	public void setExtEnabled(boolean fag) {
		putBoolean(extIfKey, fag, true);
	}
	
	public boolean isR29Pending() {
		// readBoolean defaults to false, so this reports pending until markR29Done stores true; it
		// then stays false.
		return !readBoolean(r29Key);
	}

	public void markR29Done() {
		putBoolean(r29Key, true, true);
	}
	
	public String getIndexTime() {
		return readString(indexTimeKey);
	}
	
	public void setIndexTime(String indexTime) {
		putString(indexTimeKey, indexTime ,true);
	}
	public String getSearchHistory() {
		return readString(searchHistoryKey);
	}
	
	public void setSearchHistory(String searchHistory) {
		putString(searchHistoryKey, searchHistory ,true);
	}

	public void setVideoRoad(String videoRoad) {
		putString(videoRoadKey, videoRoad, true);
	}

	public void setOffline(boolean offline) {
		putBoolean(offlineKey, offline, true);
	}

	public boolean isOffline() {
		return readBoolean(offlineKey);
	}

	

	public void setAreJson(String Json) {
		// Stored as given, with no JSON check, and written immediately.
		putString(areJsonKey, Json, true);
	}
	
	public boolean isPushDisabled() {
		// Inverted read: with nothing stored, readBoolean gives false, so push counts as disabled
		// until the push key holds true.
		return !readBoolean(pushKey);
	}

	public void setUniqueNumber(String uniqueNumber) {
		putString(uniqueNumberKey, uniqueNumber, true);
	}

	public String getUniqueNumber() {
		// Creates the id on first use: a random UUID with its four dashes removed, which leaves 32
		// hex characters. It is saved before being read back, so later calls return the same
		// value.
		if (isUniqueNumberEmpty()) {
			setUniqueNumber(UUID.randomUUID().toString().replaceAll("-", ""));
			
		}
	    
		return readString(uniqueNumberKey);
	}

	public boolean isUniqueNumberEmpty() {
		// An unset key reads as "", so this is true until a number has been saved.
		return readString(uniqueNumberKey).equals("");
	}

	public static AppPreferences getInstance(Context context) {
		// The first caller's context builds the store; later calls only swap the context field
		// through setContext.
		if (instance == null) {

			instance = new AppPreferences(context);
		} else {

			instance.setContext(context);

		}
		return instance;
	}

	private AppPreferences(Context context) {

		this.context = context;
		// The store is opened with the "config" name and a fixed relative path; these choose where
		// existing data is found.
		store = new com.ruking.library.handler.h(context, configName, "/.233/233");

	}

	/**
	 * A failed package lookup leaves versionName as "". The result is true whenever the installed
	 * name differs from the saved edition, for example on the first run, when nothing is saved
	 * yet, and stays false after saveEditionVersion until the installed name changes.
	 */
	public boolean isVersionChanged() {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
		}
		return !versionName.equals(readString(editionKey));
	}

	/**
	 * Records the current version name so that isVersionChanged returns false until the installed
	 * name changes again.
	 */
	public void saveEditionVersion() {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
		}

		putString(editionKey, versionName, true);
	}

	/**
	 * Returns "" if the package lookup throws.
	 */
	public String getVersionName() {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}
	
	/**
	 * Returns 0 if the package lookup throws.
	 */
	public int getVersionCode() {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}
	
	/** The nickname and avatar kept with the saved user, sent again on a third-party sign-in. */
	public String getNickname() {
		// Reads the same keys that setUser writes, so both are "" once the user has been cleared.
		return readString(userNickNameKey);
	}

	public String getAvatar() {
		return readString(userAvatarKey);
	}

	public String getUnionId() {
		return readString(unionIdKey);
	}
	public void setUnionId(String id) {
		putString(unionIdKey, id,true);
	}
	
	public String getProvince() {
		return readString(provinceKey);
	}
	
	public void setProvince(String id) {
		putString(provinceKey, id,true);
	}
	
	public String getCity() {
		return readString(cityKey);
	}
	
	public void setCity(String id) {
		putString(cityKey, id,true);
	}
	
	//loginUser
	public String getLoginUser() {
		return readString(loginUserKey);
	}

	public void setLoginUser(String loginUser) {
		putString(loginUserKey, loginUser, true);
	}

	public String getLoginUserType() {
		return readString(loginUserTypeKey);
	}

	public void setLoginUserType(String loginUserType) {
		putString(loginUserTypeKey, loginUserType, true);
	}

  

	/**
	 * Raw read under any caller-chosen key; it shares the namespace with this class's fixed keys,
	 * so a matching name reads the same entry.
	 */
	public String getStringByKey(String key) {

		return readString(key);
	}

	

	

	/**
	 * Writes loginUserType under a key equal to the loginUser argument, not under loginUserKey, so
	 * getLoginUser and getLoginUserType do not see this write; it then sets the logged-in flag.
	 */
	public void setLoginInfo(String loginUser, String loginUserType) {
		
		putString(loginUser, loginUserType, true);
		setLoggedIn(true);
	}

	
	/**
	 * Resolves to "loginUserbool"; read with default false, so a fresh install counts as logged
	 * out.
	 */
	private final String loginUserBoolKey = loginUserKey+"bool";

	public boolean isLoggedIn() {

		return readBoolean(loginUserBoolKey);
	}

	public void setLoggedIn(boolean isLogin) {
		putBoolean(loginUserBoolKey, isLogin, true);
		
	}

	//Areas_
	private final String areasIdKey = "Areas_id";
	private final String areasAreaNameKey = "Areas_areaName";
	private final String areasAreaCodeKey = "Areas_areaCode";
	private final String areasOrderIDKey = "Areas_orderID";

	/**
	 * Returns null when the saved id is ""; setArea(null) blanks the id, so a cleared area reads
	 * back as null.
	 */
	public Area getArea() {
		Area area = null;
		if (!readString(areasIdKey).equals("")) {
			area = new Area();
			area.setId(readString(areasIdKey));
			area.setAreaName(readString(areasAreaNameKey));
			area.setAreaCode(readInt(areasAreaCodeKey));
			area.setOrderId(readString(areasOrderIDKey));
		}
		return area;
	}

	/**
	 * Each field is written without the immediate flag, and store.a() is then called once, so the
	 * four writes are issued as one batch.
	 */
	public void setArea(Area area) {
		
		if (area == null) {
			putString(areasIdKey, "", false);
			putString(areasAreaNameKey, "", false);
			putInt(areasAreaCodeKey, 0, false);
			putString(areasOrderIDKey, "", false);
		} else {
			putString(areasIdKey, area.getId(), false);
			putString(areasAreaNameKey, area.getAreaName(), false);
			putInt(areasAreaCodeKey, area.getAreaCode(), false);
			putString(areasOrderIDKey, area.getOrderId(), false);
		}
		store.a();
	}

	//marks_
	private final String marksClassIdKey = "marks_classId";
	private final String marksNewsClassIdKey = "marks_newsClassId";
	private final String marksClassCname = "marks_classCname";
	private final String marksClassEname = "marks_classEname";
	private final String marksCourseClassId = "marks_courseClassId";
	
	private final String marksParentIdKey = "marks_parentId";
	private final String marksIsCourseShowKey = "marks_isCourseShow";
	private final String marksTikuFlagKey = "marks_tikuFlag";
	private final String marksIsBookEnableKey= "marks_isBookEnable";
	
	private final String marksType1Key= "marks_type1";
	private final String marksType2Key= "marks_type2";
	private final String marksType3Key= "marks_type3";
	private final String marksType4Key= "marks_type4";
	private final String marksType5Key= "marks_type5";
	private final String marksType6Key= "marks_type6";
	private final String marksType7Key= "marks_type7";
	private final String marksType8Key= "marks_type8";
	private final String marksType9Key= "marks_type9";
	
	private final String marksVipTypesKey = "marks_vipTypes";

	/**
	 * Built only when the class id is non-empty. Every int field uses readInt's default of 0,
	 * except the course-show flag.
	 */
	public ClassNode getMarkClass() {
		ClassNode classNode = null;
		if (!readString(marksClassIdKey).equals("")) {
			classNode = new ClassNode();
			classNode.setClassId(readString(marksClassIdKey));
			classNode.setNewsClassId(readString(marksNewsClassIdKey));
			classNode.setClassCname(readString(marksClassCname));
			classNode.setClassEname(readString(marksClassEname));
			classNode.setCourseClassId(readString(marksCourseClassId));
			classNode.setParentId(readString(marksParentIdKey));
			// Reads with a default of 1 instead of readInt's 0, so an unset value counts as shown.
			classNode.setIsCourseShow(store.b(marksIsCourseShowKey,1));
			classNode.setTikuFlag(readInt(marksTikuFlagKey));
			classNode.setBookEnable(readInt(marksIsBookEnableKey));
			
			classNode.setType1(readInt(marksType1Key));
			classNode.setType2(readInt(marksType2Key));
			classNode.setType3(readInt(marksType3Key));
			classNode.setType4(readInt(marksType4Key));
			classNode.setType5(readInt(marksType5Key));
			classNode.setType6(readInt(marksType6Key));
			classNode.setType7(readInt(marksType7Key));
			classNode.setType8(readInt(marksType8Key));
			classNode.setType9(readInt(marksType9Key));
			
			classNode.setVipTypes(readInt(marksVipTypesKey));
		}
		return classNode;
	}

	/**
	 * Clearing writes "" and 0 to every field, including the vip types; the store.a() at the end
	 * follows the batch of non-immediate writes.
	 */
	public void setMarkClass(ClassNode ClassNode) {
		if (ClassNode == null) {
			putString(marksClassIdKey, "", false);
			putString(marksNewsClassIdKey, "", false);
			putString(marksClassCname, "", false);
			putString(marksClassEname, "", false);
			putString(marksCourseClassId, "", false);
			putString(marksParentIdKey, "", false);
			
			putInt(marksIsCourseShowKey, 0, false);
			putInt(marksTikuFlagKey, 0, false);
			putInt(marksVipTypesKey, 0, false);
			putInt(marksIsBookEnableKey, 0, false);
			
			
			putInt(marksType1Key, 0, false);
			putInt(marksType2Key, 0, false);
			putInt(marksType3Key, 0, false);
			putInt(marksType4Key, 0, false);
			putInt(marksType5Key, 0, false);
			putInt(marksType6Key, 0, false);
			putInt(marksType7Key, 0, false);
			putInt(marksType8Key, 0, false);
			putInt(marksType9Key, 0, false);
		} else {
			putString(marksClassIdKey, ClassNode.getClassId(), false);
			putString(marksNewsClassIdKey, ClassNode.getNewsClassId(), false);
			putString(marksClassCname, ClassNode.getClassCname(), false);
			putString(marksClassEname, ClassNode.getClassEname(), false);
			putString(marksCourseClassId, ClassNode.getCourseClassId(), false);
			putString(marksParentIdKey, ClassNode.getParentId(), false);
			
			
			putInt(marksIsCourseShowKey, ClassNode.getCourseShow(), false);
			putInt(marksTikuFlagKey, ClassNode.getTikuFlag(), false);
			putInt(marksIsBookEnableKey, ClassNode.getBookEnable(), false);
			
			putInt(marksType1Key, ClassNode.getType1(), false);
			putInt(marksType2Key, ClassNode.getType2(), false);
			putInt(marksType3Key, ClassNode.getType3(), false);
			putInt(marksType4Key, ClassNode.getType4(), false);
			putInt(marksType5Key, ClassNode.getType5(), false);
			putInt(marksType6Key, ClassNode.getType6(), false);
			putInt(marksType7Key, ClassNode.getType7(), false);
			putInt(marksType8Key, ClassNode.getType8(), false);
			putInt(marksType9Key, ClassNode.getType9(), false);
			
			putInt(marksVipTypesKey, ClassNode.getVipTypes(), false);
			
		}
		store.a();
	}

	
	

	/**
	 * Resolves to "SystemVersion_json"; the whole AppVersion is kept as one JSON string rather
	 * than one key per field.
	 */
	private final String systemVersionJsonKey = "SystemVersion" + "_json";

	/**
	 * Returns null when nothing is stored or when the stored text fails to parse as a JSON object,
	 * because the JSONException is swallowed.
	 */
	public AppVersion getSystemVersion() {
		AppVersion appVersion = null;
		if (!readString(systemVersionJsonKey).equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(
						readString(systemVersionJsonKey));
				appVersion = AppVersion.fromJson(jsonObject);
			} catch (JSONException e) {

			}

		}
		return appVersion;
	}

	/**
	 * Null stores "" so that getSystemVersion returns null afterwards.
	 */
	public void setSystemVersion(AppVersion SystemVersion) {
		if (SystemVersion == null) {
			putString(systemVersionJsonKey, "", true);

		} else {

			putString(systemVersionJsonKey, SystemVersion.toJson(), true);
		}
	}

	// user_
	private final String userMobileKey = "user_mobile";
	private final String userIsBindemailKey = "user_isbindemail";
	private final String userEmailKey = "user_email";
	
	private final String userIsBindQQKey = "user_isBindQQ";
	private final String userIsBindSinawbKey = "user_isBindSinawb";
	private final String userIsBindWechatKey = "user_isBindWechat";
	private final String userIsLoginRewardNumKey = "user_isLoginRewardNum";
	private final String userIsUpdatePwdKey = "user_isUpdatePwd";
	
	private final String userIsThreeUserKey = "user_isThreeUser";
	private final String userIsTestManageKey = "user_isTestManage";
	
	private final String userIntegralValueKey = "user_integralValue";
	private final String userIdKey = "user_userId";
	private final String userUserNameKey = "user_userName";
	private final String userTrueNameKey = "user_trueName";
	private final String userNickNameKey = "user_nickName";
	private final String userAvatarKey = "user_avatar";
	private final String userRoleTypeIdKey = "user_roleTypeId";
	
	private final String userIsbindmobileKey = "user_isbindmobile";
	private final String userIntegralKey = "user_integral";
	private final String userLocationKey = "user_location";
	
	private final String userShenfenKey = "user_shenfen";	
	private final String userAppFirstLoginKey = "user_appFirstLogin";
	private final String userAppFirstLoginRewardIntegralKey= "user_appFirstLoginRewardIntegral";
	
	/**
	 * Presence is decided by the user id alone: a record saved with an empty id reads back as null
	 * even if other fields hold values.
	 */
	public UserInfo getUser() {
		UserInfo user = null;
		if (!readString(userIdKey).equals("")) {
			user = new UserInfo();
			user.setMobile(readString(userMobileKey));
			user.setBindEmail(readBoolean(userIsBindemailKey));
			user.setEmail(readString(userEmailKey));
			
			user.setBindQQ(readBoolean(userIsBindQQKey));
			user.setBindSinaWeibo(readBoolean(userIsBindSinawbKey));
			
			user.setBindWechat(readBoolean(userIsBindWechatKey));
			user.setLoginRewardNum(readBoolean(userIsLoginRewardNumKey));
			user.setUpdatePwd(readBoolean(userIsUpdatePwdKey));
			
			user.setThreeUser(readBoolean(userIsThreeUserKey));
			user.setTestManage(readBoolean(userIsTestManageKey));
			
			user.setIntegralValue(readInt(userIntegralValueKey));
			user.setUserId(readString(userIdKey));
			user.setUserName(readString(userUserNameKey));
			
			user.setTrueName(readString(userTrueNameKey));
			user.setNickName(readString(userNickNameKey));
			user.setAvatar(readString(userAvatarKey));
			
			user.setRoleTypeId(readInt(userRoleTypeIdKey));
			user.setBindMobile(readBoolean(userIsbindmobileKey));
			user.setIntegral(readInt(userIntegralKey));
			
			user.setLocation(readString(userLocationKey));
			user.setShenfen(readInt(userShenfenKey));
			
			user.setAppFirstLogin(readString(userAppFirstLoginKey));
			user.setAppFirstLoginRewardIntegral(readString(userAppFirstLoginRewardIntegralKey));
		}
		return user;
	}

	/**
	 * With null, the helper is cleared and the logged-in flag is reset before the fields are
	 * blanked. setLoggedIn writes immediately, while the field writes wait for the store.a() at
	 * the end.
	 */
	public void setUser(UserInfo user) {
		if (user == null) {
			CrashApplication.getInstance().getHelper().clear();
			setLoggedIn(false);
			putString(userMobileKey, "", false);
			putBoolean(userIsBindemailKey, false, false);
			putString(userEmailKey, "", false);
			
			
			putBoolean(userIsBindQQKey, false, false);
			putBoolean(userIsBindSinawbKey, false, false);
			
			putBoolean(userIsBindWechatKey, false, false);
			putBoolean(userIsLoginRewardNumKey, false, false);
			putBoolean(userIsUpdatePwdKey, false, false);
			
			putBoolean(userIsThreeUserKey, false, false);
			putBoolean(userIsTestManageKey, false, false);
			
			putInt(userIntegralValueKey, 0, false);
			putString(userIdKey, "", false);
			putString(userUserNameKey, "", false);
			
			putString(userTrueNameKey, "", false);
			putString(userNickNameKey, "", false);
			putString(userAvatarKey, "", false);
			
			putInt(userRoleTypeIdKey, 0, false);
			// The clear and save branches write this key as a string, while getUser reads it with
			// readBoolean.
			putString(userIsbindmobileKey, "", false);
			putInt(userIntegralKey, 0, false);
			
			putString(userLocationKey, "", false);
			putInt(userShenfenKey, 0, false);
			
			
			putString(userAppFirstLoginKey, "", false);
			putString(userAppFirstLoginRewardIntegralKey, "", false);
			
		} else {
			
			putString(userMobileKey, user.getMobile(), false);
			putBoolean(userIsBindemailKey, user.isBindEmail(), false);
			putString(userEmailKey, user.getEmail(), false);
			
			
			putBoolean(userIsBindQQKey, user.isBindQQ(), false);
			putBoolean(userIsBindSinawbKey, user.isBindSinaWeibo(), false);
			
			putBoolean(userIsBindWechatKey, user.isBindWechat(), false);
			putBoolean(userIsLoginRewardNumKey, user.isLoginRewardNum(), false);
			putBoolean(userIsUpdatePwdKey, user.isUpdatePwd(), false);
			
			putBoolean(userIsThreeUserKey, user.isThreeUser(), false);
			putBoolean(userIsTestManageKey, user.isTestManage(), false);
			
			putInt(userIntegralValueKey, user.getIntegralValue(), false);
			putString(userIdKey, user.getUserId(), false);
			putString(userUserNameKey, user.getUserName(), false);
			
			putString(userTrueNameKey, user.getTrueName(), false);
			putString(userNickNameKey, user.getNickName(), false);
			putString(userAvatarKey, user.getAvatar(), false);
			
			putInt(userRoleTypeIdKey, user.getRoleTypeId(), false);
			// getBindMobile is stored through putString here, the same as in the clear branch.
			putString(userIsbindmobileKey, user.getBindMobile(), false);
			putInt(userIntegralKey, user.getIntegral(), false);
			
			putString(userLocationKey, user.getLocation(), false);
			
			putInt(userShenfenKey, user.getShenfen(), false);
			
			
			putString(userAppFirstLoginKey, user.getAppFirstLogin(), false);
			putString(userAppFirstLoginRewardIntegralKey, user.getAppFirstLoginRewardIntegral(), false);
		}
		store.a();
	}

	private void putString(String key, String val, boolean isImmediate) {
		// store.a(key, val) is always called; the no-argument store.a() follows only when
		// isImmediate is true, so batch callers must make that call themselves.
		store.a(key, val);

		if (isImmediate) {
			store.a();
		}
		
	}

	private String readString(String key) {
		// Supplies "" as the default, so callers test for an unset key with equals("") rather than
		// a null check.
		return store.b(key, "");
	}

	private void putInt(String key, int val, boolean isImmediate) {
		store.a(key, val);

		if (isImmediate) {
			store.a();
		}
		
	}

	private int readInt(String key) {
		// Supplies 0 as the default, so an unset int cannot be told apart from a stored 0.
		return store.b(key, 0);
	}

	private void putBoolean(String key, boolean val, boolean isImmediate) {
		store.a(key, val);

		if (isImmediate) {
			store.a();
		}
		
	}

	private boolean readBoolean(String key) {
		// Supplies false as the default; accessors that need true by default call store.b directly
		// or use readBooleanDefaultTrue.
		return store.b(key, false);
	}
	
	public String getAudioRoad() {
		// Same fallback rule as getVideoRoad, with "/.233/233/MP3" appended to the root path.
		String road = readString(audioRoadKey);
		
		if(TextUtils.isEmpty(road)){
			road = new com.ruking.library.core.util.AppPathProvider().getRootPath() + "/.233/233/MP3";
		}
		
		return road;
		
	}

	private final String audioRoadKey = "AUDIO_ROAD";

	/**
	 * The stored string is split on commas and empty pieces are dropped. For example, "a,,b,"
	 * gives [a, b], and an unset key gives an empty list, never null.
	 */
	public List getShoppingBookCart() {
		List rlt  =  new ArrayList<String>();
		String val = readString(shoppingBookCartKey);
		if (!val.equals("")) {
			for (String v : val.split(",")) {
				if (!v.equals("")) {
					rlt.add(v);
				}
			}
		} else {
			return rlt;
		}

		return rlt;
	}

	public void clearShoppingBookCart() {
		putString(shoppingBookCartKey, "", true);
	}

	/**
	 * A null argument is ignored and leaves the saved cart unchanged; clearShoppingBookCart is the
	 * way to empty it.
	 */
	public void setShoppingBookCart(String bookCartJson) {
		if (bookCartJson != null) {
			putString(shoppingBookCartKey, bookCartJson, true);
		}

	}

	/**
	 * Same comma-split rule as the book cart, applied to a separate key.
	 */
	public List getShoppingCart() {
		List rlt = new ArrayList<String>();
		String val = readString(shoppingCartKey);
		if (!val.equals("")) {
			for (String v : val.split(",")) {
				if (!v.equals("")) {
					rlt.add(v);
				}
			}
		} else {
			return rlt;
		}

		return rlt;
	}

	public void clearShoppingCart() {
		putString(shoppingCartKey, "", true);
	}

	public void setShoppingCart(String bookCartJson) {
		// Null is skipped, as with the book cart.
		if (bookCartJson != null) {
			putString(shoppingCartKey, bookCartJson, true);
		}

	}
	
	/**
	 * The key is the prefix followed directly by id, so id "12" reads "courseMyClass12", and each
	 * id keeps its own comma-separated list.
	 */
	public List getCourseMyClass(String id) {
		List rlt = new ArrayList<String>();
		String val = readString(courseMyClassKey + id);
		if (!val.equals("")) {
			for (String v : val.split(",")) {
				if (!v.equals("")) {
					rlt.add(v);
				}
			}
		} else {
			return rlt;
		}

		return rlt;
	}

	public void clearCourseMyClass(String id) {
		putString(courseMyClassKey + id, "", true);
	}

	/**
	 * Null is ignored; the value is written immediately under the per-id key.
	 */
	public void setCourseMyClass(String id, String bookCartJson) {
		if (bookCartJson != null) {
			putString(courseMyClassKey + id, bookCartJson, true);
		}

	}
	
	public void setTypefaceSize(String typefaceSize) {
		// Kept as a string; getTypefaceSize returns "" until a size is saved.
		putString(typefaceSizeKey,typefaceSize,true);
	}
	
	public String getTypefaceSize() {
		return readString(typefaceSizeKey);
	}
	
	public void setAutoSkipToNext(boolean isAutoSkipToNext) {
		// Uses the always-immediate writer, and the getter reads with a default of true, so
		// auto-skip is on until it is turned off.
		putBooleanNow(autoSkipToNextKey,isAutoSkipToNext);
	}
	
	public boolean isAutoSkipToNext() {
		return readBooleanDefaultTrue(autoSkipToNextKey);
	}
	
	public void setAutoShowAnswer(boolean isAutoShowAnswer) {
		putBooleanNow(autoShowAnswerKey,isAutoShowAnswer);
	}
	
	public boolean isAutoShowAnswer() {
		// Defaults to true, like auto-skip.
		return readBooleanDefaultTrue(autoShowAnswerKey);
	}
	
	public void setReciteQues(boolean isReciteQues) {
		// Written immediately as a boolean under reciteQuesKey.
		putBoolean(reciteQuesKey,isReciteQues,true);
	}
	
	/**
	 * 皮肤
	 */
	public void setThemeOption(int ThemeOption) {
		// Stored as an int; getThemeOption returns 0 when none has been saved.
		putInt(themeOptionKey,ThemeOption,true);
	}
	
	public int getThemeOption() {
		return readInt(themeOptionKey);
	}

	public void setEbookThemeOption(int ebookThemeOption) {
		// Kept separate from the main theme option, and also defaults to 0.
		putInt(ebookThemeOptionKey,ebookThemeOption,true);
	}

	public int getEbookThemeOption() {
		return readInt(ebookThemeOptionKey);
	}

	/**
	 * Generic immediate string write under any caller-supplied key, in the same namespace as the
	 * fixed keys.
	 */
	public void setValue(String key, String val) {
		putString(key, val, true);
	}

	public String getValueByKey(String key) {
		return readString(key);
	}
	
	
	private void putBooleanNow(String key, boolean val) {
		// Same effect as putBoolean with isImmediate true: the value write is always followed by
		// the no-argument store.a().
		store.a(key, val);
		store.a();
	}
	
	private boolean readBooleanDefaultTrue(String key) {
		// Unlike readBoolean, an unset key reads as true.
		return store.b(key, true);
	}

	/**
	 * Generic immediate int write; getIntValue returns 0 for keys that were never set.
	 */
	public void setIntValue(String key, int val) {
		putInt(key, val, true);
	}

	public int getIntValue(String key) {
		return readInt(key);
	}

}
