/*
 * Serializable message record with an id, title, content, url, type, time and status, plus a
 * second group of target fields; it has a getter and setter for each field and no parsing of its
 * own. All fields are int or String, so the whole object serialises, e.g. when put into an Intent
 * as an extra.
 */
package com.example.examda.model;

import java.io.Serializable;

public class PushMessage implements Serializable {
	/**
	 * The ints default to 0 and the strings to null until set; nothing here checks their values.
	 */
	private int messageId;
	private String title;
	private String content;
	private String url;
	private int type;
	private String addTime;
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getMessageId() {
		return messageId;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	// Filled by PushReceiver from the push payload: the target id, special flag, link and combo flag.
	private String typeId;
	/**
	 * specialFlag and zuheTf are plain ints with no range check here; 0 until set.
	 */
	private int specialFlag;
	private String link;
	private int zuheTf;
	public String getTypeId() {
		return typeId;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public int getSpecialFlag() {
		return specialFlag;
	}
	public void setSpecialFlag(int specialFlag) {
		this.specialFlag = specialFlag;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public int getZuheTf() {
		return zuheTf;
	}
	public void setZuheTf(int zuheTf) {
		this.zuheTf = zuheTf;
	}
}
