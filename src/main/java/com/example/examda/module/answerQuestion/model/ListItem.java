/*
 * Parses one follow-up entry of a question. At most one of voiceItem and textItem is set, and
 * audio takes precedence; images are parsed separately and may sit alongside either one. parse
 * needs a non-null object.
 */
package com.example.examda.module.answerQuestion.model;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 问题的一条补充: 一段录音、一段文字或几张图片
 */
public class ListItem {

	private AnswerAudioItem voiceItem;
	private AnswerAudioItem textItem;
	private ArrayList<ImageItem> imageList;

	public ListItem parse(JSONObject obj) {
		String words = obj.optString("words");
		// With no "words" value, the text falls back to "imgfont".
		if (words.equals(""))
			words = obj.optString("imgfont");
		String audio = obj.optString("audio");
		if (!audio.equals("") && !audio.equals("null"))
			voiceItem = new AnswerAudioItem(obj.optInt("sid"), audio, obj.optInt("timespan"), obj.optString("audiofont"));
		else if (!words.equals("") && !words.equals("null"))
			textItem = new AnswerAudioItem(obj.optInt("sid"), "", 0, words);
		imageList = ImageItem.parseList(obj.optString("images"));
		return this;
	}

	public AnswerAudioItem getVoiceItem() {
		return voiceItem;
	}

	public AnswerAudioItem getAudio() {
		return voiceItem;
	}

	public AnswerAudioItem getTextItem() {
		return textItem;
	}

	public ArrayList<ImageItem> getImageList() {
		return imageList;
	}
}
