/*
 * Holds one entry of a question list parsed from JSON: who asked, when, the text, the answer count
 * and two flags. fromJson reads each key once with an opt call, so missing keys give empty
 * strings, 0 or false and never throw.
 */
package com.example.examda.model;

import org.json.JSONObject;

/**
 * 问题列表项
 */
public class QuestionItem {
    private String addtime;
    private String id;
    private String picpath;
    private String nickname;
    private String content;
    private String otherTitle;
    private int answerNum;
    private boolean isAsk;
    private boolean isAnswered;

    public static QuestionItem fromJson(JSONObject object) {
        QuestionItem model = new QuestionItem();
        model.setId(object.optString("id"));
        model.setPicpath(object.optString("picpath"));
        model.setOtherTitle(object.optString("otherTitle"));
        model.setNickname(object.optString("nickname"));
        model.setAddtime(object.optString("addtime"));
        model.setContent(object.optString("content"));
        // answerNum is an int count, so a missing or non-numeric value reads as 0 answers.
        model.setAnswerNum(object.optInt("answerNum"));
        model.setAsk(object.optBoolean("isAsk"));
        model.setAnswered(object.optBoolean("isAnswered"));
        return model;
    }

    public String getOtherTitle() {
        return otherTitle;
    }

    public void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }

    public void setAsk(boolean ask) {
        isAsk = ask;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }
}
