/*
 * Extends the question parser with the fields of an answer, and changes where nested replies go.
 * parse lets Answer.parse read the shared fields and then adds the vote count, the agree flag and
 * four numeric codes. The overridden parseReplies stores each entry as a ReplyItem, and since
 * ReplyItem extends this class, nested replies are parsed the same way all the way down. checked
 * records whether the user has agreed, and isNew marks a fresh agree whose +1 has not yet been
 * shown; several getter and setter names are aliases for these two fields.
 */
package com.example.examda.module.answerQuestion.model;

import com.example.examda.module.answerQuestion.entity.Answer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一个回答: 问题的各项, 加上点赞数、我是否已赞和它的追问列表
 */
public class AnswerDetail extends Answer {

	protected int voteCount;
	protected boolean checked;
	protected boolean isNew;
	protected int type;
	protected int userType;
	protected int mark;
	protected int level;
	protected int status;
	protected List<ReplyItem> replies = new ArrayList<ReplyItem>();

	@Override
	public AnswerDetail parse(JSONObject obj) {
		if (obj == null)
			return null;
		// Answer.parse calls the overridden parseReplies below. The replies list already exists at
		// that point, because field initializers run in the constructor, before parse can be
		// called.
		super.parse(obj);
		voteCount = obj.optInt("agreeNum");
		checked = obj.optBoolean("isAgree");
		type = obj.optInt("type");
		userType = obj.optInt("userType");
		mark = obj.optInt("mark");
		level = obj.optInt("level");
		status = obj.optInt("status");
		return this;
	}

	@Override
	protected void parseReplies(JSONArray list) {
		// Runs in place of Answer.parseReplies, so replies fills up while the inherited replyList
		// stays empty.
		if (list != null)
			for (int i = 0; i < list.length(); i++)
				replies.add(new ReplyItem().parse(list.optJSONObject(i)));
	}

	public List<ReplyItem> getReplies() {
		return replies;
	}

	public int getVoteCount() {
		return voteCount;
	}

	public void setVoteCount(int voteCount) {
		this.voteCount = voteCount;
	}

	public int getPraiseCount() {
		return voteCount;
	}

	public void setPraiseCount(int voteCount) {
		this.voteCount = voteCount;
	}

	public int getReplyCount() {
		// Counts only the direct replies; nested replies inside each ReplyItem are not included.
		return replies.size();
	}

	public String getAvatarFileName() {
		return getAvatarName();
	}

	/** 我是否已赞 */
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isPraised() {
		return checked;
	}

	public boolean isAgreed() {
		return checked;
	}

	/** 赞成功: 已赞, and the list plays its +1 once */
	public void setAgreed(boolean checked) {
		this.checked = checked;
		// Sets both flags together, so a new agree is marked for its one-time +1; setPraised and
		// setChecked change checked alone.
		this.isNew = checked;
	}

	public void setPraised(boolean checked) {
		this.checked = checked;
	}

	/** 刚点的赞, 还没有播放+1动画 */
	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public boolean isPraisePending() {
		return isNew;
	}

	public void setPraisePending(boolean isNew) {
		this.isNew = isNew;
	}

	public int getType() {
		return type;
	}

	public int getUserType() {
		return userType;
	}

	public int getMark() {
		return mark;
	}

	public int getSignType() {
		return mark;
	}

	public int getLevel() {
		return level;
	}

	public int getStatus() {
		return status;
	}
}
