/*
 * Parses one exam arrangement whose time fields (bm, ks and bbm start and end times, and cjTime)
 * arrive as raw strings, together with marks, a summary, a picture path, a step number and a
 * nested newList. The dates are kept exactly as sent, with no parsing, comparison or ordering done
 * here. Entries in newList are parsed into ExamBatch objects in the same way, so one class
 * describes both an arrangement and its sub-entries. getChildren and getStepType are aliases for
 * newList and step.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 考试安排：报名、考试与成绩时间
 */

public class ExamBatch {
    private String mark;
    private String id;
    private String areaName;
    private String bmEndTime;
    private String bmStartTime;
    private String title;
    private List newList = new ArrayList();
    private int step;
    private String cjTime;
    private String ksEndTime;
    private String ksStartTime;
    private String cjMark;
    private String bmMark;
    private String ksMark;
    private String summary;
    private String picPath;
    private String bbmRemark;
    private String bbmStartTime;
    private String bbmEndTime;


    /**
     * Missing keys become empty strings, or 0 for step. Every newList element must be a JSON
     * object, since each is cast before recursion. A missing or empty array leaves the list empty.
     */
    public static ExamBatch fromJson(JSONObject object) {
        ExamBatch model = new ExamBatch();
        model.setAreaName(object.optString("areaName"));
        model.setCjMark(object.optString("cjMark"));
        model.setBmMark(object.optString("bmMark"));
        model.setKsMark(object.optString("ksMark"));
        model.setSummary(object.optString("summary"));
        model.setPicPath(object.optString("picPath"));
        model.setMark(object.optString("mark"));
        model.setBmStartTime(object.optString("bmStartTime"));
        model.setBmEndTime(object.optString("bmEndTime"));
        model.setKsStartTime(object.optString("ksStartTime"));
        // bbmEndTime has no setter, so it is assigned directly.
        model.bbmEndTime = object.optString("bbmEndTime");
        model.setBbmStartTime(object.optString("bbmStartTime"));
        model.setKsEndTime(object.optString("ksEndTime"));
        // bbmRemark is read from the key bbmbz, not bbmRemark, so renaming the field or setter
        // does not change the key.
        model.setBbmRemark(object.optString("bbmbz"));
        model.setId(object.optString("id"));
        model.setTitle(object.optString("title"));
        model.setCjTime(object.optString("cjTime"));
        model.setStep(object.optInt("step"));

        JSONArray array = object.optJSONArray("newList");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = (JSONObject) array.opt(i);
                // Nested entries are full ExamBatch objects and may carry their own newList, to
                // whatever depth the JSON has.
                model.addNewItem(ExamBatch.fromJson(jsonObject));
            }
        }
        return model;
    }

    public String getKsMark() {
        return ksMark;
    }

    public void setKsMark(String ksMark) {
        this.ksMark = ksMark;
    }

    public String getBmMark() {
        return bmMark;
    }

    public void setBmMark(String bmMark) {
        this.bmMark = bmMark;
    }

    public String getCjMark() {
        return cjMark;
    }

    public void setCjMark(String cjMark) {
        this.cjMark = cjMark;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getCjTime() {
        return cjTime;
    }

    public void setCjTime(String cjTime) {
        this.cjTime = cjTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the live list, the same one getChildren returns, so changes through either getter
     * are visible through both.
     */
    public List getNewList() {
        return newList;
    }

    public void addNewItem(ExamBatch newList) {
        this.newList.add(newList);
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getBmStartTime() {
        return bmStartTime;
    }

    public void setBmStartTime(String bmStartTime) {
        this.bmStartTime = bmStartTime;
    }

    public String getBmEndTime() {
        return bmEndTime;
    }

    public void setBmEndTime(String bmEndTime) {
        this.bmEndTime = bmEndTime;
    }

    public String getKsStartTime() {
        return ksStartTime;
    }

    public void setKsStartTime(String ksStartTime) {
        this.ksStartTime = ksStartTime;
    }

    public String getKsEndTime() {
        return ksEndTime;
    }

    public void setKsEndTime(String ksEndTime) {
        this.ksEndTime = ksEndTime;
    }

    public String getBbmEndTime() {
        return bbmEndTime;
    }

    public String getBbmStartTime() {
        return bbmStartTime;
    }

    public void setBbmStartTime(String bbmStartTime) {
        this.bbmStartTime = bbmStartTime;
    }

    public void setBbmRemark(String bbmRemark) {
        this.bbmRemark = bbmRemark;
    }
    public List getChildren() {
        return newList;
    }
    public int getStepType() {
        return step;
    }
}
