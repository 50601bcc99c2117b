/*
 * Turns an app version record from a JSON object into a plain Java object. fromJson copies each
 * known key into a field and keeps the whole object as text in the json field, and toJson hands
 * that text back unchanged. Most fields can only be written; just the version, update address,
 * content, force-update flag and JSON text can be read back.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class AppVersion {
	
	/**
	 * Each key is read with an opt call, so a missing key never throws: string fields become empty
	 * and appCode and forceUpdate become 0.
	 */
	public static AppVersion fromJson(JSONObject json) {
		AppVersion appVersion = new AppVersion();
		
		appVersion.setAppId(json.optString("appId"));
		appVersion.setAppName(json.optString("appName"));
		appVersion.setAppType(json.optString("appType"));
		appVersion.setPlatform(json.optString("platform"));
		appVersion.setAppCode(json.optInt("appCode"));
		appVersion.setVersion(json.optString("version"));
		appVersion.setReleaseDate(json.optString("releaseDate"));
		appVersion.setUpdateAddress(json.optString("updateAddress"));
		// The JSON key is erweimaurl, not qrCodeUrl, so a change to either name must keep this
		// mapping in line.
		appVersion.setQrCodeUrl(json.optString("erweimaurl"));
		appVersion.setContent(json.optString("content"));
		appVersion.setFileSize(json.optString("fileSize"));
		appVersion.setDownloadNum(json.optString("downloadNum"));
		appVersion.setModel(json.optString("model"));
		appVersion.setForceUpdate(json.optInt("forceUpdate"));
		
		// Stores the serialization of the whole parsed object, including keys that have no field
		// here, so toJson can pass on data this class does not model.
		appVersion.setJson(json.toString());
		
		return appVersion;
	}
	
	private String appId;
	private String appName;
	private String appType;
	private String platform;
	private int appCode;
	private String version;
	private String releaseDate;
	private String updateAddress;
	private String qrCodeUrl;
	private String content;
	private String fileSize;
	private String downloadNum;
	private String model;
	private int forceUpdate;
	private String json;
	
	/**
	 * Null until fromJson or setJson has run, so toJson on a bare new AppVersion returns null.
	 */
	public String getJson() {
		return json;
	}
	public void setJson(String json) {
		this.json = json;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setAppType(String appType) {
		this.appType = appType;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public void setAppCode(int appCode) {
		this.appCode = appCode;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}
	public String getUpdateAddress() {
		return updateAddress;
	}
	public void setUpdateAddress(String updateAddress) {
		this.updateAddress = updateAddress;
	}
	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
	public void setDownloadNum(String downloadNum) {
		this.downloadNum = downloadNum;
	}
	public void setModel(String model) {
		this.model = model;
	}
	/**
	 * 0 when the answer had no forceUpdate key, because optInt falls back to 0.
	 */
	public int getForceUpdate() {
		return forceUpdate;
	}
	public void setForceUpdate(int forceUpdate) {
		this.forceUpdate = forceUpdate;
	}
	/** The record as JSON text, as fromJson read it. */
	public String toJson() {
		return getJson();
	}
}
