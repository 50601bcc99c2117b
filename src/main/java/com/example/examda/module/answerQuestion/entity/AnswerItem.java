/*
 * Groups what one question screen shows: the question, a list of its answers, one selected answer
 * and that answer's follow-ups. Nothing here fetches or parses data; callers fill the item through
 * the setters, and every field stays null until its setter has run.
 */
package com.example.examda.module.answerQuestion.entity;

import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.answerQuestion.model.ReplyItem;

import java.util.List;

/**
 * 列表的一项: 问题和它的回答; 一个回答的详情是问题、这个回答和它的追问
 */
public class AnswerItem {

	private Answer ask;
	private List<AnswerDetail> answers;
	private AnswerDetail answer;
	private List<ReplyItem> replies;

	public void setAsk(Answer ask) {
		this.ask = ask;
	}

	/** 问题 */
	public Answer getAnswer() {
		return ask;
	}

	public Answer getQuestion() {
		return ask;
	}

	public Answer getHeader() {
		return ask;
	}

	public void setAnswers(List<AnswerDetail> answers) {
		this.answers = answers;
	}

	public List<AnswerDetail> getDetails() {
		return answers;
	}

	public void setAnswer(AnswerDetail answer) {
		this.answer = answer;
	}

	public AnswerDetail getReplyAnswer() {
		return answer;
	}

	public void setReplies(List<ReplyItem> replies) {
		this.replies = replies;
	}

	public List<ReplyItem> getReplies() {
		return replies;
	}

	/** 追问列表, read as the rows that follow the answer */
	@SuppressWarnings("rawtypes")
	public List getAnswerList() {
		// Returns the same list as getReplies, typed raw so it can be passed where an untyped list
		// is expected.
		return replies;
	}
}
