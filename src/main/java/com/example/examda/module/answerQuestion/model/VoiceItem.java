/*
 * A mutable bean for a recording made while asking: its file path, length, recognized text and a
 * playing flag. getVoicePath and setVoicePath are aliases for the path. Nothing here starts or
 * stops playback; playing only records what callers set.
 */
package com.example.examda.module.answerQuestion.model;

/**
 * 提问时录下的一段语音: 文件路径、秒数、识别出的文字和是否正在播放
 */
public class VoiceItem {

	private String path;
	private int duration;
	private String text;
	private boolean playing;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getVoicePath() {
		return path;
	}

	public void setVoicePath(String path) {
		this.path = path;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}
}
