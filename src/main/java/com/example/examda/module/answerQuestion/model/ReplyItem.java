/*
 * Parses one reply to an answer. It inherits all of AnswerDetail's fields, including its own
 * nested replies, and adds who the reply is addressed to.
 */
package com.example.examda.module.answerQuestion.model;

import org.json.JSONObject;

/**
 * 一条追问(对回答的回复): 回答的各项, 加上回复对象
 */
public class ReplyItem extends AnswerDetail {

	private String toWho;
	private String toName;

	@Override
	public ReplyItem parse(JSONObject obj) {
		if (obj == null)
			return null;
		super.parse(obj);
		toWho = obj.optString("towho");
		toName = obj.optString("toName");
		return this;
	}

	public String getToWho() {
		return toWho;
	}

	public String getToName() {
		return toName;
	}

	/**
	 * Both this and getUpdateTime return the same addtime value read by Answer.parse.
	 */
	public String getCreateTime() {
		return time;
	}

	public String getUpdateTime() {
		return time;
	}
}
