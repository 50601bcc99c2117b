/*
 * An immutable record of one clip whose fields are all set by the constructor. getUrl, getAudioUrl
 * and getPath all return the url, and getSeconds and getDuration both return the seconds.
 * Text-only items are built with an empty url and 0 seconds.
 */
package com.example.examda.module.answerQuestion.model;

/**
 * 问答中的一段录音: 地址、秒数和识别出的文字
 */
public class AnswerAudioItem {

	private int id;
	private String url;
	private int seconds;
	private String content;

	public AnswerAudioItem(int id, String url, int seconds, String content) {
		this.id = id;
		this.url = url;
		this.seconds = seconds;
		this.content = content;
	}

	public int getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getAudioUrl() {
		return url;
	}

	public String getPath() {
		return url;
	}

	public int getSeconds() {
		return seconds;
	}

	public int getDuration() {
		return seconds;
	}

	public String getContent() {
		return content;
	}
}
