/*
 * Parses one notification message from JSON, including an optional nested data object that
 * supplies specialFlag and link. The getters at the end are aliases: getTargetId returns typeId,
 * getPaperName the title, getTime addTime, getImageUrl imgUrl, getRecordId the id, and getType the
 * types value.
 */
package com.example.examda.model;

import org.json.JSONObject;

/**
 * 通知消息
 */
public class PushMessage2{
	private String addTime;
	private int types;
	private boolean isRead;
	private String messageId;
	private String id;
	private String typeId;
	private String imgUrl;
	private String description;
	private String title;
	private String url;
	private String content;
	private int sendType;
    private int specialFlag;
    private String link;

	public static PushMessage2 fromJson(JSONObject object) {
		PushMessage2 model = new PushMessage2();
		model.setId(object.optString("id"));
		model.setTypeId(object.optString("typeId"));
		model.setUrl(object.optString("url"));
		model.setImgUrl(object.optString("imgUrl"));
		model.setAddTime(object.optString("addTime"));
		model.setContent(object.optString("content"));
		model.setTitle(object.optString("title"));
		model.setDescription(object.optString("description"));
		model.setSendType(object.optInt("sendType"));
		model.setTypes(object.optInt("types"));
		model.setMessageId(object.optString("messageId"));
		// A missing isRead reads as false, so the message counts as unread.
		model.setRead(object.optBoolean("isRead"));
        // When data is absent, specialFlag stays 0 and link stays null, not the empty string
        // optString would give, so callers must check link for null.
        JSONObject data = object.optJSONObject("data");
        if (data!=null) {
            model.setSpecialFlag(data.optInt("specialFlag"));
            model.setLink(data.optString("link"));
        }
		return model;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setTypes(int types) {
        this.types = types;
    }

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}
	public String getTargetId() {
		return typeId;
	}
	public String getPaperName() {
		return title;
	}
	public String getTime() {
		return addTime;
	}
	public String getImageUrl() {
		return imgUrl;
	}
	public String getRecordId() {
		return id;
	}
	public int getType() {
		return types;
	}
	public String getUrl() {
		return url;
	}
}
