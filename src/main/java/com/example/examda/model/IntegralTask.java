/*
 * Parses a points task together with two nested lists of the same type, integralContentModels and
 * taskModels, so one class describes both a group and the tasks inside it. fromJson fills every
 * scalar field and then recurses into each array in order. The add methods append, and the getters
 * return the live lists, so callers see any later additions.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 积分任务
 */
public class IntegralTask {
    private int integralId; // 积分的编号
    private int finishCount;
    private boolean isDo; // 是否已完成
    private int operationId;
    private String name;
    private String typeName;
    private int reward;
    private String remark;
    private String url;
    private String picpath;
    private String content;
    private int cycle;
    /**
     * Typed lists, so getters hand back IntegralTask elements without a cast. Both are created
     * empty, so a missing array still gives an empty list rather than null.
     */
    private List<IntegralTask> integralContentModels = new ArrayList<IntegralTask>();
    private List<IntegralTask> taskModels = new ArrayList<IntegralTask>();

    /**
     * Every element of either array must be a JSON object, since each is cast before the recursive
     * call. Missing scalar keys become empty strings, 0 or false.
     */
    public static IntegralTask fromJson(JSONObject object) {
        IntegralTask model = new IntegralTask();
        model.setTypeName(object.optString("typeName"));
        model.setContent(object.optString("content"));
        model.setRemark(object.optString("remark"));
        model.setName(object.optString("name"));
        model.setPicpath(object.optString("picpath"));
        model.setUrl(object.optString("url"));
        model.setFinishCount(object.optInt("finishCount"));
        model.setCycle(object.optInt("cycle"));
        model.setOperationId(object.optInt("operationId"));
        model.setIntegralId(object.optInt("integralId"));
        model.setReward(object.optInt("reward"));
        // A missing isDo reads as false, so the task is treated as not done.
        model.setDo(object.optBoolean("isDo"));

        JSONArray mArray = object.optJSONArray("integralContentModels");
        JSONArray pArray = object.optJSONArray("taskModels");
        if (mArray != null) {
            if (mArray.length() > 0) {
                for (int i = 0; i < mArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) mArray.opt(i);
                    model.addIntegralContent(IntegralTask.fromJson(jsonObject));
                }
            }
        }
        if (pArray != null) {
            if (pArray.length() > 0) {
                for (int i = 0; i < pArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) pArray.opt(i);
                    model.addTask(IntegralTask.fromJson(jsonObject));
                }
            }
        }
        return model;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public boolean isDo() {
        return isDo;
    }

    public void setDo(boolean aDo) {
        isDo = aDo;
    }

    public List<IntegralTask> getIntegralContentModels() {
        return integralContentModels;
    }

    public void addIntegralContent(IntegralTask integralContent) {
        this.integralContentModels.add(integralContent);
    }

    public int getIntegralId() {
        return integralId;
    }

    public void setIntegralId(int integralId) {
        this.integralId = integralId;
    }

    public List<IntegralTask> getTaskModels() {
        return taskModels;
    }

    public void addTask(IntegralTask iTask) {
        this.taskModels.add(iTask);
    }

    public int getOperationId() {
        return operationId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }
}
