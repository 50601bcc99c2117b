/*
 * Turns one question object from the server's JSON into fields that the list and detail screens
 * read through getters, many of which are aliases for the same field. parse fills this instance in
 * place and returns it, or returns null for a null object. Sub-items are built while parsing:
 * ImageItem.parseList supplies the images, AnswerAudioItem the clip, and the overridable
 * parseReplies the follow-up entries. Subclasses reuse parse and change only how the replies are
 * read.
 */
package com.example.examda.module.answerQuestion.entity;

import com.example.examda.module.answerQuestion.model.AnswerAudioItem;
import com.example.examda.module.answerQuestion.model.ImageItem;
import com.example.examda.module.answerQuestion.model.ListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一个问题(提问): 文字、图片、录音、提问人和所在课堂
 */
public class Answer {

	protected int id;
	protected String content;
	protected ArrayList<ImageItem> images;
	protected AnswerAudioItem audio;
	protected String time;
	protected String name;
	protected String avatarUrl;
	protected int count;
	protected String courseName;
	protected String courseId;
	protected int best;
	protected String userId;
	protected String words;
	protected String detail;
	protected int timespan;
	protected List<ListItem> replyList = new ArrayList<ListItem>();

	public Answer parse(JSONObject obj) {
		if (obj == null)
			return null;
		id = obj.optInt("sid");
		words = obj.optString("words");
		// optString falls back only when the key is absent, so a question with no "content" key
		// shows its "words" text instead.
		content = obj.optString("content", words);
		detail = obj.optString("detail");
		timespan = obj.optInt("timespan");
		images = ImageItem.parseList(obj.optString("images"));
		String url = obj.optString("audio");
		// optString turns a JSON null into the text "null", so both checks are needed; for
		// example, {"audio": null} leaves audio null rather than making a clip whose url is
		// "null".
		audio = url.equals("") || url.equals("null") ? null : new AnswerAudioItem(id, url, timespan, content);
		time = obj.optString("addtime");
		name = obj.optString("nickname");
		avatarUrl = obj.optString("picpath");
		count = obj.optInt("answerNum");
		courseName = obj.optString("myClassName");
		courseId = obj.optString("myclassid");
		best = obj.optInt("isBest");
		userId = obj.optString("userId");
		// This is a virtual call, so AnswerDetail's override runs for answers and fills its own
		// list, leaving replyList empty. Neither list is cleared first, so each call to parse adds
		// to what is already there.
		parseReplies(obj.optJSONArray("replyList"));
		return this;
	}

	/** 问题的补充(追加的文字、录音、图片) */
	protected void parseReplies(JSONArray list) {
		if (list != null)
			for (int i = 0; i < list.length(); i++)
				replyList.add(new ListItem().parse(list.optJSONObject(i)));
	}

	public int getId() {
		return id;
	}

	public String getUserId() {
		return userId;
	}

	public String getContent() {
		return content;
	}

	public String getQuestion() {
		return words;
	}

	public String getTitle() {
		return words;
	}

	public String getExplanation() {
		return content;
	}

	public String getDetail() {
		return detail;
	}

	public String getMinutes() {
		return String.valueOf(timespan);
	}

	public ArrayList<ImageItem> getImages() {
		return images;
	}

	public AnswerAudioItem getAudio() {
		return audio;
	}

	public AnswerAudioItem getVoice() {
		return audio;
	}

	public String getTime() {
		return time;
	}

	public String getDate() {
		return time;
	}

	public String getName() {
		return name;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	/** 头像在本地缓存中的文件名 */
	public String getAvatarName() {
		// Keeps the text after the last '/'; "a/b/c.jpg" gives "c.jpg", a url with no '/' is
		// returned whole, and a null url gives "".
		return avatarUrl == null ? "" : avatarUrl.substring(avatarUrl.lastIndexOf('/') + 1);
	}

	public String getImageName() {
		return getAvatarName();
	}

	public String getPhotoUrl() {
		return avatarUrl;
	}

	public String getPhotoName() {
		return getAvatarName();
	}

	public int getCount() {
		return count;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getCourseId() {
		return courseId;
	}

	public boolean isBest() {
		// Only the value 1 counts as best; any other number, including a missing key read as 0,
		// does not.
		return best == 1;
	}

	public List<ListItem> getReplyList() {
		return replyList;
	}

	public List<ListItem> getItems() {
		return replyList;
	}

	public List<ListItem> getAnswers() {
		return replyList;
	}
}
